/*
 * Connects the community-guidelines layout, a LinearLayout root with a close image and a WebView,
 * to typed fields. inflate inflates the layout unattached, optionally adds it to the parent, and
 * calls bind. bind looks up the close button, takes the root as the container, then looks up the
 * WebView. It throws NullPointerException naming the first id that is absent.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreFragmentCommunityGuidelinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView landazoCoreClose;

  @NonNull
  public final LinearLayout landazoCoreCommunityGuidelinesContainer;

  @NonNull
  public final WebView landazoCoreWebView;

  private LandazoCoreFragmentCommunityGuidelinesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView landazoCoreClose,
      @NonNull LinearLayout landazoCoreCommunityGuidelinesContainer,
      @NonNull WebView landazoCoreWebView) {
    this.rootView = rootView;
    this.landazoCoreClose = landazoCoreClose;
    this.landazoCoreCommunityGuidelinesContainer = landazoCoreCommunityGuidelinesContainer;
    this.landazoCoreWebView = landazoCoreWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreFragmentCommunityGuidelinesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreFragmentCommunityGuidelinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landazo_core_fragment_community_guidelines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with landazo_core_close and landazo_core_web_view somewhere
   * beneath it.
   */
  @NonNull
  public static LandazoCoreFragmentCommunityGuidelinesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The close button is checked first. If both views are missing, only landazo_core_close is
      // named.
      id = R.id.landazo_core_close;
      AppCompatImageView landazoCoreClose = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreClose == null) {
        break missingId;
      }

      // The container is the root itself and is cast rather than searched for, because
      // findChildViewById only looks beneath the root. A root that is not a LinearLayout throws
      // ClassCastException here, after the close lookup has passed.
      LinearLayout landazoCoreCommunityGuidelinesContainer = (LinearLayout) rootView;

      id = R.id.landazo_core_web_view;
      WebView landazoCoreWebView = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreWebView == null) {
        break missingId;
      }

      return new LandazoCoreFragmentCommunityGuidelinesBinding((LinearLayout) rootView,
          landazoCoreClose, landazoCoreCommunityGuidelinesContainer, landazoCoreWebView);
    }
    // id still holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
