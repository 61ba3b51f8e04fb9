/*
 * Wraps the inflated floating comment-creation layout in one object whose fields point at its
 * required views. Both inflate overloads inflate the layout and end in bind, or callers pass an
 * already inflated root straight to bind. bind looks up each view by ID in a fixed order, builds
 * the nested avatar binding on the way, and reaches the constructor only once every lookup has
 * succeeded. The first failed lookup ends it with a NullPointerException naming that ID. An
 * instance holds nothing but these references, and getRoot hands back the same root that bind was
 * given.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;
import landaZo.core.view.CommentCreationErrorView;
import landaZo.core.view.FloatingInputEditText;

/**
 * Holds typed references to the required views of the landazo_core_comment_creation_floating
 * layout. All of them are resolved once in bind(), so no field is null after construction.
 */
public final class LandazoCoreCommentCreationFloatingBinding implements ViewBinding {
  /**
   * Same object as the public root field; both come from the view passed to bind, and this one is
   * exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionContainer;

  /**
   * A nested binding, not a View; the included avatar layout's own views are reached through its
   * fields.
   */
  @NonNull
  public final LandazoCoreAvatarBinding avatar;

  @NonNull
  public final LinearLayout bottomToolbarView;

  @NonNull
  public final CommentCreationErrorView errorView;

  @NonNull
  public final RecyclerView mentionsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same ConstraintLayout as rootView, cast from the view given to bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View landazoCoreBottomSeparator;

  /**
   * A ConstraintLayout helper that takes its position from the views it references; it is looked
   * up like any other required view, so a layout without it fails bind.
   */
  @NonNull
  public final Barrier landazoCoreBottomSeparatorBarrier;

  @NonNull
  public final ImageButton landazoCoreCommentUserActionInfoClose;

  @NonNull
  public final AppCompatImageView landazoCoreCommentUserActionIv;

  @NonNull
  public final AppCompatTextView landazoCoreCommentUserActionTextPlaceholder;

  @NonNull
  public final FloatingInputEditText landazoCoreEtCommentText;

  @NonNull
  public final AppCompatImageButton landazoCoreIvBtnPost;

  @NonNull
  public final ConstraintLayout landazoCoreLayoutAddComment;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references together.
   */
  @NonNull
  public final Group landazoCoreTopUserActionInfoGroup;

  @NonNull
  public final CardView wrapper;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private LandazoCoreCommentCreationFloatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionContainer, @NonNull LandazoCoreAvatarBinding avatar,
      @NonNull LinearLayout bottomToolbarView, @NonNull CommentCreationErrorView errorView,
      @NonNull RecyclerView mentionsRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout root, @NonNull ScrollView scrollView,
      @NonNull View landazoCoreBottomSeparator, @NonNull Barrier landazoCoreBottomSeparatorBarrier,
      @NonNull ImageButton landazoCoreCommentUserActionInfoClose,
      @NonNull AppCompatImageView landazoCoreCommentUserActionIv,
      @NonNull AppCompatTextView landazoCoreCommentUserActionTextPlaceholder,
      @NonNull FloatingInputEditText landazoCoreEtCommentText,
      @NonNull AppCompatImageButton landazoCoreIvBtnPost,
      @NonNull ConstraintLayout landazoCoreLayoutAddComment,
      @NonNull Group landazoCoreTopUserActionInfoGroup, @NonNull CardView wrapper) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.avatar = avatar;
    this.bottomToolbarView = bottomToolbarView;
    this.errorView = errorView;
    this.mentionsRecyclerView = mentionsRecyclerView;
    this.progressBar = progressBar;
    this.root = root;
    this.scrollView = scrollView;
    this.landazoCoreBottomSeparator = landazoCoreBottomSeparator;
    this.landazoCoreBottomSeparatorBarrier = landazoCoreBottomSeparatorBarrier;
    this.landazoCoreCommentUserActionInfoClose = landazoCoreCommentUserActionInfoClose;
    this.landazoCoreCommentUserActionIv = landazoCoreCommentUserActionIv;
    this.landazoCoreCommentUserActionTextPlaceholder = landazoCoreCommentUserActionTextPlaceholder;
    this.landazoCoreEtCommentText = landazoCoreEtCommentText;
    this.landazoCoreIvBtnPost = landazoCoreIvBtnPost;
    this.landazoCoreLayoutAddComment = landazoCoreLayoutAddComment;
    this.landazoCoreTopUserActionInfoGroup = landazoCoreTopUserActionInfoGroup;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's root, the same view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LandazoCoreCommentCreationFloatingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so per LayoutInflater the root's layout_ attributes are not applied
    // and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreCommentCreationFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters generated from it, but attachment is
    // left false here and done by addView below when requested, so the inflated layout, not the
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.landazo_core_comment_creation_floating, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreCommentCreationFloatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.action_container;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      // avatar is an included layout and gets its own binding straight away. A view missing inside
      // it throws from LandazoCoreAvatarBinding.bind before any later ID here is checked.
      id = R.id.avatar;
      View avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      LandazoCoreAvatarBinding binding_avatar = LandazoCoreAvatarBinding.bind(avatar);

      id = R.id.bottom_toolbar_view;
      LinearLayout bottomToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbarView == null) {
        break missingId;
      }

      id = R.id.errorView;
      CommentCreationErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.mentionsRecyclerView;
      RecyclerView mentionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mentionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs after the first six lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when those earlier views exist; a missing one still surfaces as
      // the NullPointerException below.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.landazo_core_bottom_separator;
      View landazoCoreBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreBottomSeparator == null) {
        break missingId;
      }

      id = R.id.landazo_core_bottom_separator_barrier;
      Barrier landazoCoreBottomSeparatorBarrier = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreBottomSeparatorBarrier == null) {
        break missingId;
      }

      id = R.id.landazo_core_comment_user_action_info_close;
      ImageButton landazoCoreCommentUserActionInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCommentUserActionInfoClose == null) {
        break missingId;
      }

      id = R.id.landazo_core_comment_user_action_iv;
      AppCompatImageView landazoCoreCommentUserActionIv = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCommentUserActionIv == null) {
        break missingId;
      }

      id = R.id.landazo_core_comment_user_action_text_placeholder;
      AppCompatTextView landazoCoreCommentUserActionTextPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCommentUserActionTextPlaceholder == null) {
        break missingId;
      }

      id = R.id.landazo_core_et_comment_text;
      FloatingInputEditText landazoCoreEtCommentText = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreEtCommentText == null) {
        break missingId;
      }

      id = R.id.landazo_core_iv_btn_post;
      AppCompatImageButton landazoCoreIvBtnPost = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreIvBtnPost == null) {
        break missingId;
      }

      id = R.id.landazo_core_layout_add_comment;
      ConstraintLayout landazoCoreLayoutAddComment = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreLayoutAddComment == null) {
        break missingId;
      }

      id = R.id.landazo_core_top_user_action_info_group;
      Group landazoCoreTopUserActionInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreTopUserActionInfoGroup == null) {
        break missingId;
      }

      id = R.id.wrapper;
      CardView wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again here and also passed as
      // root, so rootView and root are the same object.
      return new LandazoCoreCommentCreationFloatingBinding((ConstraintLayout) rootView, actionContainer,
          binding_avatar, bottomToolbarView, errorView, mentionsRecyclerView, progressBar, root,
          scrollView, landazoCoreBottomSeparator, landazoCoreBottomSeparatorBarrier,
          landazoCoreCommentUserActionInfoClose, landazoCoreCommentUserActionIv,
          landazoCoreCommentUserActionTextPlaceholder, landazoCoreEtCommentText, landazoCoreIvBtnPost,
          landazoCoreLayoutAddComment, landazoCoreTopUserActionInfoGroup, wrapper);
    }
    // getResourceName turns the ID left in id into its full package:type/entry name, so the
    // message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here; bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
