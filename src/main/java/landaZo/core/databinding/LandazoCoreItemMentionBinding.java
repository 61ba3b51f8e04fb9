/*
 * Binds a mention suggestion row. inflate creates the view tree, and bind resolves the included
 * avatar and the two name TextViews, then packs them with the ConstraintLayout root. The avatar is
 * held as its own LandazoCoreAvatarBinding, so its inner views are resolved by that class. Any
 * lookup that finds nothing ends in one NullPointerException naming that id.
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

/**
 * One user mention suggestion: avatar, display name and user name.
 */
public final class LandazoCoreItemMentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LandazoCoreAvatarBinding avatarLayout;

  @NonNull
  public final TextView displayNameTextView;

  @NonNull
  public final TextView userNameTextView;

  private LandazoCoreItemMentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LandazoCoreAvatarBinding avatarLayout,
      @NonNull TextView displayNameTextView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.displayNameTextView = displayNameTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemMentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach stays false so the returned view is the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.landazo_core_item_mention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemMentionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id. On a break, id names the first view that was not found, in
    // the order avatar, display name, user name.
    missingId: {
      id = R.id.avatarLayout;
      View avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }
      // The avatar's inner views are resolved by LandazoCoreAvatarBinding.bind before the name
      // views are searched.
      LandazoCoreAvatarBinding binding_avatarLayout = LandazoCoreAvatarBinding.bind(avatarLayout);

      id = R.id.displayNameTextView;
      TextView displayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      return new LandazoCoreItemMentionBinding((ConstraintLayout) rootView,
          binding_avatarLayout,
          displayNameTextView,
          userNameTextView);
    }
    // The message carries the full resource name. For example, a layout missing only the user name
    // view reports userNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
