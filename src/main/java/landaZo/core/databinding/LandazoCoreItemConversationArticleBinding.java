/*
 * Binds the conversation article layout. Its ConstraintLayout root also serves as clArticle, and
 * an image view, an article text view and a spot-name text view are found by id below it. inflate
 * inflates and passes the view to bind. bind runs the three lookups in order and throws naming the
 * first missing id, or otherwise builds the holder.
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

public final class LandazoCoreItemConversationArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, so this field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout clArticle;

  @NonNull
  public final ImageView ivArticle;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvSpotName;

  private LandazoCoreItemConversationArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clArticle, @NonNull ImageView ivArticle,
      @NonNull TextView tvArticle, @NonNull TextView tvSpotName) {
    this.rootView = rootView;
    this.clArticle = clArticle;
    this.ivArticle = ivArticle;
    this.tvArticle = tvArticle;
    this.tvSpotName = tvSpotName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemConversationArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemConversationArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call; the view is added manually only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.landazo_core_item_conversation_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemConversationArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any missing-id check can run.
      ConstraintLayout clArticle = (ConstraintLayout) rootView;
      id = R.id.ivArticle;
      // Children are searched below the root, in the order image, article text, spot name.
      ImageView ivArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.tvArticle;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tvSpotName;
      TextView tvSpotName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotName == null) {
        break missingId;
      }

      // tvArticle and tvSpotName share a type, so argument order must match the constructor's
      // parameters exactly.
      return new LandazoCoreItemConversationArticleBinding((ConstraintLayout) rootView, clArticle,
          ivArticle, tvArticle, tvSpotName);
    }
    // Names only the first missing id; if the image and spot name are both absent, the message
    // names ivArticle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
