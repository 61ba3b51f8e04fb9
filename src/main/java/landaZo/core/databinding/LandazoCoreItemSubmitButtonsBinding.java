/*
 * Holds typed references to the cancel and submit buttons and a progress bar, all under one
 * ConstraintLayout. inflate creates the layout and hands its root to bind. bind looks for cancel,
 * then submit, then the progress bar, and builds the binding only when all three exist. Callers
 * attach click handlers and toggle the progress bar through these fields; the binding itself sets
 * no listeners or visibility.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

/**
 * The submit and cancel buttons of the report screens, with the submit progress bar.
 */
public final class LandazoCoreItemSubmitButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button landazoCoreSubmitButtonCancel;

  @NonNull
  public final Button landazoCoreSubmitButtonSubmit;

  /**
   * Non-null by contract: bind refuses to build the binding without it, so callers may toggle it
   * without a null check.
   */
  @NonNull
  public final ProgressBar landazoCoreSubmitProgressBar;

  private LandazoCoreItemSubmitButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button landazoCoreSubmitButtonCancel,
      @NonNull Button landazoCoreSubmitButtonSubmit,
      @NonNull ProgressBar landazoCoreSubmitProgressBar) {
    this.rootView = rootView;
    this.landazoCoreSubmitButtonCancel = landazoCoreSubmitButtonCancel;
    this.landazoCoreSubmitButtonSubmit = landazoCoreSubmitButtonSubmit;
    this.landazoCoreSubmitProgressBar = landazoCoreSubmitProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemSubmitButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemSubmitButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landazo_core_item_submit_buttons, parent, false);
    // addView runs after inflation with the LayoutParams the inflater built, so the root joins the
    // parent at the end of its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemSubmitButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a lookup fails and breaks out, id names
    // that view. For example, a layout lacking only the progress bar reports the progress bar's
    // id.
    missingId: {
      id = R.id.landazo_core_submit_button_cancel;
      Button landazoCoreSubmitButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreSubmitButtonCancel == null) {
        break missingId;
      }

      id = R.id.landazo_core_submit_button_submit;
      Button landazoCoreSubmitButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreSubmitButtonSubmit == null) {
        break missingId;
      }

      id = R.id.landazo_core_submit_progress_bar;
      ProgressBar landazoCoreSubmitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreSubmitProgressBar == null) {
        break missingId;
      }

      return new LandazoCoreItemSubmitButtonsBinding((ConstraintLayout) rootView,
          landazoCoreSubmitButtonCancel,
          landazoCoreSubmitButtonSubmit,
          landazoCoreSubmitProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
