/*
 * Gives typed access to a CardView that wraps one ImageView: inflate builds the card and passes it
 * to bind, which requires the imageView id.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

/**
 * The comment row holds this binding under landazoCoreImageContentLayout, so the row's bind also
 * runs this class's bind.
 */
public final class LandazoCoreItemCommentImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  private LandazoCoreItemCommentImageBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemCommentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemCommentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the CardView root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.landazo_core_item_comment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemCommentImageBinding bind(@NonNull View rootView) {
    // With only one required child, bind throws straight from the null check and does not need the
    // break-out block of the larger bindings.
    int id = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the layout root to be a CardView, the type returned by getRoot.
    return new LandazoCoreItemCommentImageBinding((CardView) rootView, imageView);
  }
}
