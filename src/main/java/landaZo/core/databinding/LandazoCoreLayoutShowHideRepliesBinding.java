/*
 * Gives typed access to the show/hide-replies layout under a ConstraintLayout root. Its children
 * are a bottom spacer, a guideline view, a reply leaf image, a nested comment-lines binding, an
 * arrow, a progress bar and a view-more text. inflate builds the tree and calls bind, which makes
 * seven lookups in a fixed order and throws on the first one missing, giving its resource name.
 * clShowHideLayout is the root itself, so it and rootView refer to the same object.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreLayoutShowHideRepliesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, as guideline2 is; bind checks only that these exist, not their concrete
   * type.
   */
  @NonNull
  public final View bottomSpace;

  /**
   * Same object as rootView, set in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clShowHideLayout;

  @NonNull
  public final View guideline2;

  @NonNull
  public final ImageView replyLeaf;

  /**
   * Nested binding built by bind from the reply_lines child, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final LandazoCoreItemCommentLinesBinding replyLines;

  @NonNull
  public final ImageView landazoCoreArrow;

  @NonNull
  public final ProgressBar landazoCoreRepliesProgress;

  @NonNull
  public final TextView landazoCoreViewMoreReplies;

  private LandazoCoreLayoutShowHideRepliesBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull View bottomSpace,
                                                 @NonNull ConstraintLayout clShowHideLayout,
                                                 @NonNull View guideline2,
                                                 @NonNull ImageView replyLeaf,
                                                 @NonNull LandazoCoreItemCommentLinesBinding replyLines,
                                                 @NonNull ImageView landazoCoreArrow,
                                                 @NonNull ProgressBar landazoCoreRepliesProgress,
                                                 @NonNull TextView landazoCoreViewMoreReplies) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.clShowHideLayout = clShowHideLayout;
    this.guideline2 = guideline2;
    this.replyLeaf = replyLeaf;
    this.replyLines = replyLines;
    this.landazoCoreArrow = landazoCoreArrow;
    this.landazoCoreRepliesProgress = landazoCoreRepliesProgress;
    this.landazoCoreViewMoreReplies = landazoCoreViewMoreReplies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreLayoutShowHideRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreLayoutShowHideRepliesBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, which bind casts to
    // ConstraintLayout. addView below attaches it and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.landazo_core_layout_show_hide_replies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreLayoutShowHideRepliesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no null check; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout clShowHideLayout = (ConstraintLayout) rootView;

      id = R.id.guideline2;
      View guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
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
      // The comment-lines view is wrapped only after its null check, so the nested bind is never
      // handed null from here.
      LandazoCoreItemCommentLinesBinding binding_replyLines = LandazoCoreItemCommentLinesBinding.bind(replyLines);

      id = R.id.landazo_core_arrow;
      ImageView landazoCoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreArrow == null) {
        break missingId;
      }

      id = R.id.landazo_core_replies_progress;
      ProgressBar landazoCoreRepliesProgress = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreRepliesProgress == null) {
        break missingId;
      }

      id = R.id.landazo_core_view_more_replies;
      TextView landazoCoreViewMoreReplies = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreViewMoreReplies == null) {
        break missingId;
      }

      return new LandazoCoreLayoutShowHideRepliesBinding((ConstraintLayout) rootView, bottomSpace,
          clShowHideLayout, guideline2, replyLeaf, binding_replyLines, landazoCoreArrow,
          landazoCoreRepliesProgress, landazoCoreViewMoreReplies);
    }
    // Example: if every view through reply_lines is found but landazo_core_arrow is absent, id
    // holds R.id.landazo_core_arrow and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
