/*
 * Binds the report-reasons submit screen and gives typed access to its root, a RecyclerView, a
 * title TextView and three nested bindings for the edit-text item, the submit buttons and the
 * toolbar. Inflation goes through the inflate overloads, which hand the new root to bind. bind
 * first casts the root, then searches for each child by id and wraps each included layout in its
 * own binding class. It throws with the name of the first id it cannot find. The edit-text item
 * uses the same binding class as the additional-information screen, found here under a different
 * child id.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreFragmentReportReasonsSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout reportReasonsSubmitContainer;

  @NonNull
  public final LandazoCoreItemReportReasonsAdditionalInformationEditTextBinding landazoCoreItemReportReasonsSubmitEditText;

  @NonNull
  public final LandazoCoreItemSubmitButtonsBinding landazoCoreReportReasonsButtons;

  @NonNull
  public final RecyclerView landazoCoreReportReasonsRv;

  @NonNull
  public final TextView landazoCoreReportReasonsTvTitle;

  @NonNull
  public final LandazoCoreLayoutReportReasonToolbarBinding landazoToolbar;

  private LandazoCoreFragmentReportReasonsSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reportReasonsSubmitContainer,
      @NonNull LandazoCoreItemReportReasonsAdditionalInformationEditTextBinding landazoCoreItemReportReasonsSubmitEditText,
      @NonNull LandazoCoreItemSubmitButtonsBinding landazoCoreReportReasonsButtons,
      @NonNull RecyclerView landazoCoreReportReasonsRv,
      @NonNull TextView landazoCoreReportReasonsTvTitle,
      @NonNull LandazoCoreLayoutReportReasonToolbarBinding landazoToolbar) {
    this.rootView = rootView;
    // This is the same view as rootView, because bind stores the cast root in both places.
    this.reportReasonsSubmitContainer = reportReasonsSubmitContainer;
    this.landazoCoreItemReportReasonsSubmitEditText = landazoCoreItemReportReasonsSubmitEditText;
    this.landazoCoreReportReasonsButtons = landazoCoreReportReasonsButtons;
    this.landazoCoreReportReasonsRv = landazoCoreReportReasonsRv;
    this.landazoCoreReportReasonsTvTitle = landazoCoreReportReasonsTvTitle;
    this.landazoToolbar = landazoToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreFragmentReportReasonsSubmitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreFragmentReportReasonsSubmitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, addView attaches the
    // root afterwards, and bind sees the same root either way.
    View root = inflater.inflate(R.layout.landazo_core_fragment_report_reasons_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreFragmentReportReasonsSubmitBinding bind(@NonNull View rootView) {
      // Records which id is being looked up, so the exception after the block can name the view
      // that was missing.
      int id;
    missingId: {
        
      // The cast happens before any id is checked. A root of another type throws
      // ClassCastException before any missing-view check runs.
      ConstraintLayout reportReasonsSubmitContainer = (ConstraintLayout) rootView;
            
      View landazoCoreItemReportReasonsSubmitEditText = ViewBindings.findChildViewById(rootView, id = R.id.landazo_core_item_report_reasons_submit_edit_text);
      if (landazoCoreItemReportReasonsSubmitEditText == null) {
        break missingId;
      }
      // The nested item binding performs its own lookups on this child and can throw for views
      // missing inside it.
      LandazoCoreItemReportReasonsAdditionalInformationEditTextBinding binding = LandazoCoreItemReportReasonsAdditionalInformationEditTextBinding.bind(landazoCoreItemReportReasonsSubmitEditText);
      View landazoCoreReportReasonsButtons = ViewBindings.findChildViewById(rootView, id = R.id.landazo_core_report_reasons_buttons);
      if (landazoCoreReportReasonsButtons == null) {
        break missingId;
      }
      LandazoCoreItemSubmitButtonsBinding binding_1 = LandazoCoreItemSubmitButtonsBinding.bind(landazoCoreReportReasonsButtons);
      // The RecyclerView is only located here. This class sets no adapter and no layout manager on
      // it.
      RecyclerView landazoCoreReportReasonsRv = ViewBindings.findChildViewById(rootView, id = R.id.landazo_core_report_reasons_rv);
      if (landazoCoreReportReasonsRv == null) {
        break missingId;
      }
      TextView landazoCoreReportReasonsTvTitle = ViewBindings.findChildViewById(rootView, id = R.id.landazo_core_report_reasons_tv_title);
      if (landazoCoreReportReasonsTvTitle == null) {
        break missingId;
      }
      View landazoToolbar = ViewBindings.findChildViewById(rootView, id = R.id.landazo_toolbar);
      if (landazoToolbar == null) {
        break missingId;
      }
      LandazoCoreLayoutReportReasonToolbarBinding binding_2 = LandazoCoreLayoutReportReasonToolbarBinding.bind(landazoToolbar);
      return new LandazoCoreFragmentReportReasonsSubmitBinding((ConstraintLayout) rootView, reportReasonsSubmitContainer, binding, binding_1, landazoCoreReportReasonsRv, landazoCoreReportReasonsTvTitle, binding_2);
    }
    // For example, if the edit-text item and buttons are found but landazo_core_report_reasons_rv
    // is absent, the message ends with package:id/landazo_core_report_reasons_rv, and the title
    // and toolbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
