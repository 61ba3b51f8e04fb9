/*
 * Gives typed access to the comment typing-area layout: its root, an avatar sub-binding and the
 * comment text field. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each required child in turn and throws on the first one missing, so a returned object
 * holds every field non-null.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;
import landaZo.core.presentation.flow.comment.mentions.SpannableEditText;

public final class LandazoCoreLayoutCommentCreationTypeAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by bind from the child with id avatar, which it wraps in its own binding instead of
   * storing the raw view.
   */
  @NonNull
  public final LandazoCoreAvatarBinding avatar;

  @NonNull
  public final SpannableEditText commentText;

  private LandazoCoreLayoutCommentCreationTypeAreaBinding(@NonNull ConstraintLayout rootView,
                                                         @NonNull LandazoCoreAvatarBinding avatar,
                                                         @NonNull SpannableEditText commentText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreLayoutCommentCreationTypeAreaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreLayoutCommentCreationTypeAreaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only lends layout params here. Attaching happens
    // next through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.landazo_core_layout_comment_creation_type_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreLayoutCommentCreationTypeAreaBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the absent view, and the
    // message below reports that resource name.
    missingId: {
      id = R.id.avatar;
      View avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      LandazoCoreAvatarBinding binding_avatar = LandazoCoreAvatarBinding.bind(avatar);

      id = R.id.commentText;
      SpannableEditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      return new LandazoCoreLayoutCommentCreationTypeAreaBinding((ConstraintLayout) rootView,
          binding_avatar, commentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
