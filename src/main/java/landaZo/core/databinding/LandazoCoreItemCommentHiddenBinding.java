/*
 * Gives typed access to the collapsed comment layout: an avatar, the reply leaf and lines, a
 * removal-cause text, a separator and the replies toggle. inflate builds the layout and calls
 * bind. bind checks six ids in order and binds the two included sub-layouts as it passes them. It
 * either returns a binding with every field set or throws, naming the first id it could not
 * resolve.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

/**
 * Binding for the hidden comment layout. It shares the reply_leaf, reply_lines and
 * landazo_view_more_replies ids with the full comment row, so both layouts must keep those ids for
 * the shared nested bindings.
 */
public final class LandazoCoreItemCommentHiddenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only image here besides replyLeaf. This binding has no user-info sub-binding, so this
   * avatar is a direct child.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView replyLeaf;

  @NonNull
  public final LandazoCoreItemCommentLinesBinding replyLines;

  /**
   * Text view for the removal cause. It is the content view of this layout, which has no separate
   * text or image bindings.
   */
  @NonNull
  public final TextView landazoCoreCauseRemoval;

  /**
   * A single separator view, unlike the full row's top and bottom pair.
   */
  @NonNull
  public final View landazoCoreViewCommentSeparator;

  /**
   * The same nested binding class the full row uses, so toggle code can work with either layout's
   * field.
   */
  @NonNull
  public final LandazoCoreLayoutShowHideRepliesBinding landazoViewMoreReplies;

  private LandazoCoreItemCommentHiddenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView replyLeaf,
      @NonNull LandazoCoreItemCommentLinesBinding replyLines,
      @NonNull TextView landazoCoreCauseRemoval, @NonNull View landazoCoreViewCommentSeparator,
      @NonNull LandazoCoreLayoutShowHideRepliesBinding landazoViewMoreReplies) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.replyLeaf = replyLeaf;
    this.replyLines = replyLines;
    this.landazoCoreCauseRemoval = landazoCoreCauseRemoval;
    this.landazoCoreViewCommentSeparator = landazoCoreViewCommentSeparator;
    this.landazoViewMoreReplies = landazoViewMoreReplies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemCommentHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemCommentHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets this layout's ConstraintLayout root. A non-null parent
    // is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.landazo_core_item_comment_hidden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemCommentHiddenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      // ivAvatar is checked first, so it is the id reported if this layout lacks every required
      // view.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.reply_leaf;
      ImageView replyLeaf = ViewBindings.findChildViewById(rootView, id);
      if (replyLeaf == null) {
        break missingId;
      }

      id = R.id.reply_lines;
      View replyLines = ViewBindings.findChildViewById(rootView, id);
      if (replyLines == null) {
        break missingId;
      }
      // A failure inside the reply_lines include throws from this nested bind before the removal
      // text and later ids are looked up.
      LandazoCoreItemCommentLinesBinding binding_replyLines = LandazoCoreItemCommentLinesBinding.bind(replyLines);

      id = R.id.landazo_core_cause_removal;
      TextView landazoCoreCauseRemoval = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCauseRemoval == null) {
        break missingId;
      }

      id = R.id.landazo_core_view_comment_separator;
      View landazoCoreViewCommentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreViewCommentSeparator == null) {
        break missingId;
      }

      id = R.id.landazo_view_more_replies;
      View landazoViewMoreReplies = ViewBindings.findChildViewById(rootView, id);
      if (landazoViewMoreReplies == null) {
        break missingId;
      }
      // Binding the toggle last means its inner ids are checked only after every other id of this
      // layout was found.
      LandazoCoreLayoutShowHideRepliesBinding binding_landazoViewMoreReplies = LandazoCoreLayoutShowHideRepliesBinding.bind(landazoViewMoreReplies);

      // Requires the layout root to be a ConstraintLayout, the type returned by getRoot.
      return new LandazoCoreItemCommentHiddenBinding((ConstraintLayout) rootView, ivAvatar, replyLeaf,
          binding_replyLines, landazoCoreCauseRemoval, landazoCoreViewCommentSeparator,
          binding_landazoViewMoreReplies);
    }
    // Example: with the avatar, leaf and lines present but landazo_core_cause_removal absent, id
    // stays at that removal id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
