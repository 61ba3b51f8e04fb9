/*
 * Connects the settings screen layout to typed fields: a ConstraintLayout root with three text
 * views, three radio buttons, a back icon, and a toolbar with its title. inflate builds the views
 * from the layout and passes the root to bind, which looks up each of the nine children by ID in a
 * fixed order. The binding is created only when every lookup succeeds. Otherwise the first missing
 * ID is turned into its resource name and thrown as a NullPointerException.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsTest;

  @NonNull
  public final RadioButton groupA;

  @NonNull
  public final RadioButton groupB;

  @NonNull
  public final RadioButton groupC;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView landazoCoreGoogleAdsWarning;

  @NonNull
  public final TextView landazoCoreWebviewAdsWarning;

  @NonNull
  public final Toolbar landazoToolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * The constructor is private and is reached only from bind, after every view has been found.
   */
  private LandazoCoreActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adsTest, @NonNull RadioButton groupA, @NonNull RadioButton groupB,
      @NonNull RadioButton groupC, @NonNull AppCompatImageView ivBack,
      @NonNull TextView landazoCoreGoogleAdsWarning, @NonNull TextView landazoCoreWebviewAdsWarning,
      @NonNull Toolbar landazoToolbar, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.adsTest = adsTest;
    this.groupA = groupA;
    this.groupB = groupB;
    this.groupC = groupC;
    this.ivBack = ivBack;
    this.landazoCoreGoogleAdsWarning = landazoCoreGoogleAdsWarning;
    this.landazoCoreWebviewAdsWarning = landazoCoreWebviewAdsWarning;
    this.landazoToolbar = landazoToolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so parent gives only layout parameters. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.landazo_core_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreActivitySettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block leaves id set to the lookup that failed, and the code
    // after the block reports that ID.
    missingId: {
      id = R.id.adsTest;
      TextView adsTest = ViewBindings.findChildViewById(rootView, id);
      if (adsTest == null) {
        break missingId;
      }

      id = R.id.groupA;
      // Lookups run in declaration order, so if groupA and groupB are both absent, the error names
      // only groupA.
      RadioButton groupA = ViewBindings.findChildViewById(rootView, id);
      if (groupA == null) {
        break missingId;
      }

      id = R.id.groupB;
      RadioButton groupB = ViewBindings.findChildViewById(rootView, id);
      if (groupB == null) {
        break missingId;
      }

      id = R.id.groupC;
      RadioButton groupC = ViewBindings.findChildViewById(rootView, id);
      if (groupC == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // findChildViewById is generic, so a view with this ID that is not an AppCompatImageView
      // fails with ClassCastException on assignment; this case does not return null and does not
      // take the missing-ID path.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.landazo_core_google_ads_warning;
      TextView landazoCoreGoogleAdsWarning = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreGoogleAdsWarning == null) {
        break missingId;
      }

      id = R.id.landazo_core_webview_ads_warning;
      TextView landazoCoreWebviewAdsWarning = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreWebviewAdsWarning == null) {
        break missingId;
      }

      id = R.id.landazo_toolbar;
      Toolbar landazoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (landazoToolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups have passed. A different
      // root type throws ClassCastException at this point.
      return new LandazoCoreActivitySettingsBinding((ConstraintLayout) rootView, adsTest, groupA,
          groupB, groupC, ivBack, landazoCoreGoogleAdsWarning, landazoCoreWebviewAdsWarning,
          landazoToolbar, toolbarTitle);
    }
    // getResourceName gives the package:type/entry form of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
