/*
 * Binds the placeholder for the filter tabs: a ShimmerFrameLayout root holding a Chip. inflate
 * hands the inflated tree to bind, which looks up the chip by id and reuses the root itself as the
 * shimmerFilterTabs field, so getRoot and that field return the same object. A missing chip ends
 * in a NullPointerException naming its id.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;

import landaZo.core.R;

public final class LandazoCoreItemFilterTabPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final Chip placeHolderChip;

  /**
   * Same instance as rootView, taken by casting the root, since the lookup helper searches below
   * the root.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFilterTabs;

  private LandazoCoreItemFilterTabPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull Chip placeHolderChip, @NonNull ShimmerFrameLayout shimmerFilterTabs) {
    this.rootView = rootView;
    this.placeHolderChip = placeHolderChip;
    this.shimmerFilterTabs = shimmerFilterTabs;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemFilterTabPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemFilterTabPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.landazo_core_item_filter_tab_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemFilterTabPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.placeHolderChip;
      Chip placeHolderChip = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderChip == null) {
        break missingId;
      }

      // Runs only after the chip is found; a root that is not a ShimmerFrameLayout throws
      // ClassCastException here.
      ShimmerFrameLayout shimmerFilterTabs = (ShimmerFrameLayout) rootView;

      return new LandazoCoreItemFilterTabPlaceholderBinding((ShimmerFrameLayout) rootView,
          placeHolderChip, shimmerFilterTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
