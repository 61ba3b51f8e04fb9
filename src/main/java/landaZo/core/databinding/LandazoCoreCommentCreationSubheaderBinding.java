/*
 * Holds the comment-creation subheader layout's root and its one required label. inflate always
 * ends in bind, which casts the root to ConstraintLayout, looks up tvLabel and builds the
 * instance; an absent label throws NullPointerException carrying the ID's resource name.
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

import landaZo.core.R;

/**
 * Binding for landazo_core_comment_creation_subheader; its root view also serves as subheaderWrite.
 */
public final class LandazoCoreCommentCreationSubheaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout subheaderWrite;

  @NonNull
  public final TextView tvLabel;

  private LandazoCoreCommentCreationSubheaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout subheaderWrite, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.subheaderWrite = subheaderWrite;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreCommentCreationSubheaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the inflater does not apply the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreCommentCreationSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the inflated layout, not the parent, is what bind
    // receives; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.landazo_core_comment_creation_subheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreCommentCreationSubheaderBinding bind(@NonNull View rootView) {
    // Casting before the lookup means a wrong root type throws ClassCastException even when
    // tvLabel exists.
    ConstraintLayout subheaderWrite = (ConstraintLayout) rootView;

    int id = R.id.tvLabel;
    TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
    if (tvLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // subheaderWrite and rootView are the same object.
    return new LandazoCoreCommentCreationSubheaderBinding((ConstraintLayout) rootView,
        subheaderWrite, tvLabel);
  }
}
