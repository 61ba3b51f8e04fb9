/*
 * Binds the comment clarity status screen. inflate loads its layout and hands the root to bind,
 * which casts the root and then looks up the included toolbar, the close button and the two
 * containers in that order. An instance is built only when all of them are present. A missing
 * child ends the lookups at the first absent one and throws a NullPointerException naming its
 * resource id.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

/**
 * Binding for the comment clarity status screen. landazoCoreClarityRoot and rootView are the same
 * FrameLayout, and the other fields are found beneath it.
 */
public final class LandazoCoreFragmentCommentClarityStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Assigned from the root itself in bind, so it cannot take the missing-view path; it only
   * requires the root to be a FrameLayout.
   */
  @NonNull
  public final FrameLayout landazoCoreClarityRoot;

  /**
   * Nested binding for the included toolbar. Its bind may throw if views are missing inside that
   * layout.
   */
  @NonNull
  public final LandazoCoreClarityToolbarBinding landazoCoreClarityToolbar;

  @NonNull
  public final Button landazoCoreCloseBtn;

  @NonNull
  public final ConstraintLayout landazoCoreCommentClarityContainer;

  @NonNull
  public final ScrollView landazoCoreStatusContainer;

  private LandazoCoreFragmentCommentClarityStatusBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout landazoCoreClarityRoot,
      @NonNull LandazoCoreClarityToolbarBinding landazoCoreClarityToolbar,
      @NonNull Button landazoCoreCloseBtn,
      @NonNull ConstraintLayout landazoCoreCommentClarityContainer,
      @NonNull ScrollView landazoCoreStatusContainer) {
    this.rootView = rootView;
    this.landazoCoreClarityRoot = landazoCoreClarityRoot;
    this.landazoCoreClarityToolbar = landazoCoreClarityToolbar;
    this.landazoCoreCloseBtn = landazoCoreCloseBtn;
    this.landazoCoreCommentClarityContainer = landazoCoreCommentClarityContainer;
    this.landazoCoreStatusContainer = landazoCoreStatusContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreFragmentCommentClarityStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreFragmentCommentClarityStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned. The parent only shapes its layout
    // params and is added to by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.landazo_core_fragment_comment_clarity_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreFragmentCommentClarityStatusBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view exception.
      FrameLayout landazoCoreClarityRoot = (FrameLayout) rootView;

      id = R.id.landazo_core_clarity_toolbar;
      View landazoCoreClarityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreClarityToolbar == null) {
        break missingId;
      }
      LandazoCoreClarityToolbarBinding binding_landazoCoreClarityToolbar = LandazoCoreClarityToolbarBinding.bind(landazoCoreClarityToolbar);

      // If the toolbar was found but the close button is missing, id now holds
      // R.id.landazo_core_close_btn, and the message names that entry rather than the toolbar.
      id = R.id.landazo_core_close_btn;
      Button landazoCoreCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCloseBtn == null) {
        break missingId;
      }

      id = R.id.landazo_core_comment_clarity_container;
      ConstraintLayout landazoCoreCommentClarityContainer = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCommentClarityContainer == null) {
        break missingId;
      }

      id = R.id.landazo_core_status_container;
      ScrollView landazoCoreStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreStatusContainer == null) {
        break missingId;
      }

      return new LandazoCoreFragmentCommentClarityStatusBinding((FrameLayout) rootView,
          landazoCoreClarityRoot, binding_landazoCoreClarityToolbar, landazoCoreCloseBtn,
          landazoCoreCommentClarityContainer, landazoCoreStatusContainer);
    }
    // Runs only after a break, and turns the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
