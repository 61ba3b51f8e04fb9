/*
 * Gives typed access to one comment row layout: inflate builds the view tree from
 * R.layout.landazo_core_item_comment and passes the root to bind, which looks up each required
 * child by id. Plain children such as the reply leaf, the two separators and the CommentLabel are
 * held as views. Included sub-layouts are wrapped in their own binding classes, and bind calls
 * their bind methods as it goes: reply lines, disabled overlay, footer, image, link preview,
 * moderation status, text, user info and the replies toggle. All fields are final and set once, so
 * a caller gets either a binding with every reference filled or an exception.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;
import landaZo.core.view.CommentLabel;

/**
 * Holds the row root and one final reference per required child. The constructor is private and
 * only bind calls it, so every instance has passed bind's lookups.
 */
public final class LandazoCoreItemCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the ConstraintLayout that bind cast the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView replyLeaf;

  /**
   * Nested binding over the reply_lines include. Its four line views are reached through this
   * object, not as fields of the row.
   */
  @NonNull
  public final LandazoCoreItemCommentLinesBinding replyLines;

  @NonNull
  public final View landazoCoreCommentBottomSeparator;

  /**
   * Nested binding for the overlay under landazo_core_comment_disabled_view. Its own children were
   * checked when bind ran.
   */
  @NonNull
  public final LandazoCoreDisabledOverlayBinding landazoCoreCommentDisabledView;

  /**
   * Footer controls are reached through this nested binding rather than as direct fields of the
   * row.
   */
  @NonNull
  public final LandazoCoreItemCommentFooterBinding landazoCoreCommentFooterInfo;

  @NonNull
  public final CommentLabel landazoCoreCommentLabel;

  @NonNull
  public final View landazoCoreCommentTopSeparator;

  @NonNull
  public final LandazoCoreItemCommentImageBinding landazoCoreImageContentLayout;

  @NonNull
  public final LandazoCoreItemPreviewLinkBinding landazoCorePreviewLinkContentLayout;

  @NonNull
  public final LandazoCoreItemCommentModerationStatusBinding landazoCoreStatus;

  @NonNull
  public final LandazoCoreItemCommentTextBinding landazoCoreTextContent;

  @NonNull
  public final LandazoCoreItemCommentUserBinding landazoCoreUserInfo;

  @NonNull
  public final LandazoCoreLayoutShowHideRepliesBinding landazoViewMoreReplies;

  /**
   * Only stores references. Null checks and type casts have already happened in bind, so no
   * validation is repeated here.
   */
  private LandazoCoreItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView replyLeaf, @NonNull LandazoCoreItemCommentLinesBinding replyLines,
      @NonNull View landazoCoreCommentBottomSeparator,
      @NonNull LandazoCoreDisabledOverlayBinding landazoCoreCommentDisabledView,
      @NonNull LandazoCoreItemCommentFooterBinding landazoCoreCommentFooterInfo,
      @NonNull CommentLabel landazoCoreCommentLabel, @NonNull View landazoCoreCommentTopSeparator,
      @NonNull LandazoCoreItemCommentImageBinding landazoCoreImageContentLayout,
      @NonNull LandazoCoreItemPreviewLinkBinding landazoCorePreviewLinkContentLayout,
      @NonNull LandazoCoreItemCommentModerationStatusBinding landazoCoreStatus,
      @NonNull LandazoCoreItemCommentTextBinding landazoCoreTextContent,
      @NonNull LandazoCoreItemCommentUserBinding landazoCoreUserInfo,
      @NonNull LandazoCoreLayoutShowHideRepliesBinding landazoViewMoreReplies) {
    this.rootView = rootView;
    this.replyLeaf = replyLeaf;
    this.replyLines = replyLines;
    this.landazoCoreCommentBottomSeparator = landazoCoreCommentBottomSeparator;
    this.landazoCoreCommentDisabledView = landazoCoreCommentDisabledView;
    this.landazoCoreCommentFooterInfo = landazoCoreCommentFooterInfo;
    this.landazoCoreCommentLabel = landazoCoreCommentLabel;
    this.landazoCoreCommentTopSeparator = landazoCoreCommentTopSeparator;
    this.landazoCoreImageContentLayout = landazoCoreImageContentLayout;
    this.landazoCorePreviewLinkContentLayout = landazoCorePreviewLinkContentLayout;
    this.landazoCoreStatus = landazoCoreStatus;
    this.landazoCoreTextContent = landazoCoreTextContent;
    this.landazoCoreUserInfo = landazoCoreUserInfo;
    this.landazoViewMoreReplies = landazoViewMoreReplies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. attachToRoot is
    // false so the returned view is the layout's own root, which bind needs, not parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.landazo_core_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.reply_leaf;
      // The result is cast to the declared local type. A view that has this id but a different
      // class fails here with a ClassCastException rather than with the missing-view message.
      ImageView replyLeaf = ViewBindings.findChildViewById(rootView, id);
      if (replyLeaf == null) {
        break missingId;
      }

      id = R.id.reply_lines;
      View replyLines = ViewBindings.findChildViewById(rootView, id);
      if (replyLines == null) {
        break missingId;
      }
      // The include is bound right after its own null check. A child missing inside reply_lines
      // therefore throws from the nested bind, before later ids of this row are checked.
      LandazoCoreItemCommentLinesBinding binding_replyLines = LandazoCoreItemCommentLinesBinding.bind(replyLines);

      id = R.id.landazo_core_comment_bottom_separator;
      View landazoCoreCommentBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCommentBottomSeparator == null) {
        break missingId;
      }

      id = R.id.landazo_core_comment_disabled_view;
      View landazoCoreCommentDisabledView = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCommentDisabledView == null) {
        break missingId;
      }
      LandazoCoreDisabledOverlayBinding binding_landazoCoreCommentDisabledView = LandazoCoreDisabledOverlayBinding.bind(landazoCoreCommentDisabledView);

      id = R.id.landazo_core_comment_footer_info;
      View landazoCoreCommentFooterInfo = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCommentFooterInfo == null) {
        break missingId;
      }
      LandazoCoreItemCommentFooterBinding binding_landazoCoreCommentFooterInfo = LandazoCoreItemCommentFooterBinding.bind(landazoCoreCommentFooterInfo);

      id = R.id.landazo_core_comment_label;
      CommentLabel landazoCoreCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCommentLabel == null) {
        break missingId;
      }

      id = R.id.landazo_core_comment_top_separator;
      View landazoCoreCommentTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCommentTopSeparator == null) {
        break missingId;
      }

      id = R.id.landazo_core_image_content_layout;
      View landazoCoreImageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreImageContentLayout == null) {
        break missingId;
      }
      LandazoCoreItemCommentImageBinding binding_landazoCoreImageContentLayout = LandazoCoreItemCommentImageBinding.bind(landazoCoreImageContentLayout);

      id = R.id.landazo_core_preview_link_content_layout;
      View landazoCorePreviewLinkContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (landazoCorePreviewLinkContentLayout == null) {
        break missingId;
      }
      LandazoCoreItemPreviewLinkBinding binding_landazoCorePreviewLinkContentLayout = LandazoCoreItemPreviewLinkBinding.bind(landazoCorePreviewLinkContentLayout);

      id = R.id.landazo_core_status;
      View landazoCoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreStatus == null) {
        break missingId;
      }
      LandazoCoreItemCommentModerationStatusBinding binding_landazoCoreStatus = LandazoCoreItemCommentModerationStatusBinding.bind(landazoCoreStatus);

      id = R.id.landazo_core_text_content;
      View landazoCoreTextContent = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreTextContent == null) {
        break missingId;
      }
      LandazoCoreItemCommentTextBinding binding_landazoCoreTextContent = LandazoCoreItemCommentTextBinding.bind(landazoCoreTextContent);

      id = R.id.landazo_core_user_info;
      View landazoCoreUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreUserInfo == null) {
        break missingId;
      }
      LandazoCoreItemCommentUserBinding binding_landazoCoreUserInfo = LandazoCoreItemCommentUserBinding.bind(landazoCoreUserInfo);

      id = R.id.landazo_view_more_replies;
      View landazoViewMoreReplies = ViewBindings.findChildViewById(rootView, id);
      if (landazoViewMoreReplies == null) {
        break missingId;
      }
      LandazoCoreLayoutShowHideRepliesBinding binding_landazoViewMoreReplies = LandazoCoreLayoutShowHideRepliesBinding.bind(landazoViewMoreReplies);

      // Requires the layout's root to be a ConstraintLayout, the type that getRoot promises.
      return new LandazoCoreItemCommentBinding((ConstraintLayout) rootView, replyLeaf,
          binding_replyLines, landazoCoreCommentBottomSeparator,
          binding_landazoCoreCommentDisabledView, binding_landazoCoreCommentFooterInfo,
          landazoCoreCommentLabel, landazoCoreCommentTopSeparator,
          binding_landazoCoreImageContentLayout, binding_landazoCorePreviewLinkContentLayout,
          binding_landazoCoreStatus, binding_landazoCoreTextContent, binding_landazoCoreUserInfo,
          binding_landazoViewMoreReplies);
    }
    // Reached only through a break, with id holding the first missing id in lookup order. Example:
    // if reply_leaf is found but reply_lines is not, id is R.id.reply_lines, and the message is
    // "Missing required view with ID: " followed by the resource name in package:id/reply_lines
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
