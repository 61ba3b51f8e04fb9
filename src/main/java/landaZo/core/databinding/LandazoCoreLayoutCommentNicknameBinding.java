/*
 * Gives typed access to the comment nickname layout: an avatar sub-binding, a login button and a
 * nickname edit field under a ConstraintLayout root. The inflate overloads create the tree and
 * call bind. bind checks avatar, button and field in that order and throws on the first one
 * missing, naming its id. The avatar is wrapped in its own binding as soon as it is found, before
 * the later lookups run.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreLayoutCommentNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Sub-binding for the included avatar view, created inside bind from the child with id avatar.
   */
  @NonNull
  public final LandazoCoreAvatarBinding avatar;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final EditText etNickname;

  private LandazoCoreLayoutCommentNicknameBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull LandazoCoreAvatarBinding avatar,
                                                 @NonNull AppCompatButton btnLogin,
                                                 @NonNull EditText etNickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnLogin = btnLogin;
    this.etNickname = etNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreLayoutCommentNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreLayoutCommentNicknameBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root rather than the parent, which
    // bind requires; attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.landazo_core_layout_comment_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreLayoutCommentNicknameBinding bind(@NonNull View rootView) {
    int id;
    // Example: if avatar and btnLogin resolve but etNickname does not, id ends as R.id.etNickname
    // and the thrown message ends with that resource name.
    missingId: {
      id = R.id.avatar;
      View avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      LandazoCoreAvatarBinding binding_avatar = LandazoCoreAvatarBinding.bind(avatar);

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      return new LandazoCoreLayoutCommentNicknameBinding((ConstraintLayout) rootView, binding_avatar,
          btnLogin, etNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
