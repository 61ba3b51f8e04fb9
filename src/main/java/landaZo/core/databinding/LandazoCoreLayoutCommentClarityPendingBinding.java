/*
 * Holds a typed reference to the single text view of the pending comment layout, rooted at a
 * LinearLayout. inflate creates the layout and passes its root to bind, which finds the text view
 * by id before building the binding. The binding sets neither the text nor its link; callers do
 * that through the field.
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
 * The clarity text of a pending comment, ending with the community guidelines link.
 */
public final class LandazoCoreLayoutCommentClarityPendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reasonCommunityGuidelinesTv;

  private LandazoCoreLayoutCommentClarityPendingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reasonCommunityGuidelinesTv) {
    this.rootView = rootView;
    this.reasonCommunityGuidelinesTv = reasonCommunityGuidelinesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreLayoutCommentClarityPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreLayoutCommentClarityPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landazo_core_layout_comment_clarity_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreLayoutCommentClarityPendingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view the labeled block has one exit; if this lookup fails, id already
      // holds this id for the error message.
      id = R.id.reasonCommunityGuidelinesTv;
      TextView reasonCommunityGuidelinesTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonCommunityGuidelinesTv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new LandazoCoreLayoutCommentClarityPendingBinding((LinearLayout) rootView,
          reasonCommunityGuidelinesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
