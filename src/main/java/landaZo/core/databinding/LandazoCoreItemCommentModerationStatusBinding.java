/*
 * Wraps the comment moderation status row so callers get its icon and message views as typed
 * fields instead of looking them up by id each time. Both inflate methods inflate the layout and
 * hand the result to bind. bind resolves the two children by id and builds the holder through the
 * private constructor; a view inflated elsewhere can also be passed to bind directly. The root and
 * child references are final, so they stay fixed once the holder exists.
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

public final class LandazoCoreItemCommentModerationStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView landazoCoreModerationStatusIcon;

  @NonNull
  public final TextView landazoCoreModerationStatusMessage;

  private LandazoCoreItemCommentModerationStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView landazoCoreModerationStatusIcon,
      @NonNull TextView landazoCoreModerationStatusMessage) {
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
  public static LandazoCoreItemCommentModerationStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is left
    // detached, for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemCommentModerationStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params, and
    // the view is added here only when asked; passing true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.landazo_core_item_comment_moderation_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemCommentModerationStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.landazo_core_moderation_status_icon;
      ImageView landazoCoreModerationStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreModerationStatusIcon == null) {
        break missingId;
      }

      id = R.id.landazo_core_moderation_status_message;
      TextView landazoCoreModerationStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreModerationStatusMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after both id checks have passed.
      return new LandazoCoreItemCommentModerationStatusBinding((LinearLayout) rootView,
          landazoCoreModerationStatusIcon, landazoCoreModerationStatusMessage);
    }
    // Turns the id that failed into its full resource name in package:type/entry form, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
