/*
 * Binds the compact body for an image comment. inflate builds the LinearLayout tree, and bind
 * finds the included avatar and wraps it in a nested LandazoCoreAvatarBinding. The avatar's inner
 * views are then reached through the avatar field.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

/**
 * The compact pre-conversation body for an image comment: the author avatar.
 */
public final class LandazoCoreItemPreconversationImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LandazoCoreAvatarBinding avatar;

  private LandazoCoreItemPreconversationImageBinding(@NonNull LinearLayout rootView,
      @NonNull LandazoCoreAvatarBinding avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemPreconversationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemPreconversationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root rather than the parent; addView follows only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.landazo_core_item_preconversation_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemPreconversationImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      View avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      // The avatar's inner views are resolved by LandazoCoreAvatarBinding.bind, not here.
      LandazoCoreAvatarBinding binding_avatar = LandazoCoreAvatarBinding.bind(avatar);

      return new LandazoCoreItemPreconversationImageBinding((LinearLayout) rootView,
          binding_avatar);
    }
    // Only a missing avatar include reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
