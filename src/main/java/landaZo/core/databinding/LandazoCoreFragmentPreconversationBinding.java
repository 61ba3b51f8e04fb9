/*
 * Connects a FrameLayout root that holds two included layouts, compact and regular, to typed
 * fields. bind requires both to be present and exposes each through its own binding, not as a raw
 * view. inflate inflates the layout unattached, optionally adds it to the parent, and calls bind.
 * A missing id raises NullPointerException naming that id.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreFragmentPreconversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This binding is built from the included view with id bindingCompact, and bindingRegular is
   * built the same way. Both are always set, whichever of the two the caller uses.
   */
  @NonNull
  public final LandazoCorePreconversationCompactBinding bindingCompact;

  @NonNull
  public final LandazoCorePreconversationRegularBinding bindingRegular;

  private LandazoCoreFragmentPreconversationBinding(@NonNull FrameLayout rootView,
      @NonNull LandazoCorePreconversationCompactBinding bindingCompact,
      @NonNull LandazoCorePreconversationRegularBinding bindingRegular) {
    this.rootView = rootView;
    this.bindingCompact = bindingCompact;
    this.bindingRegular = bindingRegular;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreFragmentPreconversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreFragmentPreconversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landazo_core_fragment_preconversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout with both bindingCompact and bindingRegular beneath it.
   */
  @NonNull
  public static LandazoCoreFragmentPreconversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The compact view is checked first. If both are missing, only bindingCompact appears in the
      // message.
      id = R.id.bindingCompact;
      View bindingCompact = ViewBindings.findChildViewById(rootView, id);
      if (bindingCompact == null) {
        break missingId;
      }
      LandazoCorePreconversationCompactBinding binding_bindingCompact = LandazoCorePreconversationCompactBinding.bind(bindingCompact);

      id = R.id.bindingRegular;
      View bindingRegular = ViewBindings.findChildViewById(rootView, id);
      if (bindingRegular == null) {
        break missingId;
      }
      LandazoCorePreconversationRegularBinding binding_bindingRegular = LandazoCorePreconversationRegularBinding.bind(bindingRegular);

      // The cast to FrameLayout runs only after both lookups succeed, so a root of the wrong type
      // fails here with ClassCastException.
      return new LandazoCoreFragmentPreconversationBinding((FrameLayout) rootView,
          binding_bindingCompact, binding_bindingRegular);
    }
    // id is the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
