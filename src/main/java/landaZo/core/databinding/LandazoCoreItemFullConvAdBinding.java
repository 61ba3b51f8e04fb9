/*
 * Binds the full conversation ad item: a ConstraintLayout root with a close AppCompatImageButton
 * and a FrameLayout. inflate delegates to bind, which finds the button, takes the root itself as
 * fullConvAdContainer, then finds the frame, so getRoot and fullConvAdContainer return one object.
 * The first missing child stops binding with a NullPointerException naming its id.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreItemFullConvAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeBtn;

  /**
   * Alias of rootView, assigned by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout fullConvAdContainer;

  @NonNull
  public final FrameLayout landazoCorePublisherAdView;

  private LandazoCoreItemFullConvAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeBtn, @NonNull ConstraintLayout fullConvAdContainer,
      @NonNull FrameLayout landazoCorePublisherAdView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.fullConvAdContainer = fullConvAdContainer;
    this.landazoCorePublisherAdView = landazoCorePublisherAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemFullConvAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemFullConvAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.landazo_core_item_full_conv_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemFullConvAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is close_btn, then the root cast, then the ad view; if both children are missing,
    // close_btn is the one reported.
    missingId: {
      id = R.id.close_btn;
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Needs no id check, so id still holds close_btn; a root of another type throws
      // ClassCastException here before the ad view is looked up.
      ConstraintLayout fullConvAdContainer = (ConstraintLayout) rootView;

      id = R.id.landazo_core_publisher_ad_view;
      FrameLayout landazoCorePublisherAdView = ViewBindings.findChildViewById(rootView, id);
      if (landazoCorePublisherAdView == null) {
        break missingId;
      }

      return new LandazoCoreItemFullConvAdBinding((ConstraintLayout) rootView, closeBtn,
          fullConvAdContainer, landazoCorePublisherAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
