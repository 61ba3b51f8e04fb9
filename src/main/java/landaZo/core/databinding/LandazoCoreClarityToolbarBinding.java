/*
 * Binds a toolbar layout whose root is a Toolbar containing a close image and a title text.
 * inflate builds the views from the layout and passes the root to bind. bind casts the root for
 * the toolbar field and then looks up the close and title children by ID. The binding is created
 * only when both lookups succeed; a missing child ends in a NullPointerException naming its
 * resource.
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

/**
 * The toolbar is the root itself, so landazoCoreToolbar and getRoot() return the same object.
 */
public final class LandazoCoreClarityToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar landazoCoreToolbar;

  @NonNull
  public final AppCompatImageView landazoCoreToolbarClose;

  @NonNull
  public final AppCompatTextView landazoCoreToolbarTitle;

  /**
   * The constructor is private and is called only by bind, once both child views are found.
   */
  private LandazoCoreClarityToolbarBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar landazoCoreToolbar, @NonNull AppCompatImageView landazoCoreToolbarClose,
      @NonNull AppCompatTextView landazoCoreToolbarTitle) {
    this.rootView = rootView;
    this.landazoCoreToolbar = landazoCoreToolbar;
    this.landazoCoreToolbarClose = landazoCoreToolbarClose;
    this.landazoCoreToolbarTitle = landazoCoreToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreClarityToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreClarityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so parent gives only layout parameters. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.landazo_core_clarity_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreClarityToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast happens before id is assigned, so it can never take the missing-ID path. A root
      // that is not a Toolbar throws ClassCastException here instead.
      Toolbar landazoCoreToolbar = (Toolbar) rootView;

      // findChildViewById searches below the root, so the close and title views must sit inside
      // the Toolbar.
      id = R.id.landazo_core_toolbar_close;
      AppCompatImageView landazoCoreToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreToolbarClose == null) {
        break missingId;
      }

      id = R.id.landazo_core_toolbar_title;
      // This lookup is skipped when the close view is missing, so the message names the close view
      // alone.
      AppCompatTextView landazoCoreToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreToolbarTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as landazoCoreToolbar.
      return new LandazoCoreClarityToolbarBinding((Toolbar) rootView, landazoCoreToolbar,
          landazoCoreToolbarClose, landazoCoreToolbarTitle);
    }
    // getResourceName gives the package:type/entry form of whichever ID failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
