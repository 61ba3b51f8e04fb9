/*
 * Connects a layout with a ConstraintLayout root and a single FragmentContainerView to typed
 * fields. inflate inflates the layout unattached, optionally adds it to the parent, and calls
 * bind. bind finds the container beneath the root, or throws NullPointerException naming its id.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreFragmentPreconversationCompactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FragmentContainerView found beneath the root, never the root itself, because
   * findChildViewById searches only the root's descendants.
   */
  @NonNull
  public final FragmentContainerView landazoCorePreconversationCompact;

  private LandazoCoreFragmentPreconversationCompactBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView landazoCorePreconversationCompact) {
    this.rootView = rootView;
    this.landazoCorePreconversationCompact = landazoCorePreconversationCompact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreFragmentPreconversationCompactBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreFragmentPreconversationCompactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. Attaching is done separately below, so the
    // returned view is the inflated root.
    View root = inflater.inflate(R.layout.landazo_core_fragment_preconversation_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with landazo_core_preconversation_compact beneath it.
   */
  @NonNull
  public static LandazoCoreFragmentPreconversationCompactBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id can hold nothing but landazo_core_preconversation_compact when the
    // block is left by the break.
    missingId: {
      id = R.id.landazo_core_preconversation_compact;
      FragmentContainerView landazoCorePreconversationCompact = ViewBindings.findChildViewById(rootView, id);
      if (landazoCorePreconversationCompact == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of another type throws
      // ClassCastException here.
      return new LandazoCoreFragmentPreconversationCompactBinding((ConstraintLayout) rootView,
          landazoCorePreconversationCompact);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
