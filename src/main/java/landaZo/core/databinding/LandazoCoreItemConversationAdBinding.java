/*
 * Binds the conversation ad layout: a ConstraintLayout root that also serves as
 * fullConvAdContainer, holding a close button and a frame for the publisher ad view. inflate
 * inflates and calls bind. bind checks the close button, takes the root as the container, then
 * checks the ad frame, throwing with the first missing id.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreItemConversationAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * The same object as the root, so this field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout fullConvAdContainer;

  @NonNull
  public final FrameLayout landazoCorePublisherAdView;

  private LandazoCoreItemConversationAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull ConstraintLayout fullConvAdContainer,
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
  public static LandazoCoreItemConversationAdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemConversationAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below only on request, so true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.landazo_core_item_conversation_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemConversationAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The root cast comes after the close button check. For example, a LinearLayout root with no
      // close button reports the missing close_btn id, not a ClassCastException.
      ConstraintLayout fullConvAdContainer = (ConstraintLayout) rootView;
      id = R.id.landazo_core_publisher_ad_view;
      // Looked up below the root; the root itself would never match here.
      FrameLayout landazoCorePublisherAdView = ViewBindings.findChildViewById(rootView, id);
      if (landazoCorePublisherAdView == null) {
        break missingId;
      }

      return new LandazoCoreItemConversationAdBinding((ConstraintLayout) rootView, closeBtn,
          fullConvAdContainer, landazoCorePublisherAdView);
    }
    // Expands the failing id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
