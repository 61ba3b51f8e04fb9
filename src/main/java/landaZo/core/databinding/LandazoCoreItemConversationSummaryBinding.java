/*
 * Binds the conversation summary layout, exposing two guidelines, a SortSpinner, a separator, an
 * OnlineViewingUsersCounterView and two text views under a ConstraintLayout root. inflate builds
 * the tree and passes it to bind, which resolves the children one by one, setting id before each
 * lookup so a failure can be reported by name. The linearLayout field is not looked up at all but
 * is the root itself, so it and getRoot return the same object.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;
import landaZo.core.view.SortSpinner;
import landaZo.core.view.onlineusersviewingcounter.OnlineViewingUsersCounterView;

public final class LandazoCoreItemConversationSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final SortSpinner spSorting;

  @NonNull
  public final View landazoCoreConversationInfoVerticalSeparator;

  @NonNull
  public final OnlineViewingUsersCounterView landazoCoreOnlineViewingUsers;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvSortBy;

  private LandazoCoreItemConversationSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout linearLayout, @NonNull SortSpinner spSorting,
      @NonNull View landazoCoreConversationInfoVerticalSeparator,
      @NonNull OnlineViewingUsersCounterView landazoCoreOnlineViewingUsers,
      @NonNull TextView tvCommentsCount, @NonNull TextView tvSortBy) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.linearLayout = linearLayout;
    this.spSorting = spSorting;
    this.landazoCoreConversationInfoVerticalSeparator = landazoCoreConversationInfoVerticalSeparator;
    this.landazoCoreOnlineViewingUsers = landazoCoreOnlineViewingUsers;
    this.tvCommentsCount = tvCommentsCount;
    this.tvSortBy = tvSortBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemConversationSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemConversationSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout params reach the root while the
    // boolean below decides whether it is added.
    View root = inflater.inflate(R.layout.landazo_core_item_conversation_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemConversationSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Six lookups run in a fixed order; the first that returns null breaks out with id set to it,
    // so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so the root's own field
      // comes from this cast; it runs once both guidelines are found, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.spSorting;
      // The generic lookup casts its result to SortSpinner at this assignment, so a view with this
      // id of another class throws ClassCastException instead of breaking out.
      SortSpinner spSorting = ViewBindings.findChildViewById(rootView, id);
      if (spSorting == null) {
        break missingId;
      }

      id = R.id.landazo_core_conversation_info_vertical_separator;
      View landazoCoreConversationInfoVerticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreConversationInfoVerticalSeparator == null) {
        break missingId;
      }

      id = R.id.landazo_core_online_viewing_users;
      OnlineViewingUsersCounterView landazoCoreOnlineViewingUsers = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreOnlineViewingUsers == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      TextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvSortBy;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      return new LandazoCoreItemConversationSummaryBinding((ConstraintLayout) rootView, guideline,
          guideline2, linearLayout, spSorting, landazoCoreConversationInfoVerticalSeparator,
          landazoCoreOnlineViewingUsers, tvCommentsCount, tvSortBy);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id
    // these resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
