/*
 * Inflates or wraps the report-reasons layout, whose root is a single FragmentContainerView.
 * inflate builds the views and passes the root to bind, which checks the root for null and casts
 * it. The resulting binding returns the same object from getRoot() and from fragmentContainer.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import landaZo.core.R;

public final class LandazoCoreActivityReportReasonsBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The constructor is private, so every instance is created through bind.
   */
  private LandazoCoreActivityReportReasonsBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreActivityReportReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreActivityReportReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only sets layout parameters. Passing
    // attachToParent true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.landazo_core_activity_report_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreActivityReportReasonsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as the container, with no lookup by ID. Any other root type fails with
    // ClassCastException.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new LandazoCoreActivityReportReasonsBinding((FragmentContainerView) rootView,
        fragmentContainer);
  }
}
