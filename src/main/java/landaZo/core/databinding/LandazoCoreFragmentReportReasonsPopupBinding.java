/*
 * Binds the report-reasons popup layout and exposes as typed public fields its cancel text view
 * and cancel row, two AppCompatButtons, two ImageViews and two TextViews. The inflate overloads
 * build the view tree from the layout resource and pass it to bind; bind can also be called on a
 * view inflated elsewhere. bind resolves the children one by one and stops at the first missing id
 * by throwing a NullPointerException that names that resource. As a result, a constructed binding
 * never holds a null view.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreFragmentReportReasonsPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final LinearLayout btnCancelReport;

  @NonNull
  public final AppCompatButton btnContinueReporting;

  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPopup;

  @NonNull
  public final ConstraintLayout reportPopup;

  @NonNull
  public final TextView reportReasonsPopupScreenTvDescription;

  @NonNull
  public final TextView reportReasonsPopupScreenTvTitle;

  private LandazoCoreFragmentReportReasonsPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull LinearLayout btnCancelReport,
      @NonNull AppCompatButton btnContinueReporting, @NonNull AppCompatButton btnGotIt,
      @NonNull ImageView ivClose, @NonNull ImageView ivPopup, @NonNull ConstraintLayout reportPopup,
      @NonNull TextView reportReasonsPopupScreenTvDescription,
      @NonNull TextView reportReasonsPopupScreenTvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelReport = btnCancelReport;
    this.btnContinueReporting = btnContinueReporting;
    this.btnGotIt = btnGotIt;
    this.ivClose = ivClose;
    this.ivPopup = ivPopup;
    // This is the root itself, cast by bind, so it is the same object that getRoot returns.
    this.reportPopup = reportPopup;
    this.reportReasonsPopupScreenTvDescription = reportReasonsPopupScreenTvDescription;
    this.reportReasonsPopupScreenTvTitle = reportReasonsPopupScreenTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreFragmentReportReasonsPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreFragmentReportReasonsPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens through addView when
    // requested, so in both cases bind receives a root that has already been inflated.
    View root = inflater.inflate(R.layout.landazo_core_fragment_report_reasons_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreFragmentReportReasonsPopupBinding bind(@NonNull View rootView) {
      // Each lookup assigns its id here before searching, so when the block is left early, this
      // value identifies the view that could not be found.
      int id;
    // The lookups run in the same order as the fields. The first absent view breaks out of the
    // block, so no later view is looked up.
    missingId: {
        
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id = R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      LinearLayout btnCancelReport = ViewBindings.findChildViewById(rootView, id = R.id.btn_cancel_report);
      if (btnCancelReport == null) {
        break missingId;
      }

      AppCompatButton btnContinueReporting = ViewBindings.findChildViewById(rootView, id = R.id.btn_continue_reporting);
      if (btnContinueReporting == null) {
        break missingId;
      }

      AppCompatButton btnGotIt = ViewBindings.findChildViewById(rootView, id = R.id.btn_got_it);
      if (btnGotIt == null) {
        break missingId;
      }

      ImageView ivClose = ViewBindings.findChildViewById(rootView, id = R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      ImageView ivPopup = ViewBindings.findChildViewById(rootView, id = R.id.iv_popup);
      if (ivPopup == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly. A root that is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-view message.
      ConstraintLayout reportPopup = (ConstraintLayout) rootView;

      TextView reportReasonsPopupScreenTvDescription = ViewBindings.findChildViewById(rootView, id = R.id.report_reasons_popup_screen_tv_description);
      if (reportReasonsPopupScreenTvDescription == null) {
        break missingId;
      }

      TextView reportReasonsPopupScreenTvTitle = ViewBindings.findChildViewById(rootView, id = R.id.report_reasons_popup_screen_tv_title);
      if (reportReasonsPopupScreenTvTitle == null) {
        break missingId;
      }

      return new LandazoCoreFragmentReportReasonsPopupBinding((ConstraintLayout) rootView, btnCancel,
          btnCancelReport, btnContinueReporting, btnGotIt, ivClose, ivPopup, reportPopup,
          reportReasonsPopupScreenTvDescription, reportReasonsPopupScreenTvTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. For example, a layout that has the four views checked before btn_got_it but lacks
    // btn_got_it reports the btn_got_it name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
