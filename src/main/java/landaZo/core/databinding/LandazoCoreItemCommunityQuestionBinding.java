/*
 * Binds the regular community question layout. Its LinearLayout root doubles as
 * questionRegularLayout, and one question text view is found by id below it. inflate inflates the
 * layout and calls bind. bind throws a NullPointerException naming the id if the text is absent.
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

public final class LandazoCoreItemCommunityQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, so this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout questionRegularLayout;

  @NonNull
  public final TextView landazoCoreCommunityQuestion;

  private LandazoCoreItemCommunityQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout questionRegularLayout,
      @NonNull TextView landazoCoreCommunityQuestion) {
    this.rootView = rootView;
    this.questionRegularLayout = questionRegularLayout;
    this.landazoCoreCommunityQuestion = landazoCoreCommunityQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemCommunityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemCommunityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added manually only when asked; true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.landazo_core_item_community_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemCommunityQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself needs no lookup, because findChildViewById only searches below the root.
      // The cast runs before any id check, so a non-LinearLayout root fails with
      // ClassCastException rather than a missing-id message.
      LinearLayout questionRegularLayout = (LinearLayout) rootView;
      id = R.id.landazo_core_community_question;
      // The question text id is shared with the compact question layout.
      TextView landazoCoreCommunityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCommunityQuestion == null) {
        break missingId;
      }

      return new LandazoCoreItemCommunityQuestionBinding((LinearLayout) rootView,
          questionRegularLayout, landazoCoreCommunityQuestion);
    }
    // Names the missing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
