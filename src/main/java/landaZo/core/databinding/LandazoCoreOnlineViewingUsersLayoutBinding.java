/*
 * Binds the online-users layout, one image view and one text view under a ConstraintLayout root,
 * into a single immutable object. inflate always inflates without attaching, adds the view to
 * parent only when asked, and then delegates to bind. Both entry points therefore run the same
 * lookups and raise the same missing-view error.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

/**
 * Binding for landazo_core_online_viewing_users_layout. Both child views are required, and the root
 * must be a ConstraintLayout.
 */
public final class LandazoCoreOnlineViewingUsersLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewOnlineUsers;

  @NonNull
  public final TextView textViewOnlineUsers;

  private LandazoCoreOnlineViewingUsersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewOnlineUsers, @NonNull TextView textViewOnlineUsers) {
    this.rootView = rootView;
    this.imageViewOnlineUsers = imageViewOnlineUsers;
    this.textViewOnlineUsers = textViewOnlineUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreOnlineViewingUsersLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so the
    // caller supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreOnlineViewingUsersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can build layout params from the root's attributes; attaching is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.landazo_core_online_viewing_users_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreOnlineViewingUsersLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The image is looked up first, so if both views are absent the error names
      // imageViewOnlineUsers and the text view is never searched for.
      id = R.id.imageViewOnlineUsers;
      ImageView imageViewOnlineUsers = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOnlineUsers == null) {
        break missingId;
      }

      id = R.id.textViewOnlineUsers;
      // A view with this id that is not a TextView fails at this assignment with
      // ClassCastException, because findChildViewById casts its result to the target type.
      TextView textViewOnlineUsers = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnlineUsers == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException rather than with the missing-view error.
      return new LandazoCoreOnlineViewingUsersLayoutBinding((ConstraintLayout) rootView,
          imageViewOnlineUsers, textViewOnlineUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
