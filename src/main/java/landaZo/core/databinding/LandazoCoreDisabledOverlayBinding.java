/*
 * Wraps the disabled overlay layout, whose root is a plain View with no child fields. bind has
 * nothing to look up and only stores the root for getRoot.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import landaZo.core.R;

public final class LandazoCoreDisabledOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LandazoCoreDisabledOverlayBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreDisabledOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreDisabledOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landazo_core_disabled_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreDisabledOverlayBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. This check gives a null argument an explicit
    // NullPointerException with the message "rootView" rather than a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LandazoCoreDisabledOverlayBinding(rootView);
  }
}
