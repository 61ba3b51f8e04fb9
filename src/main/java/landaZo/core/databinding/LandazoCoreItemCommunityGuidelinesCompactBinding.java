/*
 * Binds the compact community guidelines layout, which has a CardView root and the same single
 * required text id as the non-compact guidelines layout. inflate inflates and passes the view to
 * bind, which resolves the text or throws naming the missing id.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreItemCommunityGuidelinesCompactBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView landazoCoreCommunityGuidelinesText;

  private LandazoCoreItemCommunityGuidelinesCompactBinding(@NonNull CardView rootView,
      @NonNull TextView landazoCoreCommunityGuidelinesText) {
    this.rootView = rootView;
    this.landazoCoreCommunityGuidelinesText = landazoCoreCommunityGuidelinesText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemCommunityGuidelinesCompactBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemCommunityGuidelinesCompactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding it happens separately below, so true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.landazo_core_item_community_guidelines_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemCommunityGuidelinesCompactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.landazo_core_community_guidelines_text;
      // Shares its id with the non-compact layout, so code that only fills in the text can handle
      // either holder's text field the same way.
      TextView landazoCoreCommunityGuidelinesText = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCommunityGuidelinesText == null) {
        break missingId;
      }

      // The root must be a CardView, not a LinearLayout as in the non-compact variant; any other
      // type throws ClassCastException.
      return new LandazoCoreItemCommunityGuidelinesCompactBinding((CardView) rootView,
          landazoCoreCommunityGuidelinesText);
    }
    // Expands the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
