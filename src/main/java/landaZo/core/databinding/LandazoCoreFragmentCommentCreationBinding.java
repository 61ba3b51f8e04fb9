/*
 * Connects the comment-creation layout to typed fields so callers do not have to look up views by
 * id. Both inflate methods inflate the layout without attaching it, add it to the parent if asked,
 * and pass the root to bind. bind looks up each required id beneath the root in a fixed order and
 * wraps the root of each included layout in that layout's own binding. It then passes everything
 * to the private constructor, so bind is the only way to get an instance. If a view is missing,
 * bind stops at the first absent id and throws NullPointerException naming that id. All fields are
 * final and are set once.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;
import landaZo.core.view.CommentLabelsContainer;

/**
 * Holds one reference to each id-bearing view of the comment creation layout, and all of them are
 * non-null once bind returns. Six fields are bindings of included layouts rather than views:
 * articlePreview, commentInput, headerLightStyle, nicknameInput, landazoCoreIvContentImage and
 * subheader.
 */
public final class LandazoCoreFragmentCommentCreationBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LandazoCoreLayoutArticlePreviewBinding articlePreview;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnGif;

  @NonNull
  public final LandazoCoreLayoutCommentCreationTypeAreaBinding commentInput;

  @NonNull
  public final ConstraintLayout commentSection;

  @NonNull
  public final LandazoCoreCommentCreationHeaderLightBinding headerLightStyle;

  @NonNull
  public final LinearLayout headerSection;

  @NonNull
  public final RecyclerView mentionsRecyclerView;

  @NonNull
  public final LandazoCoreLayoutCommentNicknameBinding nicknameInput;

  @NonNull
  public final TextView replyPreview;

  @NonNull
  public final View landazoCoreBottomSeparator;

  @NonNull
  public final ConstraintLayout landazoCoreBottomViewsLl;

  @NonNull
  public final AppCompatButton landazoCoreBtnPost;

  @NonNull
  public final CommentLabelsContainer landazoCoreCommentLabels;

  @NonNull
  public final TextView landazoCoreCounter;

  @NonNull
  public final FrameLayout landazoCoreFlProgress;

  @NonNull
  public final ProgressBar landazoCoreImageProgressBar;

  @NonNull
  public final LandazoCoreItemCommentImageBinding landazoCoreIvContentImage;

  @NonNull
  public final ImageView landazoCoreIvRemoveMediaContent;

  @NonNull
  public final LandazoCoreCommentCreationSubheaderBinding subheader;

  @NonNull
  public final CardView wrapper;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here. The
   * parameter order must match the argument list in bind. btnCamera, btnClose and btnGif are all
   * ImageView, so swapping two of them would still compile but would point the fields at the wrong
   * views.
   */
  private LandazoCoreFragmentCommentCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LandazoCoreLayoutArticlePreviewBinding articlePreview, @NonNull ImageView btnCamera,
      @NonNull ImageView btnClose, @NonNull ImageView btnGif,
      @NonNull LandazoCoreLayoutCommentCreationTypeAreaBinding commentInput,
      @NonNull ConstraintLayout commentSection,
      @NonNull LandazoCoreCommentCreationHeaderLightBinding headerLightStyle,
      @NonNull LinearLayout headerSection, @NonNull RecyclerView mentionsRecyclerView,
      @NonNull LandazoCoreLayoutCommentNicknameBinding nicknameInput, @NonNull TextView replyPreview,
      @NonNull View landazoCoreBottomSeparator, @NonNull ConstraintLayout landazoCoreBottomViewsLl,
      @NonNull AppCompatButton landazoCoreBtnPost,
      @NonNull CommentLabelsContainer landazoCoreCommentLabels, @NonNull TextView landazoCoreCounter,
      @NonNull FrameLayout landazoCoreFlProgress, @NonNull ProgressBar landazoCoreImageProgressBar,
      @NonNull LandazoCoreItemCommentImageBinding landazoCoreIvContentImage,
      @NonNull ImageView landazoCoreIvRemoveMediaContent,
      @NonNull LandazoCoreCommentCreationSubheaderBinding subheader, @NonNull CardView wrapper) {
    this.rootView = rootView;
    this.articlePreview = articlePreview;
    this.btnCamera = btnCamera;
    this.btnClose = btnClose;
    this.btnGif = btnGif;
    this.commentInput = commentInput;
    this.commentSection = commentSection;
    this.headerLightStyle = headerLightStyle;
    this.headerSection = headerSection;
    this.mentionsRecyclerView = mentionsRecyclerView;
    this.nicknameInput = nicknameInput;
    this.replyPreview = replyPreview;
    this.landazoCoreBottomSeparator = landazoCoreBottomSeparator;
    this.landazoCoreBottomViewsLl = landazoCoreBottomViewsLl;
    this.landazoCoreBtnPost = landazoCoreBtnPost;
    this.landazoCoreCommentLabels = landazoCoreCommentLabels;
    this.landazoCoreCounter = landazoCoreCounter;
    this.landazoCoreFlProgress = landazoCoreFlProgress;
    this.landazoCoreImageProgressBar = landazoCoreImageProgressBar;
    this.landazoCoreIvContentImage = landazoCoreIvContentImage;
    this.landazoCoreIvRemoveMediaContent = landazoCoreIvRemoveMediaContent;
    this.subheader = subheader;
    this.wrapper = wrapper;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. LayoutInflater then has no parent to build layout params from, so the
   * layout_ attributes on the root are not applied until some later parent supplies them.
   */
  @NonNull
  public static LandazoCoreFragmentCommentCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreFragmentCommentCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that matching layout params are created, and attaching is
    // always refused here. With attach set to true, LayoutInflater would return the parent instead
    // of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.landazo_core_fragment_comment_creation, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds every listed id somewhere beneath it. Each call
   * builds a new binding and caches nothing.
   */
  @NonNull
  public static LandazoCoreFragmentCommentCreationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, and falls through to the
    // exception below. id is assigned before every lookup, so after a break it holds the id that
    // was not found. For example, if articlePreview is found but btn_camera is not, id is
    // R.id.btn_camera, the message names btn_camera, and the lookups after it never run.
    missingId: {
      id = R.id.articlePreview;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      View articlePreview = ViewBindings.findChildViewById(rootView, id);
      if (articlePreview == null) {
        break missingId;
      }
      // The view found under this id is the root of an included layout. The field exposes the
      // inner binding built from it, not the view.
      LandazoCoreLayoutArticlePreviewBinding binding_articlePreview = LandazoCoreLayoutArticlePreviewBinding.bind(articlePreview);

      id = R.id.btn_camera;
      // The generic lookup casts implicitly to the declared type. If the view under this id is of
      // another class, the assignment throws ClassCastException instead of breaking to the
      // missing-id path.
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_gif;
      ImageView btnGif = ViewBindings.findChildViewById(rootView, id);
      if (btnGif == null) {
        break missingId;
      }

      id = R.id.commentInput;
      View commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }
      LandazoCoreLayoutCommentCreationTypeAreaBinding binding_commentInput = LandazoCoreLayoutCommentCreationTypeAreaBinding.bind(commentInput);

      id = R.id.commentSection;
      ConstraintLayout commentSection = ViewBindings.findChildViewById(rootView, id);
      if (commentSection == null) {
        break missingId;
      }

      id = R.id.headerLightStyle;
      View headerLightStyle = ViewBindings.findChildViewById(rootView, id);
      if (headerLightStyle == null) {
        break missingId;
      }
      LandazoCoreCommentCreationHeaderLightBinding binding_headerLightStyle = LandazoCoreCommentCreationHeaderLightBinding.bind(headerLightStyle);

      id = R.id.headerSection;
      LinearLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.mentionsRecyclerView;
      RecyclerView mentionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mentionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.nicknameInput;
      View nicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInput == null) {
        break missingId;
      }
      LandazoCoreLayoutCommentNicknameBinding binding_nicknameInput = LandazoCoreLayoutCommentNicknameBinding.bind(nicknameInput);

      id = R.id.replyPreview;
      TextView replyPreview = ViewBindings.findChildViewById(rootView, id);
      if (replyPreview == null) {
        break missingId;
      }

      id = R.id.landazo_core_bottom_separator;
      View landazoCoreBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreBottomSeparator == null) {
        break missingId;
      }

      id = R.id.landazo_core_bottom_views_ll;
      ConstraintLayout landazoCoreBottomViewsLl = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreBottomViewsLl == null) {
        break missingId;
      }

      id = R.id.landazo_core_btn_post;
      AppCompatButton landazoCoreBtnPost = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreBtnPost == null) {
        break missingId;
      }

      id = R.id.landazo_core_comment_labels;
      // CommentLabelsContainer is a custom view class, so the view with this id must be of that
      // class for the implicit cast to succeed.
      CommentLabelsContainer landazoCoreCommentLabels = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCommentLabels == null) {
        break missingId;
      }

      id = R.id.landazo_core_counter;
      TextView landazoCoreCounter = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCounter == null) {
        break missingId;
      }

      id = R.id.landazo_core_fl_progress;
      FrameLayout landazoCoreFlProgress = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreFlProgress == null) {
        break missingId;
      }

      id = R.id.landazo_core_image_progress_bar;
      ProgressBar landazoCoreImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreImageProgressBar == null) {
        break missingId;
      }

      id = R.id.landazo_core_iv_content_image;
      View landazoCoreIvContentImage = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreIvContentImage == null) {
        break missingId;
      }
      LandazoCoreItemCommentImageBinding binding_landazoCoreIvContentImage = LandazoCoreItemCommentImageBinding.bind(landazoCoreIvContentImage);

      id = R.id.landazo_core_iv_remove_media_content;
      ImageView landazoCoreIvRemoveMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreIvRemoveMediaContent == null) {
        break missingId;
      }

      id = R.id.subheader;
      View subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }
      LandazoCoreCommentCreationSubheaderBinding binding_subheader = LandazoCoreCommentCreationSubheaderBinding.bind(subheader);

      id = R.id.wrapper;
      CardView wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups have passed. A root of
      // any other type fails at this point with ClassCastException, not with the missing-id
      // message.
      return new LandazoCoreFragmentCommentCreationBinding((ConstraintLayout) rootView,
          binding_articlePreview, btnCamera, btnClose, btnGif, binding_commentInput, commentSection,
          binding_headerLightStyle, headerSection, mentionsRecyclerView, binding_nicknameInput,
          replyPreview, landazoCoreBottomSeparator, landazoCoreBottomViewsLl, landazoCoreBtnPost,
          landazoCoreCommentLabels, landazoCoreCounter, landazoCoreFlProgress,
          landazoCoreImageProgressBar, binding_landazoCoreIvContentImage, landazoCoreIvRemoveMediaContent,
          binding_subheader, wrapper);
    }
    // getResourceName returns the full resource name, made of package, type and entry, so the
    // message says exactly which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
