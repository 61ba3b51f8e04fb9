/*
 * Binds the avatar view layout: a ConstraintLayout root with an image and a
 * UserOnlineIndicatorView. inflate builds the views from the layout and calls bind. bind looks up
 * the image and then the indicator by ID and builds the binding only when both exist. If either is
 * absent, its ID is reported through a NullPointerException.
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
import landaZo.core.view.UserOnlineIndicatorView;

/**
 * Same shape as LandazoCoreAvatarBinding, but the indicator must be a UserOnlineIndicatorView.
 */
public final class LandazoCoreAvatarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final UserOnlineIndicatorView avatarOnlineIndicator;

  /**
   * The constructor is private, so instances come only from bind, with both views present.
   */
  private LandazoCoreAvatarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull UserOnlineIndicatorView avatarOnlineIndicator) {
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
  public static LandazoCoreAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only provides layout parameters.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.landazo_core_avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreAvatarViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block sends any failed lookup to the error code after it, with id still holding
    // the ID being searched.
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatarOnlineIndicator;
      // The view with this ID must be a UserOnlineIndicatorView or a subclass. A plain ImageView
      // here throws ClassCastException on assignment rather than taking the missing-ID path.
      UserOnlineIndicatorView avatarOnlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (avatarOnlineIndicator == null) {
        break missingId;
      }

      // This runs only after both lookups succeed. A root that is not a ConstraintLayout fails at
      // the cast.
      return new LandazoCoreAvatarViewBinding((ConstraintLayout) rootView, avatarImage,
          avatarOnlineIndicator);
    }
    // getResourceName turns the failed ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
