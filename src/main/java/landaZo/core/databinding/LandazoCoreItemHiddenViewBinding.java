/*
 * Binds the hidden-view layout, whose root has no children to expose; inflate inflates it and bind
 * simply wraps whatever root view it is given.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import landaZo.core.R;

public final class LandazoCoreItemHiddenViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LandazoCoreItemHiddenViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemHiddenViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemHiddenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landazo_core_item_hidden_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemHiddenViewBinding bind(@NonNull View rootView) {
    // With no lookup or cast to fail on null, this check is what stops a null root from being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View type is accepted, so no ClassCastException can arise here.
    return new LandazoCoreItemHiddenViewBinding((View) rootView);
  }
}
