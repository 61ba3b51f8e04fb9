/*
 * Binds the vote button layout: a FrameLayout root holding a VoteBubble and a
 * CheckableImageButton. inflate builds the views and passes the root to bind. bind looks up the
 * bubble and then the icon by ID and creates the binding only when both are found. Otherwise it
 * throws a NullPointerException naming the first missing ID.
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
import landaZo.core.view.CheckableImageButton;
import landaZo.core.view.rankview.VoteBubble;

public final class LandazoCoreBtnVoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VoteBubble bubble;

  @NonNull
  public final CheckableImageButton icon;

  /**
   * The constructor is private, so bind is the only path to a binding.
   */
  private LandazoCoreBtnVoteBinding(@NonNull FrameLayout rootView, @NonNull VoteBubble bubble,
      @NonNull CheckableImageButton icon) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreBtnVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreBtnVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so parent supplies only layout parameters. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.landazo_core_btn_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreBtnVoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break here leaves id holding the ID of the lookup that failed, which the code after the
    // block resolves.
    missingId: {
      id = R.id.bubble;
      VoteBubble bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.icon;
      // This lookup is skipped when the bubble is missing, so only the first absent view is
      // reported.
      CheckableImageButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups pass. Any other root type throws
      // ClassCastException.
      return new LandazoCoreBtnVoteBinding((FrameLayout) rootView, bubble, icon);
    }
    // Produces the package:type/entry resource name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
