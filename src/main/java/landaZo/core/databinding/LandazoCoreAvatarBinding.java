/*
 * Binds the avatar layout, a ConstraintLayout holding an image and an online indicator. inflate
 * builds the views and passes the root to bind. bind looks up both children by ID and creates the
 * binding only when both are found. Otherwise the missing ID's resource name goes into a
 * NullPointerException.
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

/**
 * Avatar image plus online indicator, both plain ImageViews. LandazoCoreAvatarViewBinding uses a
 * UserOnlineIndicatorView for the indicator instead.
 */
public final class LandazoCoreAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView avatarOnlineIndicator;

  /**
   * The constructor is private, so a binding exists only after bind has found both views.
   */
  private LandazoCoreAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView avatarOnlineIndicator) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarOnlineIndicator = avatarOnlineIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent supplies only layout parameters. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.landazo_core_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreAvatarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this block carries the failed ID in id to the error code that follows.
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // If avatarImage was missing, this lookup never runs, so at most one missing ID is reported
      // per call.
      id = R.id.avatarOnlineIndicator;
      ImageView avatarOnlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (avatarOnlineIndicator == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LandazoCoreAvatarBinding((ConstraintLayout) rootView, avatarImage,
          avatarOnlineIndicator);
    }
    // Turns the failed ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
