/*
 * Binds the add-comment item layout, holding its ConstraintLayout root, a nested avatar binding
 * and a TextView. The inflate overloads create the tree and pass it to bind. bind finds the avatar
 * child, wraps it with its own binding, then finds the text view. It throws with the name of the
 * first id that is missing.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreItemCommentAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LandazoCoreAvatarBinding avatar;

  @NonNull
  public final TextView landazoCoreTextWriteComment;

  private LandazoCoreItemCommentAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull LandazoCoreAvatarBinding avatar, @NonNull TextView landazoCoreTextWriteComment) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.landazoCoreTextWriteComment = landazoCoreTextWriteComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemCommentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemCommentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The root is attached by addView only when
    // attachToParent is set, and then bound.
    View root = inflater.inflate(R.layout.landazo_core_item_comment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemCommentAddBinding bind(@NonNull View rootView) {
      // Set before each lookup, so on a break it identifies the view that was absent.
      int id;
    missingId: {
      View avatar = ViewBindings.findChildViewById(rootView, id = R.id.avatar);
      if (avatar == null) {
        break missingId;
      }
      // The avatar binding runs its own lookups on the found child and can throw for views missing
      // inside it, before the text view is checked.
      LandazoCoreAvatarBinding binding = LandazoCoreAvatarBinding.bind(avatar);
      TextView landazoCoreTextWriteComment = ViewBindings.findChildViewById(rootView, id = R.id.landazo_core_text_write_comment);
      if (landazoCoreTextWriteComment == null) {
        break missingId;
      }

      return new LandazoCoreItemCommentAddBinding((ConstraintLayout) rootView, binding,
          landazoCoreTextWriteComment);
    }
    // For example, a layout that has the avatar but lacks landazo_core_text_write_comment produces
    // a message ending with package:id/landazo_core_text_write_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
