/*
 * Binds the comment text layout, whose root view is itself the ResizableTextView, so bind needs no
 * child lookup and can never report a missing id; inflate works as in the other holders, inflating
 * and then calling bind.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import landaZo.core.R;
import landaZo.core.view.ResizableTextView;

public final class LandazoCoreItemCommentTextBinding implements ViewBinding {
  @NonNull
  private final ResizableTextView rootView;

  @NonNull
  public final ResizableTextView resizableTextView;

  private LandazoCoreItemCommentTextBinding(@NonNull ResizableTextView rootView,
      @NonNull ResizableTextView resizableTextView) {
    this.rootView = rootView;
    this.resizableTextView = resizableTextView;
  }

  @Override
  @NonNull
  public ResizableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemCommentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemCommentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landazo_core_item_comment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemCommentTextBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds, so without it a null root would
    // be stored in both fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and field are one object, so getRoot() and resizableTextView return the same view; a
    // root of any other type throws ClassCastException.
    ResizableTextView resizableTextView = (ResizableTextView) rootView;

    return new LandazoCoreItemCommentTextBinding((ResizableTextView) rootView, resizableTextView);
  }
}
