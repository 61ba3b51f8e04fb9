/*
 * Gives typed access to the comment moderation-status layout, an icon and a message text view
 * inside a LinearLayout root. inflate builds the tree and always hands it to bind. bind finds the
 * icon first and the message second, and returns a binding only when both exist. Otherwise it
 * throws with the resource name of the first one absent.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreLayoutCommentModerationStatusesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView landazoCoreModerationStatusIcon;

  @NonNull
  public final AppCompatTextView landazoCoreModerationStatusMessage;

  private LandazoCoreLayoutCommentModerationStatusesBinding(@NonNull LinearLayout rootView,
                                                           @NonNull ImageView landazoCoreModerationStatusIcon,
                                                           @NonNull AppCompatTextView landazoCoreModerationStatusMessage) {
    this.rootView = rootView;
    this.landazoCoreModerationStatusIcon = landazoCoreModerationStatusIcon;
    this.landazoCoreModerationStatusMessage = landazoCoreModerationStatusMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreLayoutCommentModerationStatusesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreLayoutCommentModerationStatusesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the root take layout params from the
    // parent without being added to it. The addView below then attaches it, so a null parent is
    // only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.landazo_core_layout_comment_moderation_statuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreLayoutCommentModerationStatusesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.landazo_core_moderation_status_icon;
      ImageView landazoCoreModerationStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreModerationStatusIcon == null) {
        break missingId;
      }

      id = R.id.landazo_core_moderation_status_message;
      AppCompatTextView landazoCoreModerationStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreModerationStatusMessage == null) {
        break missingId;
      }

      return new LandazoCoreLayoutCommentModerationStatusesBinding((LinearLayout) rootView,
          landazoCoreModerationStatusIcon, landazoCoreModerationStatusMessage);
    }
    // Reached only through a break, while id holds the view that was not found; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
