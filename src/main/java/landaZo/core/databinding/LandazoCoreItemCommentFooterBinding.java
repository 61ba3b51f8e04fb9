/*
 * Gives typed access to a LinearLayout row of comment actions: reply and share text buttons, like
 * and dislike VoteButtons, their two count TextViews and two dot images. inflate builds the row
 * and calls bind. bind looks up all eight children in a fixed order and stops at the first one
 * that is missing. The binding is built only after every lookup succeeds, so the references it
 * holds are never null.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;
import landaZo.core.view.rankview.VoteButton;

/**
 * Footer of a comment with vote, reply and share controls. The comment row binding reaches it
 * through landazoCoreCommentFooterInfo, so a view missing here also fails binding of the whole
 * comment row.
 */
public final class LandazoCoreItemCommentFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView landazoCoreButtonReply;

  @NonNull
  public final TextView landazoCoreButtonShare;

  /**
   * Typed as the project's VoteButton. A view with this id of any other class fails when bind
   * assigns it.
   */
  @NonNull
  public final VoteButton landazoCoreCbDislike;

  @NonNull
  public final VoteButton landazoCoreCbLike;

  /**
   * The counts are separate TextViews from the VoteButtons, so a caller sets the vote state and
   * the shown number independently.
   */
  @NonNull
  public final TextView landazoCoreDislikesCount;

  @NonNull
  public final TextView landazoCoreLikesCount;

  /**
   * The two dot images sit beside the reply and share buttons. Both are required, so the layout
   * cannot drop them without bind throwing.
   */
  @NonNull
  public final ImageView landazoCoreReplyDot;

  @NonNull
  public final ImageView landazoCoreShareDot;

  private LandazoCoreItemCommentFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView landazoCoreButtonReply, @NonNull TextView landazoCoreButtonShare,
      @NonNull VoteButton landazoCoreCbDislike, @NonNull VoteButton landazoCoreCbLike,
      @NonNull TextView landazoCoreDislikesCount, @NonNull TextView landazoCoreLikesCount,
      @NonNull ImageView landazoCoreReplyDot, @NonNull ImageView landazoCoreShareDot) {
    this.rootView = rootView;
    this.landazoCoreButtonReply = landazoCoreButtonReply;
    this.landazoCoreButtonShare = landazoCoreButtonShare;
    this.landazoCoreCbDislike = landazoCoreCbDislike;
    this.landazoCoreCbLike = landazoCoreCbLike;
    this.landazoCoreDislikesCount = landazoCoreDislikesCount;
    this.landazoCoreLikesCount = landazoCoreLikesCount;
    this.landazoCoreReplyDot = landazoCoreReplyDot;
    this.landazoCoreShareDot = landazoCoreShareDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemCommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemCommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, even when a parent is given, so that bind sees the
    // LinearLayout root. addView then attaches it only on request; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.landazo_core_item_comment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemCommentFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: reply is checked first
      // and the share dot last.
      id = R.id.landazo_core_button_reply;
      TextView landazoCoreButtonReply = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreButtonReply == null) {
        break missingId;
      }

      id = R.id.landazo_core_button_share;
      TextView landazoCoreButtonShare = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreButtonShare == null) {
        break missingId;
      }

      id = R.id.landazo_core_cb_dislike;
      // The generic lookup is cast to VoteButton on assignment, so a wrong widget class throws a
      // ClassCastException, not the missing-view error.
      VoteButton landazoCoreCbDislike = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCbDislike == null) {
        break missingId;
      }

      id = R.id.landazo_core_cb_like;
      VoteButton landazoCoreCbLike = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCbLike == null) {
        break missingId;
      }

      id = R.id.landazo_core_dislikes_count;
      TextView landazoCoreDislikesCount = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreDislikesCount == null) {
        break missingId;
      }

      id = R.id.landazo_core_likes_count;
      TextView landazoCoreLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreLikesCount == null) {
        break missingId;
      }

      id = R.id.landazo_core_reply_dot;
      ImageView landazoCoreReplyDot = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreReplyDot == null) {
        break missingId;
      }

      id = R.id.landazo_core_share_dot;
      ImageView landazoCoreShareDot = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreShareDot == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, the type returned by getRoot.
      return new LandazoCoreItemCommentFooterBinding((LinearLayout) rootView, landazoCoreButtonReply,
          landazoCoreButtonShare, landazoCoreCbDislike, landazoCoreCbLike, landazoCoreDislikesCount,
          landazoCoreLikesCount, landazoCoreReplyDot, landazoCoreShareDot);
    }
    // Example: if the like button and everything after it are missing, the break happens at
    // landazo_core_cb_like. The message names only that id, not the later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
