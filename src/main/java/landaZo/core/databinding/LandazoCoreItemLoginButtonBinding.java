/*
 * Wraps the login button layout, whose root is itself the TextView, so no child lookup is needed.
 * inflate builds the view and bind casts it, so the binding's root and its button field are the
 * same object.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import landaZo.core.R;

/**
 * One social network login button; the root TextView is the button.
 */
public final class LandazoCoreItemLoginButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView landazoCoreItemLoginButton;

  private LandazoCoreItemLoginButtonBinding(@NonNull TextView rootView,
      @NonNull TextView landazoCoreItemLoginButton) {
    this.rootView = rootView;
    this.landazoCoreItemLoginButton = landazoCoreItemLoginButton;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemLoginButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemLoginButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the TextView root rather than the parent; the
    // optional addView comes afterwards.
    View root = inflater.inflate(R.layout.landazo_core_item_login_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemLoginButtonBinding bind(@NonNull View rootView) {
    // Root and button are one view. A root of any other class fails here with ClassCastException,
    // and there is no missing-id path because no search is made.
    TextView landazoCoreItemLoginButton = (TextView) rootView;

    return new LandazoCoreItemLoginButtonBinding((TextView) rootView, landazoCoreItemLoginButton);
  }
}
