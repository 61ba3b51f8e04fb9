/*
 * Holds typed references to the five views of the rejected comment layout, all under a
 * LinearLayout root. These are a top description and an appeal section with its own container,
 * icon, description and loading view. inflate creates the layout and hands its root to bind, which
 * checks the five ids in order and builds the binding only when every one is found. Callers show
 * or hide appealLayout and appealLoadingView through these fields.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

/**
 * The clarity text of a rejected comment and its appeal section (icon, description, loading view).
 */
public final class LandazoCoreLayoutCommentClarityRejectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appealDescriptionTv;

  @NonNull
  public final ImageView appealIconIv;

  @NonNull
  public final LinearLayout appealLayout;

  /**
   * Typed as a plain View, so any widget at this id satisfies bind; only its presence is checked.
   */
  @NonNull
  public final View appealLoadingView;

  @NonNull
  public final TextView topDescriptionTv;

  private LandazoCoreLayoutCommentClarityRejectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appealDescriptionTv,
      @NonNull ImageView appealIconIv,
      @NonNull LinearLayout appealLayout,
      @NonNull View appealLoadingView,
      @NonNull TextView topDescriptionTv) {
    this.rootView = rootView;
    this.appealDescriptionTv = appealDescriptionTv;
    this.appealIconIv = appealIconIv;
    this.appealLayout = appealLayout;
    this.appealLoadingView = appealLoadingView;
    this.topDescriptionTv = topDescriptionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreLayoutCommentClarityRejectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreLayoutCommentClarityRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landazo_core_layout_comment_clarity_rejected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreLayoutCommentClarityRejectedBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, and a failure breaks out of the block with that id. For
    // example, a layout missing both the appeal icon and the top description reports only the
    // icon, which is searched first.
    int id;
    missingId: {
      id = R.id.appealDescriptionTv;
      TextView appealDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (appealDescriptionTv == null) {
        break missingId;
      }

      id = R.id.appealIconIv;
      ImageView appealIconIv = ViewBindings.findChildViewById(rootView, id);
      if (appealIconIv == null) {
        break missingId;
      }

      id = R.id.appealLayout;
      // The lookup searches every descendant of the root, not only direct children, so nesting
      // inside this container does not hide a view.
      LinearLayout appealLayout = ViewBindings.findChildViewById(rootView, id);
      if (appealLayout == null) {
        break missingId;
      }

      id = R.id.appealLoadingView;
      View appealLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (appealLoadingView == null) {
        break missingId;
      }

      id = R.id.topDescriptionTv;
      TextView topDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (topDescriptionTv == null) {
        break missingId;
      }

      return new LandazoCoreLayoutCommentClarityRejectedBinding((LinearLayout) rootView,
          appealDescriptionTv,
          appealIconIv,
          appealLayout,
          appealLoadingView,
          topDescriptionTv);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
