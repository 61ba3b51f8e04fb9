/*
 * Binds the pre-conversation footer. inflate builds the ConstraintLayout tree, and bind resolves
 * the logo image and three TextViews by id in a fixed order. bind returns a binding only when all
 * four exist and otherwise throws naming the first one it could not find. The public final fields
 * let callers set texts and click handling without further lookups.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

/**
 * The pre-conversation footer: terms, privacy, brand logo and text.
 */
public final class LandazoCoreItemPreconversationFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView landazoCoreLogo;

  @NonNull
  public final TextView landazoCoreTextBrand;

  @NonNull
  public final TextView landazoCoreTextPrivacy;

  @NonNull
  public final TextView landazoCoreTextTerms;

  private LandazoCoreItemPreconversationFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView landazoCoreLogo,
      @NonNull TextView landazoCoreTextBrand,
      @NonNull TextView landazoCoreTextPrivacy,
      @NonNull TextView landazoCoreTextTerms) {
    this.rootView = rootView;
    this.landazoCoreLogo = landazoCoreLogo;
    this.landazoCoreTextBrand = landazoCoreTextBrand;
    this.landazoCoreTextPrivacy = landazoCoreTextPrivacy;
    this.landazoCoreTextTerms = landazoCoreTextTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemPreconversationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemPreconversationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed in for layout params; attach stays false so the layout root is
    // returned, and the parent is joined only when asked.
    View root = inflater.inflate(R.layout.landazo_core_item_preconversation_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemPreconversationFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves the first id that was not found. For
    // example, a layout with the logo but no brand text breaks at the brand lookup and reports
    // landazo_core_text_brand, even if privacy and terms are missing too.
    missingId: {
      id = R.id.landazo_core_logo;
      // The generic lookup casts on assignment, so a view of a different class under this id
      // throws ClassCastException here.
      ImageView landazoCoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreLogo == null) {
        break missingId;
      }

      id = R.id.landazo_core_text_brand;
      TextView landazoCoreTextBrand = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreTextBrand == null) {
        break missingId;
      }

      id = R.id.landazo_core_text_privacy;
      TextView landazoCoreTextPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreTextPrivacy == null) {
        break missingId;
      }

      id = R.id.landazo_core_text_terms;
      TextView landazoCoreTextTerms = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreTextTerms == null) {
        break missingId;
      }

      // The cast requires the footer root to be a ConstraintLayout.
      return new LandazoCoreItemPreconversationFooterBinding((ConstraintLayout) rootView,
          landazoCoreLogo,
          landazoCoreTextBrand,
          landazoCoreTextPrivacy,
          landazoCoreTextTerms);
    }
    // Only a break reaches this point, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
