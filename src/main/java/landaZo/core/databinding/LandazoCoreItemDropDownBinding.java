/*
 * Binds the drop-down item layout, whose root is itself a TextView with no children to look up.
 * bind only checks for null and casts, so the binding's root and tvSortingItem are the same view.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import landaZo.core.R;

public final class LandazoCoreItemDropDownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSortingItem;

  private LandazoCoreItemDropDownBinding(@NonNull TextView rootView,
      @NonNull TextView tvSortingItem) {
    this.rootView = rootView;
    this.tvSortingItem = tvSortingItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landazo_core_item_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemDropDownBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and the constructor would store it, so this check is
    // what stops a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvSortingItem = (TextView) rootView;

    return new LandazoCoreItemDropDownBinding((TextView) rootView, tvSortingItem);
  }
}
