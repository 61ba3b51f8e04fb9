/*
 * Connects the login screen layout to typed fields. inflate builds the view tree from the layout
 * and calls bind, which looks up nine required children by ID and treats the root ConstraintLayout
 * as the background. The binding is built only when every lookup succeeds. A failed lookup jumps
 * out of the labeled block and turns the last ID tried into a NullPointerException message.
 * getRoot() returns the same ConstraintLayout that landazoLoginBackground holds.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView landazoLoginAppIcon;

  /**
   * This field is not filled by a child lookup; it holds the root view itself.
   */
  @NonNull
  public final ConstraintLayout landazoLoginBackground;

  @NonNull
  public final LinearLayout landazoLoginLoading;

  @NonNull
  public final ImageView landazoLoginLogo;

  @NonNull
  public final TextView landazoLoginPoweredBy;

  @NonNull
  public final RecyclerView landazoLoginRecyclerView;

  @NonNull
  public final TextView landazoLoginTermsPrivacyPolicy;

  @NonNull
  public final TextView landazoLoginTitle;

  /**
   * The constructor is private and bind is the only path that creates a binding, so every field is
   * non-null once the binding exists.
   */
  private LandazoCoreActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull ImageView landazoLoginAppIcon, @NonNull ConstraintLayout landazoLoginBackground,
      @NonNull LinearLayout landazoLoginLoading, @NonNull ImageView landazoLoginLogo,
      @NonNull TextView landazoLoginPoweredBy, @NonNull RecyclerView landazoLoginRecyclerView,
      @NonNull TextView landazoLoginTermsPrivacyPolicy, @NonNull TextView landazoLoginTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.landazoLoginAppIcon = landazoLoginAppIcon;
    this.landazoLoginBackground = landazoLoginBackground;
    this.landazoLoginLoading = landazoLoginLoading;
    this.landazoLoginLogo = landazoLoginLogo;
    this.landazoLoginPoweredBy = landazoLoginPoweredBy;
    this.landazoLoginRecyclerView = landazoLoginRecyclerView;
    this.landazoLoginTermsPrivacyPolicy = landazoLoginTermsPrivacyPolicy;
    this.landazoLoginTitle = landazoLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so a given parent supplies only layout parameters. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.landazo_core_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup skip straight to the error code after it, while id
    // still holds the ID that was being searched for.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches below rootView, so a view with this ID must be a descendant of
      // the root and not the root itself.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The order of lookups decides which ID is reported. If ivBack is found but progressBar is
      // missing, id equals R.id.progressBar when the break happens, and the message names that
      // view.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.landazo_login_app_icon;
      ImageView landazoLoginAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (landazoLoginAppIcon == null) {
        break missingId;
      }

      // The background comes from casting the root, so it can never cause a break. A root that is
      // not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout landazoLoginBackground = (ConstraintLayout) rootView;

      id = R.id.landazo_login_loading;
      LinearLayout landazoLoginLoading = ViewBindings.findChildViewById(rootView, id);
      if (landazoLoginLoading == null) {
        break missingId;
      }

      id = R.id.landazo_login_logo;
      ImageView landazoLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (landazoLoginLogo == null) {
        break missingId;
      }

      id = R.id.landazo_login_powered_by;
      TextView landazoLoginPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (landazoLoginPoweredBy == null) {
        break missingId;
      }

      id = R.id.landazo_login_recycler_view;
      RecyclerView landazoLoginRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (landazoLoginRecyclerView == null) {
        break missingId;
      }

      id = R.id.landazo_login_terms_privacy_policy;
      TextView landazoLoginTermsPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (landazoLoginTermsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.landazo_login_title;
      TextView landazoLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (landazoLoginTitle == null) {
        break missingId;
      }

      // This line runs only when all nine lookups returned non-null views.
      return new LandazoCoreActivityLoginBinding((ConstraintLayout) rootView, ivBack, progressBar,
          landazoLoginAppIcon, landazoLoginBackground, landazoLoginLoading, landazoLoginLogo,
          landazoLoginPoweredBy, landazoLoginRecyclerView, landazoLoginTermsPrivacyPolicy,
          landazoLoginTitle);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, for example
    // ending in ":id/landazo_login_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a bad layout fail at bind time with a readable resource name, and not
    // later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
