/*
 * Holds typed references to the image and title views of the article preview layout, rooted at a
 * ConstraintLayout. inflate creates the layout and passes its root to bind, which needs both
 * children before it builds the binding; getRoot returns that ConstraintLayout.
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
 * The article preview of comment creation: image and title.
 */
public final class LandazoCoreLayoutArticlePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArticle;

  @NonNull
  public final TextView tvArticle;

  private LandazoCoreLayoutArticlePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArticle,
      @NonNull TextView tvArticle) {
    this.rootView = rootView;
    this.ivArticle = ivArticle;
    this.tvArticle = tvArticle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreLayoutArticlePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreLayoutArticlePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the layout root; attaching is done separately below
    // when asked.
    View root = inflater.inflate(R.layout.landazo_core_layout_article_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreLayoutArticlePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivArticle;
      // A view with this id that is not an ImageView fails the cast on assignment with
      // ClassCastException; only an absent view reaches the break.
      ImageView ivArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.tvArticle;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      return new LandazoCoreLayoutArticlePreviewBinding((ConstraintLayout) rootView,
          ivArticle,
          tvArticle);
    }
    // Only reached through a break, so id holds the first of ivArticle and tvArticle that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
