/*
 * Gives typed access to the comment labels layout: a FlowLayout container and a guideline text
 * view under a ConstraintLayout root. The inflate overloads create the tree and hand it to bind.
 * bind resolves both children by id in that order and throws NullPointerException naming the first
 * one missing. If the root is some other type, its cast throws ClassCastException.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;

import landaZo.core.R;

public final class LandazoCoreLayoutCommentLabelsContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The flow container from the layout; this binding only holds it and adds no children to it.
   */
  @NonNull
  public final FlowLayout landazoCoreFlLabelsContainer;

  @NonNull
  public final AppCompatTextView landazoCoreTvGuidelineText;

  private LandazoCoreLayoutCommentLabelsContainerBinding(@NonNull ConstraintLayout rootView,
                                                        @NonNull FlowLayout landazoCoreFlLabelsContainer,
                                                        @NonNull AppCompatTextView landazoCoreTvGuidelineText) {
    this.rootView = rootView;
    this.landazoCoreFlLabelsContainer = landazoCoreFlLabelsContainer;
    this.landazoCoreTvGuidelineText = landazoCoreTvGuidelineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreLayoutCommentLabelsContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root comes back detached
    // and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreLayoutCommentLabelsContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landazo_core_layout_comment_labels_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreLayoutCommentLabelsContainerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block instead of nested ifs: any failed lookup jumps past the return to the throw,
    // with id still set to the lookup that failed. For example, if only the text view is missing,
    // id is the guideline text id.
    missingId: {
      id = R.id.landazo_core_fl_labels_container;
      FlowLayout landazoCoreFlLabelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreFlLabelsContainer == null) {
        break missingId;
      }

      id = R.id.landazo_core_tv_guideline_text;
      AppCompatTextView landazoCoreTvGuidelineText = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreTvGuidelineText == null) {
        break missingId;
      }

      return new LandazoCoreLayoutCommentLabelsContainerBinding((ConstraintLayout) rootView,
          landazoCoreFlLabelsContainer, landazoCoreTvGuidelineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
