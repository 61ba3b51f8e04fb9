/*
 * Binds the live indicator layout: a LinearLayout root with a separator View, two TextViews and a
 * TypingView. inflate inflates the layout and passes the root to bind, which resolves the four
 * children in field order, setting id before each lookup. A null result breaks out of the labeled
 * block and the id is turned into a resource name for the NullPointerException; when all four are
 * found the binding is built around them.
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
import landaZo.core.view.typingview.TypingView;

public final class LandazoCoreItemLiveIndicatorAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View landazoCoreConversationInfoVerticalSeparator;

  @NonNull
  public final TextView landazoCoreTextBlitz;

  @NonNull
  public final TextView landazoCoreTextTypingCount;

  @NonNull
  public final TypingView landazoCoreTextTypingView;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private LandazoCoreItemLiveIndicatorAllBinding(@NonNull LinearLayout rootView,
      @NonNull View landazoCoreConversationInfoVerticalSeparator,
      @NonNull TextView landazoCoreTextBlitz, @NonNull TextView landazoCoreTextTypingCount,
      @NonNull TypingView landazoCoreTextTypingView) {
    this.rootView = rootView;
    this.landazoCoreConversationInfoVerticalSeparator = landazoCoreConversationInfoVerticalSeparator;
    this.landazoCoreTextBlitz = landazoCoreTextBlitz;
    this.landazoCoreTextTypingCount = landazoCoreTextTypingCount;
    this.landazoCoreTextTypingView = landazoCoreTextTypingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemLiveIndicatorAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemLiveIndicatorAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.landazo_core_item_live_indicator_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemLiveIndicatorAllBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If several children are missing, only the first in this order is reported:
    // landazoCoreConversationInfoVerticalSeparator, landazoCoreTextBlitz,
    // landazoCoreTextTypingCount, landazoCoreTextTypingView.
    missingId: {
      id = R.id.landazoCoreConversationInfoVerticalSeparator;
      View landazoCoreConversationInfoVerticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreConversationInfoVerticalSeparator == null) {
        break missingId;
      }

      id = R.id.landazoCoreTextBlitz;
      TextView landazoCoreTextBlitz = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreTextBlitz == null) {
        break missingId;
      }

      id = R.id.landazoCoreTextTypingCount;
      TextView landazoCoreTextTypingCount = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreTextTypingCount == null) {
        break missingId;
      }

      id = R.id.landazoCoreTextTypingView;
      // The generic lookup casts its result to TypingView at this assignment, so a view with this
      // id of another class throws ClassCastException instead of breaking out.
      TypingView landazoCoreTextTypingView = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreTextTypingView == null) {
        break missingId;
      }

      // Root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new LandazoCoreItemLiveIndicatorAllBinding((LinearLayout) rootView,
          landazoCoreConversationInfoVerticalSeparator, landazoCoreTextBlitz,
          landazoCoreTextTypingCount, landazoCoreTextTypingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
