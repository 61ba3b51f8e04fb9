/*
 * Gives typed access to a LinearLayout that holds four reply line views. inflate builds it and
 * calls bind, which finds each line by id in order 1 to 4. bind returns the binding only when all
 * four exist; otherwise it throws, naming the first missing one. Both the full and the hidden
 * comment bindings call this class's bind on their reply_lines child, so an id change here affects
 * both.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreItemCommentLinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four lines are plain Views with no narrower type, so any widget class under these ids
   * passes bind.
   */
  @NonNull
  public final View replyLine1;

  @NonNull
  public final View replyLine2;

  @NonNull
  public final View replyLine3;

  @NonNull
  public final View replyLine4;

  private LandazoCoreItemCommentLinesBinding(@NonNull LinearLayout rootView,
      @NonNull View replyLine1, @NonNull View replyLine2, @NonNull View replyLine3,
      @NonNull View replyLine4) {
    this.rootView = rootView;
    this.replyLine1 = replyLine1;
    this.replyLine2 = replyLine2;
    this.replyLine3 = replyLine3;
    this.replyLine4 = replyLine4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemCommentLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemCommentLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always sees the LinearLayout root. parent is used for layout
    // params and is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.landazo_core_item_comment_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemCommentLinesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.reply_line_1;
      View replyLine1 = ViewBindings.findChildViewById(rootView, id);
      if (replyLine1 == null) {
        break missingId;
      }

      id = R.id.reply_line_2;
      View replyLine2 = ViewBindings.findChildViewById(rootView, id);
      if (replyLine2 == null) {
        break missingId;
      }

      id = R.id.reply_line_3;
      View replyLine3 = ViewBindings.findChildViewById(rootView, id);
      if (replyLine3 == null) {
        break missingId;
      }

      id = R.id.reply_line_4;
      View replyLine4 = ViewBindings.findChildViewById(rootView, id);
      if (replyLine4 == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, the type returned by getRoot.
      return new LandazoCoreItemCommentLinesBinding((LinearLayout) rootView, replyLine1, replyLine2,
          replyLine3, replyLine4);
    }
    // Example: if reply_line_1 and reply_line_2 exist but reply_line_3 does not, id is
    // R.id.reply_line_3 when the block is left, and the exception message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
