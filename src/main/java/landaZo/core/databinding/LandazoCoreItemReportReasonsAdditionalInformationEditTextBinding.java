/*
 * Holds typed references to a text field and the text view beside it that shows the input length,
 * both under one ConstraintLayout. Either inflate overload creates the layout and passes its root
 * to bind, which requires both children before building the binding. The binding only holds the
 * two views; keeping the length text in step with the field is up to the caller.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

/**
 * The report text field and its length counter.
 */
public final class LandazoCoreItemReportReasonsAdditionalInformationEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText landazoCoreAdditionalInfoEdittext;

  @NonNull
  public final TextView landazoCoreAdditionalInfoTvInputLength;

  private LandazoCoreItemReportReasonsAdditionalInformationEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText landazoCoreAdditionalInfoEdittext,
      @NonNull TextView landazoCoreAdditionalInfoTvInputLength) {
    this.rootView = rootView;
    this.landazoCoreAdditionalInfoEdittext = landazoCoreAdditionalInfoEdittext;
    this.landazoCoreAdditionalInfoTvInputLength = landazoCoreAdditionalInfoTvInputLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemReportReasonsAdditionalInformationEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes in the layout file are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemReportReasonsAdditionalInformationEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's root rather than the
    // parent; the parent, if any, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.landazo_core_item_report_reasons_additional_information_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemReportReasonsAdditionalInformationEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.landazo_core_additional_info_edittext;
      EditText landazoCoreAdditionalInfoEdittext = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreAdditionalInfoEdittext == null) {
        break missingId;
      }

      id = R.id.landazo_core_additional_info_tv_input_length;
      TextView landazoCoreAdditionalInfoTvInputLength = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreAdditionalInfoTvInputLength == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new LandazoCoreItemReportReasonsAdditionalInformationEditTextBinding((ConstraintLayout) rootView,
          landazoCoreAdditionalInfoEdittext,
          landazoCoreAdditionalInfoTvInputLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no handling and a missing id fails at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
