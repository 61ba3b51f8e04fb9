/*
 * Wraps a layout whose root is itself a ResizableTextView, so the binding holds just that view and
 * bind does no child lookups. Both inflate overloads build the view and hand it to bind.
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

public final class LandazoCoreLayoutTextContentBinding implements ViewBinding {
  @NonNull
  private final ResizableTextView rootView;

  private LandazoCoreLayoutTextContentBinding(@NonNull ResizableTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ResizableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreLayoutTextContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreLayoutTextContentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root, which bind casts.
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.landazo_core_layout_text_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreLayoutTextContentBinding bind(@NonNull View rootView) {
    // With no children to find, the only checks are this null test and the cast below, which
    // throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LandazoCoreLayoutTextContentBinding((ResizableTextView) rootView);
  }
}
