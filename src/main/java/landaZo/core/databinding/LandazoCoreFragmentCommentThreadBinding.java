/*
 * Connects the comment-thread layout to typed fields. inflate inflates the layout unattached,
 * optionally adds it to the parent, and calls bind. bind takes the root as clCommentThread, looks
 * up the other ids in a fixed order and wraps the two included layouts in their own bindings. It
 * throws NullPointerException naming the first id it cannot find.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

/**
 * Holds one reference to each id-bearing view of the comment thread layout, all non-null once bind
 * returns. errorView and landazoToolbar are bindings of included layouts.
 */
public final class LandazoCoreFragmentCommentThreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, so clCommentThread and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout clCommentThread;

  @NonNull
  public final LandazoCoreItemErrorBinding errorView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ViewFlipper listFlipper;

  @NonNull
  public final RecyclerView rvThread;

  @NonNull
  public final LandazoCoreLayoutToolbarBinding landazoToolbar;

  @NonNull
  public final SwipeRefreshLayout srThread;

  private LandazoCoreFragmentCommentThreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommentThread, @NonNull LandazoCoreItemErrorBinding errorView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ViewFlipper listFlipper,
      @NonNull RecyclerView rvThread, @NonNull LandazoCoreLayoutToolbarBinding landazoToolbar,
      @NonNull SwipeRefreshLayout srThread) {
    this.rootView = rootView;
    this.clCommentThread = clCommentThread;
    this.errorView = errorView;
    this.fragmentContainer = fragmentContainer;
    this.listFlipper = listFlipper;
    this.rvThread = rvThread;
    this.landazoToolbar = landazoToolbar;
    this.srThread = srThread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreFragmentCommentThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreFragmentCommentThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landazo_core_fragment_comment_thread, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants include errorView, fragment_container,
   * listFlipper, rvThread, landazo_toolbar and srThread.
   */
  @NonNull
  public static LandazoCoreFragmentCommentThreadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast, not looked up, because findChildViewById does not match the root itself.
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      ConstraintLayout clCommentThread = (ConstraintLayout) rootView;

      // id is reassigned before each lookup, so after a break it names the view that was not
      // found.
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The error view is an included layout, so it is exposed through its own binding.
      LandazoCoreItemErrorBinding binding_errorView = LandazoCoreItemErrorBinding.bind(errorView);

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.listFlipper;
      ViewFlipper listFlipper = ViewBindings.findChildViewById(rootView, id);
      if (listFlipper == null) {
        break missingId;
      }

      id = R.id.rvThread;
      RecyclerView rvThread = ViewBindings.findChildViewById(rootView, id);
      if (rvThread == null) {
        break missingId;
      }

      id = R.id.landazo_toolbar;
      View landazoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (landazoToolbar == null) {
        break missingId;
      }
      // The toolbar is also an included layout and is wrapped the same way as errorView.
      LandazoCoreLayoutToolbarBinding binding_landazoToolbar = LandazoCoreLayoutToolbarBinding.bind(landazoToolbar);

      id = R.id.srThread;
      SwipeRefreshLayout srThread = ViewBindings.findChildViewById(rootView, id);
      if (srThread == null) {
        break missingId;
      }

      return new LandazoCoreFragmentCommentThreadBinding((ConstraintLayout) rootView,
          clCommentThread, binding_errorView, fragmentContainer, listFlipper, rvThread,
          binding_landazoToolbar, srThread);
    }
    // Only reached through a break. The first missing id in lookup order is reported, and any
    // later missing ids are not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
