/*
 * Inflates or wraps the comment-creation layout, whose root is a single FragmentContainerView.
 * inflate builds the view tree and passes its root to bind. bind casts that root and returns a
 * binding in which getRoot() and fragmentContainer are the same object.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import landaZo.core.R;

public final class LandazoCoreActivityCommentCreationBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private LandazoCoreActivityCommentCreationBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreActivityCommentCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreActivityCommentCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so parent only supplies layout parameters
    // and attaching happens separately below. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.landazo_core_activity_comment_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreActivityCommentCreationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the container. A root of any other type fails here with
    // ClassCastException.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new LandazoCoreActivityCommentCreationBinding((FragmentContainerView) rootView,
        fragmentContainer);
  }
}
