/*
 * Holds the light comment-creation header layout's root and its title TextView. Inflating goes
 * through inflate into bind, which casts the root to ConstraintLayout, finds the title by ID and
 * builds the instance; a missing title ends in a NullPointerException that names the ID.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

/**
 * Binding for landazo_core_comment_creation_header_light, whose root view also serves as
 * headerLightStyle.
 */
public final class LandazoCoreCommentCreationHeaderLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLightStyle;

  @NonNull
  public final TextView landazoCoreCommentCreationTitle;

  private LandazoCoreCommentCreationHeaderLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLightStyle,
      @NonNull TextView landazoCoreCommentCreationTitle) {
    this.rootView = rootView;
    this.headerLightStyle = headerLightStyle;
    this.landazoCoreCommentCreationTitle = landazoCoreCommentCreationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreCommentCreationHeaderLightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater does not apply the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreCommentCreationHeaderLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, never by the inflater, so the returned root is the
    // layout itself; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.landazo_core_comment_creation_header_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreCommentCreationHeaderLightBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
    // before the title is even looked up.
    ConstraintLayout headerLightStyle = (ConstraintLayout) rootView;

    int id = R.id.landazo_core_comment_creation_title;
    TextView landazoCoreCommentCreationTitle = ViewBindings.findChildViewById(rootView, id);
    if (landazoCoreCommentCreationTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and headerLightStyle end up as the same object.
    return new LandazoCoreCommentCreationHeaderLightBinding((ConstraintLayout) rootView,
        headerLightStyle, landazoCoreCommentCreationTitle);
  }
}
