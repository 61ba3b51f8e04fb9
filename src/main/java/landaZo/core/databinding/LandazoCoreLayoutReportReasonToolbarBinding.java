/*
 * Gives typed access to the report-reason toolbar layout, whose root is itself a Toolbar holding
 * back and close icons and a title. inflate builds the tree and calls bind. bind looks up back,
 * close and title in that order and throws on the first one missing. The toolbar field is the root
 * itself, taken by cast, so rootView and toolbar refer to the same object.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreLayoutReportReasonToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView landazoCoreToolbarIvBack;

  @NonNull
  public final AppCompatImageView landazoCoreToolbarIvClose;

  @NonNull
  public final AppCompatTextView landazoCoreToolbarTitle;

  /**
   * Same object as rootView, exposed as a public field so callers can reach the Toolbar without
   * calling getRoot.
   */
  @NonNull
  public final Toolbar toolbar;

  private LandazoCoreLayoutReportReasonToolbarBinding(@NonNull Toolbar rootView,
                                                     @NonNull AppCompatImageView landazoCoreToolbarIvBack,
                                                     @NonNull AppCompatImageView landazoCoreToolbarIvClose,
                                                     @NonNull AppCompatTextView landazoCoreToolbarTitle,
                                                     @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.landazoCoreToolbarIvBack = landazoCoreToolbarIvBack;
    this.landazoCoreToolbarIvClose = landazoCoreToolbarIvClose;
    this.landazoCoreToolbarTitle = landazoCoreToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreLayoutReportReasonToolbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreLayoutReportReasonToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is this layout's Toolbar root, which the casts in
    // bind depend on. addView below does any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.landazo_core_layout_report_reason_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreLayoutReportReasonToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.landazo_core_toolbar_iv_back;
      AppCompatImageView landazoCoreToolbarIvBack = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreToolbarIvBack == null) {
        break missingId;
      }

      id = R.id.landazo_core_toolbar_iv_close;
      AppCompatImageView landazoCoreToolbarIvClose = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreToolbarIvClose == null) {
        break missingId;
      }

      id = R.id.landazo_core_toolbar_title;
      AppCompatTextView landazoCoreToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreToolbarTitle == null) {
        break missingId;
      }

      // The toolbar is the root, so it is taken by cast rather than looked up by id; the cast
      // throws ClassCastException if the root is some other view type.
      Toolbar toolbar = (Toolbar) rootView;

      return new LandazoCoreLayoutReportReasonToolbarBinding((Toolbar) rootView,
          landazoCoreToolbarIvBack, landazoCoreToolbarIvClose, landazoCoreToolbarTitle, toolbar);
    }
    // Only reached by a break, with id equal to the lookup that failed. For example, when back and
    // close exist but the title does not, id is the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
