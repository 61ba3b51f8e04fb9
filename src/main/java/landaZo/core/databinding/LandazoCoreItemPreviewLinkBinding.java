/*
 * Holds typed references to the domain name text, preview image and preview text inside the link
 * preview card layout. Both inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind finds each child by id and constructs the binding only after all
 * three are found; it can also wrap a tree inflated elsewhere. getRoot returns the card, which is
 * the view a caller adds to a hierarchy.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import landaZo.core.R;

/**
 * The link preview of a comment: image, title and domain.
 */
public final class LandazoCoreItemPreviewLinkBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts its argument to MaterialCardView, so a tree with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView landazoCoreDomainName;

  @NonNull
  public final ImageView landazoCorePreviewLinkImage;

  @NonNull
  public final TextView landazoCorePreviewLinkText;

  private LandazoCoreItemPreviewLinkBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView landazoCoreDomainName,
      @NonNull ImageView landazoCorePreviewLinkImage,
      @NonNull TextView landazoCorePreviewLinkText) {
    this.rootView = rootView;
    this.landazoCoreDomainName = landazoCoreDomainName;
    this.landazoCorePreviewLinkImage = landazoCorePreviewLinkImage;
    this.landazoCorePreviewLinkText = landazoCorePreviewLinkText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemPreviewLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemPreviewLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // done below so that bind gets the inflated root, since inflating with attach set to true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.landazo_core_item_preview_link, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemPreviewLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.landazo_core_domain_name;
      TextView landazoCoreDomainName = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreDomainName == null) {
        break missingId;
      }

      id = R.id.landazo_core_preview_link_image;
      ImageView landazoCorePreviewLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (landazoCorePreviewLinkImage == null) {
        break missingId;
      }

      id = R.id.landazo_core_preview_link_text;
      TextView landazoCorePreviewLinkText = ViewBindings.findChildViewById(rootView, id);
      if (landazoCorePreviewLinkText == null) {
        break missingId;
      }

      return new LandazoCoreItemPreviewLinkBinding((MaterialCardView) rootView,
          landazoCoreDomainName,
          landazoCorePreviewLinkImage,
          landazoCorePreviewLinkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
