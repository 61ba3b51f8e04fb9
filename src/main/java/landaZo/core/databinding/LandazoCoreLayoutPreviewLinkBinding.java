/*
 * Gives typed access to a link-preview card layout: domain name text, preview image and preview
 * text inside a MaterialCardView root. The inflate overloads build the tree and pass it to bind.
 * bind resolves the three children in order and returns a binding only when all of them exist.
 * Otherwise it throws NullPointerException carrying the resource name of the missing view.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import landaZo.core.R;

public final class LandazoCoreLayoutPreviewLinkBinding implements ViewBinding {
  /**
   * The root card, returned by getRoot as MaterialCardView so callers can use card-specific
   * methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView landazoCoreDomainName;

  @NonNull
  public final ImageView landazoCorePreviewLinkImage;

  @NonNull
  public final AppCompatTextView landazoCorePreviewLinkText;

  private LandazoCoreLayoutPreviewLinkBinding(@NonNull MaterialCardView rootView,
                                             @NonNull AppCompatTextView landazoCoreDomainName,
                                             @NonNull ImageView landazoCorePreviewLinkImage,
                                             @NonNull AppCompatTextView landazoCorePreviewLinkText) {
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
  public static LandazoCoreLayoutPreviewLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreLayoutPreviewLinkBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
    // Because attachToRoot is false, the parent, if given, only supplies layout params. The
    // addView below does the attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.landazo_core_layout_preview_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreLayoutPreviewLinkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go domain name, image, then text, with id set before each; if only the text is
    // absent, the message ends with the resource name landazo_core_preview_link_text.
    missingId: {
      id = R.id.landazo_core_domain_name;
      AppCompatTextView landazoCoreDomainName = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreDomainName == null) {
        break missingId;
      }

      id = R.id.landazo_core_preview_link_image;
      ImageView landazoCorePreviewLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (landazoCorePreviewLinkImage == null) {
        break missingId;
      }

      id = R.id.landazo_core_preview_link_text;
      AppCompatTextView landazoCorePreviewLinkText = ViewBindings.findChildViewById(rootView, id);
      if (landazoCorePreviewLinkText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a MaterialCardView.
      return new LandazoCoreLayoutPreviewLinkBinding((MaterialCardView) rootView,
          landazoCoreDomainName, landazoCorePreviewLinkImage, landazoCorePreviewLinkText);
    }
    // getResourceName turns the stored id into a package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
