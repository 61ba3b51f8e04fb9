/*
 * Turns the loader row layout into typed fields. inflate builds the view tree and passes its root
 * to bind, which finds the progress bar by id and wraps it with the FrameLayout root. Callers
 * place the row through getRoot and drive the spinner through landazoCoreLoadMore. bind never
 * returns a partly filled binding.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

/**
 * The loader row at the end of a paged list: a FrameLayout root with the progress bar.
 */
public final class LandazoCoreItemLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar landazoCoreLoadMore;

  private LandazoCoreItemLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar landazoCoreLoadMore) {
    this.rootView = rootView;
    this.landazoCoreLoadMore = landazoCoreLoadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attach stays false here so
    // that inflate returns the layout's own root, which bind casts; adding to the parent happens
    // below, and only when asked.
    View root = inflater.inflate(R.layout.landazo_core_item_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemLoaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so a break out of the labeled block leaves it holding the id
    // that was not found. A layout without landazo_core_load_more therefore throws with that name.
    missingId: {
      id = R.id.landazo_core_load_more;
      ProgressBar landazoCoreLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreLoadMore == null) {
        break missingId;
      }

      return new LandazoCoreItemLoaderBinding((FrameLayout) rootView,
          landazoCoreLoadMore);
    }
    // getResourceName gives the full package:type/entry name for the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
