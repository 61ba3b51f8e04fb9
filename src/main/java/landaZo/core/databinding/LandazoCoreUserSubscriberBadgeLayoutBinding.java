/*
 * Holds a typed reference to the badge image inside a FrameLayout root. inflate creates the layout
 * and passes its root to bind, which finds the image by id and builds the binding, or throws
 * naming the id when it is absent. The binding loads no image; callers set it through the field.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

/**
 * The subscriber badge icon.
 */
public final class LandazoCoreUserSubscriberBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewSubscriberBadge;

  private LandazoCoreUserSubscriberBadgeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewSubscriberBadge) {
    this.rootView = rootView;
    this.imageViewSubscriberBadge = imageViewSubscriberBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreUserSubscriberBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreUserSubscriberBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the result is the badge layout's root even when a parent is given; the
    // parent is joined below only if attachToParent is set.
    View root = inflater.inflate(R.layout.landazo_core_user_subscriber_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreUserSubscriberBadgeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewSubscriberBadge;
      ImageView imageViewSubscriberBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSubscriberBadge == null) {
        break missingId;
      }

      // Casting requires the badge layout's top view to be a FrameLayout.
      return new LandazoCoreUserSubscriberBadgeLayoutBinding((FrameLayout) rootView,
          imageViewSubscriberBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
