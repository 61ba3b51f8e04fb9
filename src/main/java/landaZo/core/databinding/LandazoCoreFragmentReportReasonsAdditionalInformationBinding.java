/*
 * Wraps the inflated additional-information report screen and holds typed references to its root,
 * a nested edit-text item binding, a submit-buttons binding and a toolbar binding. Callers either
 * use an inflate overload, which ends in bind, or call bind directly on a view that was inflated
 * elsewhere. bind looks up each required child by id in a fixed order. On the first child it
 * cannot find, it throws with that id's resource name. Because the constructor is private and
 * called only from bind, an instance exists only when every child was found.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreFragmentReportReasonsAdditionalInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LandazoCoreItemReportReasonsAdditionalInformationEditTextBinding editTextLayout;

  @NonNull
  public final ConstraintLayout reportReasonsAdditionalInformationContainer;

  @NonNull
  public final LandazoCoreItemSubmitButtonsBinding landazoCoreReportReasonsButtons;

  @NonNull
  public final LandazoCoreLayoutReportReasonToolbarBinding landazoToolbar;

  private LandazoCoreFragmentReportReasonsAdditionalInformationBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LandazoCoreItemReportReasonsAdditionalInformationEditTextBinding editTextLayout,
      @NonNull ConstraintLayout reportReasonsAdditionalInformationContainer,
      @NonNull LandazoCoreItemSubmitButtonsBinding landazoCoreReportReasonsButtons,
      @NonNull LandazoCoreLayoutReportReasonToolbarBinding landazoToolbar) {
    this.rootView = rootView;
    this.editTextLayout = editTextLayout;
    // This is the same object as rootView, because bind casts the root itself into this field. The
    // layout's top-level ConstraintLayout is therefore reachable under two names.
    this.reportReasonsAdditionalInformationContainer = reportReasonsAdditionalInformationContainer;
    this.landazoCoreReportReasonsButtons = landazoCoreReportReasonsButtons;
    this.landazoToolbar = landazoToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreFragmentReportReasonsAdditionalInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreFragmentReportReasonsAdditionalInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it. Attaching is left
    // to addView below, so the same root goes through bind whether or not it was attached.
    View root = inflater.inflate(R.layout.landazo_core_fragment_report_reasons_additional_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreFragmentReportReasonsAdditionalInformationBinding bind(
      @NonNull View rootView) {
      // Holds the id of the most recent lookup, so a break out of the block below can report which
      // view was missing.
      int id;
    missingId: {
        
      View editTextLayout = ViewBindings.findChildViewById(rootView, id = R.id.edit_text_layout);
      if (editTextLayout == null) {
        break missingId;
      }
      // The nested binding runs its own bind on the found view and can itself throw if that
      // included layout lacks its required children.
      LandazoCoreItemReportReasonsAdditionalInformationEditTextBinding binding = LandazoCoreItemReportReasonsAdditionalInformationEditTextBinding.bind(editTextLayout);

      ConstraintLayout reportReasonsAdditionalInformationContainer = (ConstraintLayout) rootView;
            
      View landazoCoreReportReasonsButtons = ViewBindings.findChildViewById(rootView, id = R.id.landazo_core_report_reasons_buttons);
      if (landazoCoreReportReasonsButtons == null) {
        break missingId;
      }
      LandazoCoreItemSubmitButtonsBinding binding_1 = LandazoCoreItemSubmitButtonsBinding.bind(landazoCoreReportReasonsButtons);
      View landazoToolbar = ViewBindings.findChildViewById(rootView, id = R.id.landazo_toolbar);
      if (landazoToolbar == null) {
        break missingId;
      }
      LandazoCoreLayoutReportReasonToolbarBinding binding_2 = LandazoCoreLayoutReportReasonToolbarBinding.bind(landazoToolbar);

      return new LandazoCoreFragmentReportReasonsAdditionalInformationBinding((ConstraintLayout) rootView, binding, reportReasonsAdditionalInformationContainer, binding_1, binding_2);
    }
    // For example, if edit_text_layout is found but landazo_core_report_reasons_buttons is not, id
    // still holds the buttons id and the message ends with a name of the form
    // package:id/landazo_core_report_reasons_buttons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
