/*
 * Binds one post row of the profile list. inflate builds the view tree, and bind resolves six
 * views by id: text views, two images and a ResizableTextView for the comment. It builds the
 * binding only once all six are found. Fields are final and public, so an adapter reads them
 * directly after one bind per row view.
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

import landaZo.core.view.ResizableTextView;
import landaZo.core.R;

/**
 * One post of the profile list: title, time, comment text, article description and the two images.
 */
public final class LandazoCoreItemPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView landazoCoreArticleDescription;

  @NonNull
  public final ImageView landazoCoreArticleImage;

  @NonNull
  public final ResizableTextView landazoCoreComment;

  @NonNull
  public final TextView landazoCoreTime;

  @NonNull
  public final TextView landazoCoreTitle;

  @NonNull
  public final ImageView landazoCoreUserImage;

  private LandazoCoreItemPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView landazoCoreArticleDescription,
      @NonNull ImageView landazoCoreArticleImage,
      @NonNull ResizableTextView landazoCoreComment,
      @NonNull TextView landazoCoreTime,
      @NonNull TextView landazoCoreTitle,
      @NonNull ImageView landazoCoreUserImage) {
    this.rootView = rootView;
    this.landazoCoreArticleDescription = landazoCoreArticleDescription;
    this.landazoCoreArticleImage = landazoCoreArticleImage;
    this.landazoCoreComment = landazoCoreComment;
    this.landazoCoreTime = landazoCoreTime;
    this.landazoCoreTitle = landazoCoreTitle;
    this.landazoCoreUserImage = landazoCoreUserImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, while attach false keeps the layout root as the return
    // value. addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.landazo_core_item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemPostBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. If both the article image and the
    // time were absent, the search breaks at the article image, which comes first, and only that
    // name appears in the exception.
    missingId: {
      id = R.id.landazo_core_article_description;
      TextView landazoCoreArticleDescription = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreArticleDescription == null) {
        break missingId;
      }

      id = R.id.landazo_core_article_image;
      ImageView landazoCoreArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreArticleImage == null) {
        break missingId;
      }

      id = R.id.landazo_core_comment;
      // findChildViewById is generic, so the assignment carries a hidden cast. A view of another
      // class under this id fails here with ClassCastException, not through the missing-id path.
      ResizableTextView landazoCoreComment = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreComment == null) {
        break missingId;
      }

      id = R.id.landazo_core_time;
      TextView landazoCoreTime = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreTime == null) {
        break missingId;
      }

      id = R.id.landazo_core_title;
      TextView landazoCoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreTitle == null) {
        break missingId;
      }

      id = R.id.landazo_core_user_image;
      ImageView landazoCoreUserImage = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreUserImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LandazoCoreItemPostBinding((ConstraintLayout) rootView,
          landazoCoreArticleDescription,
          landazoCoreArticleImage,
          landazoCoreComment,
          landazoCoreTime,
          landazoCoreTitle,
          landazoCoreUserImage);
    }
    // This is reached only by a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
