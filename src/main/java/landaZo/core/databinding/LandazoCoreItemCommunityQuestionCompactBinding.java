/*
 * Binds the compact community question layout: a LinearLayout root with a MaterialCardView and a
 * question text view below it, both found by id. inflate inflates the layout and passes it to
 * bind. bind checks the card first, then the text, and throws naming the first one missing. Unlike
 * the regular variant, the question container here is a separate child view, not the root.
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

import com.google.android.material.card.MaterialCardView;

import landaZo.core.R;

public final class LandazoCoreItemCommunityQuestionCompactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant card found by id, not the root, so it differs from what getRoot() returns.
   */
  @NonNull
  public final MaterialCardView questionCompactLayout;

  @NonNull
  public final TextView landazoCoreCommunityQuestion;

  private LandazoCoreItemCommunityQuestionCompactBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView questionCompactLayout,
      @NonNull TextView landazoCoreCommunityQuestion) {
    this.rootView = rootView;
    this.questionCompactLayout = questionCompactLayout;
    this.landazoCoreCommunityQuestion = landazoCoreCommunityQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemCommunityQuestionCompactBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemCommunityQuestionCompactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; added below only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.landazo_core_item_community_question_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemCommunityQuestionCompactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.questionCompactLayout;
      // Checked before the text, so a layout missing both reports questionCompactLayout.
      MaterialCardView questionCompactLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionCompactLayout == null) {
        break missingId;
      }

      id = R.id.landazo_core_community_question;
      // Same id as in the regular question layout, so the text field plays the same role in both
      // holders.
      TextView landazoCoreCommunityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCommunityQuestion == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other type throws ClassCastException once both lookups
      // pass.
      return new LandazoCoreItemCommunityQuestionCompactBinding((LinearLayout) rootView,
          questionCompactLayout, landazoCoreCommunityQuestion);
    }
    // Expands the first failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
