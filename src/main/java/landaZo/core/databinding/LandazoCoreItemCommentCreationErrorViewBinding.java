/*
 * Gives typed access to a MaterialCardView layout that holds a message TextView, an ImageView and
 * a retry Button. inflate builds the card and calls bind. bind checks the three ids in order and
 * builds the binding only when all are found; otherwise it throws, naming the first missing id.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import landaZo.core.R;

public final class LandazoCoreItemCommentCreationErrorViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView errorMessageTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button retryBtn;

  private LandazoCoreItemCommentCreationErrorViewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView errorMessageTv, @NonNull ImageView imageView, @NonNull Button retryBtn) {
    this.rootView = rootView;
    this.errorMessageTv = errorMessageTv;
    this.imageView = imageView;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemCommentCreationErrorViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemCommentCreationErrorViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below so that bind always receives
    // the card root itself.
    View root = inflater.inflate(R.layout.landazo_core_item_comment_creation_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemCommentCreationErrorViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.errorMessageTv;
      TextView errorMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      // Last lookup. Reaching the constructor call means all three views were found.
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // Requires the layout root to be a MaterialCardView, the type returned by getRoot.
      return new LandazoCoreItemCommentCreationErrorViewBinding((MaterialCardView) rootView,
          errorMessageTv, imageView, retryBtn);
    }
    // Example: if errorMessageTv and imageView exist but retryBtn does not, the break leaves id at
    // R.id.retryBtn, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
