/*
 * Binds the compact body for an ended conversation. inflate creates the LinearLayout tree and bind
 * resolves its one TextView. bind either returns a binding with both views or throws, so callers
 * never see a null field.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

/**
 * The compact pre-conversation body for an ended (read-only) conversation.
 */
public final class LandazoCoreItemPreconversationEndedCompactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView landazoCoreTextview;

  private LandazoCoreItemPreconversationEndedCompactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView landazoCoreTextview) {
    this.rootView = rootView;
    this.landazoCoreTextview = landazoCoreTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemPreconversationEndedCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemPreconversationEndedCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attach false keeps the returned view as the
    // layout root, and addView follows when asked.
    View root = inflater.inflate(R.layout.landazo_core_item_preconversation_ended_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemPreconversationEndedCompactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id name is also used by other compact bodies. The search covers only this root's
      // tree, so the same name in another layout does not clash.
      id = R.id.landazo_core_textview;
      TextView landazoCoreTextview = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreTextview == null) {
        break missingId;
      }

      return new LandazoCoreItemPreconversationEndedCompactBinding((LinearLayout) rootView,
          landazoCoreTextview);
    }
    // Reached only after a break, with id naming the TextView that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
