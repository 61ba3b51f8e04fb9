/*
 * Binds the comment header layout, a ConstraintLayout root holding views for the avatar, name,
 * created time, reply controls, tag card and subscriber badge. bind looks up ten required views in
 * a fixed order and turns the avatar view into its own nested binding. Only when every lookup
 * succeeds does it construct the holder; otherwise it throws, naming the first missing id. inflate
 * inflates the layout and calls bind. Callers reach the avatar's inner views through the nested
 * avatar field rather than by id on this root.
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

import com.google.android.material.card.MaterialCardView;

import landaZo.core.R;
import landaZo.core.view.subscriberbadge.OWUserSubscriberBadge;

public final class LandazoCoreItemCommentUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view with id avatar, not that view itself.
   */
  @NonNull
  public final LandazoCoreAvatarBinding avatar;

  @NonNull
  public final TextView landazoCoreCreatedTime;

  @NonNull
  public final ConstraintLayout landazoCoreFlowLayout;

  @NonNull
  public final ImageView landazoCoreMoreComments;

  @NonNull
  public final TextView landazoCoreName;

  @NonNull
  public final TextView landazoCoreReply;

  @NonNull
  public final ImageView landazoCoreReplyDot;

  @NonNull
  public final TextView landazoCoreTag;

  @NonNull
  public final MaterialCardView landazoCoreTagCard;

  @NonNull
  public final OWUserSubscriberBadge landazoCoreUserSubscriberBadge;

  private LandazoCoreItemCommentUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LandazoCoreAvatarBinding avatar, @NonNull TextView landazoCoreCreatedTime,
      @NonNull ConstraintLayout landazoCoreFlowLayout, @NonNull ImageView landazoCoreMoreComments,
      @NonNull TextView landazoCoreName, @NonNull TextView landazoCoreReply,
      @NonNull ImageView landazoCoreReplyDot, @NonNull TextView landazoCoreTag,
      @NonNull MaterialCardView landazoCoreTagCard,
      @NonNull OWUserSubscriberBadge landazoCoreUserSubscriberBadge) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.landazoCoreCreatedTime = landazoCoreCreatedTime;
    this.landazoCoreFlowLayout = landazoCoreFlowLayout;
    this.landazoCoreMoreComments = landazoCoreMoreComments;
    this.landazoCoreName = landazoCoreName;
    this.landazoCoreReply = landazoCoreReply;
    this.landazoCoreReplyDot = landazoCoreReplyDot;
    this.landazoCoreTag = landazoCoreTag;
    this.landazoCoreTagCard = landazoCoreTagCard;
    this.landazoCoreUserSubscriberBadge = landazoCoreUserSubscriberBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemCommentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemCommentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached below just when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.landazo_core_item_comment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemCommentUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      // Found as a plain View because its contents are typed by the nested avatar binding, not by
      // this class.
      View avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      // The nested bind runs right away, before any later lookup, so anything it throws escapes
      // directly and skips this method's missing-id message.
      LandazoCoreAvatarBinding avatarBinding = LandazoCoreAvatarBinding.bind(avatar);

      id = R.id.landazo_core_created_time;
      TextView landazoCoreCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCreatedTime == null) {
        break missingId;
      }

      id = R.id.landazo_core_flow_layout;
      // This ConstraintLayout is a descendant found by id and is a different object from the root
      // ConstraintLayout.
      ConstraintLayout landazoCoreFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreFlowLayout == null) {
        break missingId;
      }

      id = R.id.landazo_core_more_comments;
      ImageView landazoCoreMoreComments = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreMoreComments == null) {
        break missingId;
      }

      id = R.id.landazo_core_name;
      TextView landazoCoreName = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreName == null) {
        break missingId;
      }

      id = R.id.landazo_core_reply;
      TextView landazoCoreReply = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreReply == null) {
        break missingId;
      }

      id = R.id.landazo_core_reply_dot;
      ImageView landazoCoreReplyDot = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreReplyDot == null) {
        break missingId;
      }

      id = R.id.landazo_core_tag;
      TextView landazoCoreTag = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreTag == null) {
        break missingId;
      }

      id = R.id.landazo_core_tag_card;
      MaterialCardView landazoCoreTagCard = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreTagCard == null) {
        break missingId;
      }

      id = R.id.landazo_core_user_subscriber_badge;
      OWUserSubscriberBadge landazoCoreUserSubscriberBadge = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreUserSubscriberBadge == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, since several share a type and a
      // swap would still compile. The root cast requires a ConstraintLayout root.
      return new LandazoCoreItemCommentUserBinding((ConstraintLayout) rootView, avatarBinding,
          landazoCoreCreatedTime, landazoCoreFlowLayout, landazoCoreMoreComments, landazoCoreName,
          landazoCoreReply, landazoCoreReplyDot, landazoCoreTag, landazoCoreTagCard,
          landazoCoreUserSubscriberBadge);
    }
    // Only the first missing id in lookup order is reported. For example, if both name and tag are
    // absent, the message names landazo_core_name, because its check runs first and breaks out
    // before the tag is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
