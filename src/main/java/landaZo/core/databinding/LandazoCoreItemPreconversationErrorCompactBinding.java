/*
 * Binds the compact body shown after a failed load. inflate builds the LinearLayout tree and bind
 * finds the button by id. The button field is typed TextView, so click handling is set on a plain
 * TextView. A missing button ends in a NullPointerException that names its id.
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
 * The compact pre-conversation body for a failed load, with its retry text button.
 */
public final class LandazoCoreItemPreconversationErrorCompactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView landazoCoreItemPreConversationErrorButton;

  private LandazoCoreItemPreconversationErrorCompactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView landazoCoreItemPreConversationErrorButton) {
    this.rootView = rootView;
    this.landazoCoreItemPreConversationErrorButton = landazoCoreItemPreConversationErrorButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemPreconversationErrorCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemPreconversationErrorCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root for bind to cast; the parent only provides
    // layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.landazo_core_item_preconversation_error_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemPreconversationErrorCompactBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before the lookup, so the exception after the labeled block can name it
    // when the button is absent.
    missingId: {
      id = R.id.landazo_core_item_pre_conversation_error_button;
      TextView landazoCoreItemPreConversationErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreItemPreConversationErrorButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LandazoCoreItemPreconversationErrorCompactBinding((LinearLayout) rootView,
          landazoCoreItemPreConversationErrorButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
