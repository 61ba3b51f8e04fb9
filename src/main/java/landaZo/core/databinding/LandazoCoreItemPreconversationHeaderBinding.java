/*
 * Binds the regular pre-conversation header. inflate builds the ConstraintLayout tree, and bind
 * resolves the online-viewers counter and two TextViews before building the binding. The counter
 * is a project view class, so its type must match the layout or the lookup fails with a cast
 * error. A missing view ends in one NullPointerException naming its id.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.view.onlineusersviewingcounter.OnlineViewingUsersCounterView;
import landaZo.core.R;

/**
 * The regular pre-conversation header: title, comment count and online viewers.
 */
public final class LandazoCoreItemPreconversationHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OnlineViewingUsersCounterView landazoCoreOnlineViewingUsers;

  @NonNull
  public final TextView landazoCoreTextCommentsCount;

  @NonNull
  public final TextView landazoCoreTextView;

  private LandazoCoreItemPreconversationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull OnlineViewingUsersCounterView landazoCoreOnlineViewingUsers,
      @NonNull TextView landazoCoreTextCommentsCount,
      @NonNull TextView landazoCoreTextView) {
    this.rootView = rootView;
    this.landazoCoreOnlineViewingUsers = landazoCoreOnlineViewingUsers;
    this.landazoCoreTextCommentsCount = landazoCoreTextCommentsCount;
    this.landazoCoreTextView = landazoCoreTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemPreconversationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemPreconversationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout root as the returned view; the parent only gives layout params
    // unless attachToParent requests addView.
    View root = inflater.inflate(R.layout.landazo_core_item_preconversation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemPreconversationHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The searches stop at the first miss, in the order counter, comment count, title. id holds
    // whichever one broke the block.
    missingId: {
      id = R.id.landazo_core_online_viewing_users;
      // A view of another class under this id throws ClassCastException from the hidden generic
      // cast instead of reaching the missing-id path.
      OnlineViewingUsersCounterView landazoCoreOnlineViewingUsers = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreOnlineViewingUsers == null) {
        break missingId;
      }

      id = R.id.landazo_core_text_comments_count;
      TextView landazoCoreTextCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreTextCommentsCount == null) {
        break missingId;
      }

      id = R.id.landazo_core_text_view;
      TextView landazoCoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new LandazoCoreItemPreconversationHeaderBinding((ConstraintLayout) rootView,
          landazoCoreOnlineViewingUsers,
          landazoCoreTextCommentsCount,
          landazoCoreTextView);
    }
    // The message gives the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
