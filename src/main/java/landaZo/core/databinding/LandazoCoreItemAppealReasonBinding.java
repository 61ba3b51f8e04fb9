/*
 * Binds a list-item layout that pairs a RadioButton with a title TextView inside a
 * ConstraintLayout root, exposing each as a typed field. The inflate overloads inflate the item
 * and pass its root to bind. bind casts the root, looks up the two children by id in order and
 * throws naming the first one that is missing. The root is stored both as rootView and as a public
 * field.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreItemAppealReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout landazoCoreItemAppealReason;

  @NonNull
  public final RadioButton landazoCoreItemReportReasonRadioButton;

  @NonNull
  public final TextView landazoCoreItemReportReasonRadioTitle;

  private LandazoCoreItemAppealReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout landazoCoreItemAppealReason,
      @NonNull RadioButton landazoCoreItemReportReasonRadioButton,
      @NonNull TextView landazoCoreItemReportReasonRadioTitle) {
    this.rootView = rootView;
    // Receives the same object as rootView, because bind passes the cast root for both parameters.
    this.landazoCoreItemAppealReason = landazoCoreItemAppealReason;
    this.landazoCoreItemReportReasonRadioButton = landazoCoreItemReportReasonRadioButton;
    this.landazoCoreItemReportReasonRadioTitle = landazoCoreItemReportReasonRadioTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemAppealReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemAppealReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the item for its container without attaching it.
    // Attaching is done by addView only when it is asked for.
    View root = inflater.inflate(R.layout.landazo_core_item_appeal_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemAppealReasonBinding bind(@NonNull View rootView) {
      // Holds the id of the lookup in progress, so the exception below can name the view that
      // stopped the bind.
      int id;
    missingId: {
        
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before either id is checked.
      ConstraintLayout landazoCoreItemAppealReason = (ConstraintLayout) rootView;
            
      // Checked first. If it is absent, the title is never looked up and the error names this
      // radio button id.
      RadioButton landazoCoreItemReportReasonRadioButton = ViewBindings.findChildViewById(rootView, id = R.id.landazo_core_item_report_reason_radio_button);
      if (landazoCoreItemReportReasonRadioButton == null) {
        break missingId;
      }

      TextView landazoCoreItemReportReasonRadioTitle = ViewBindings.findChildViewById(rootView, id = R.id.landazo_core_item_report_reason_radio_title);
      if (landazoCoreItemReportReasonRadioTitle == null) {
        break missingId;
      }

      return new LandazoCoreItemAppealReasonBinding((ConstraintLayout) rootView,
          landazoCoreItemAppealReason, landazoCoreItemReportReasonRadioButton,
          landazoCoreItemReportReasonRadioTitle);
    }
    // For example, if the radio button exists but landazo_core_item_report_reason_radio_title does
    // not, the message ends with package:id/landazo_core_item_report_reason_radio_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
