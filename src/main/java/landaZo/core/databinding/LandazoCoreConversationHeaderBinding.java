/*
 * Binds the conversation header layout, whose LinearLayout root holds one required included
 * layout, R.id.articlePreview, exposed as a nested binding. inflate loads the layout and passes
 * its root to bind. bind finds the included view, binds it and constructs this class, or throws a
 * NullPointerException naming the id when it is absent.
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

public final class LandazoCoreConversationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same id as the articlePreview field of the conversation screen binding, but wrapped in a
   * different binding class.
   */
  @NonNull
  public final LandazoCoreLayoutArticlePreviewBinding articlePreview;

  private LandazoCoreConversationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LandazoCoreLayoutArticlePreviewBinding articlePreview) {
    this.rootView = rootView;
    this.articlePreview = articlePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreConversationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreConversationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching follows by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.landazo_core_conversation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreConversationHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.articlePreview;
      View articlePreview = ViewBindings.findChildViewById(rootView, id);
      if (articlePreview == null) {
        break missingId;
      }
      LandazoCoreLayoutArticlePreviewBinding binding_articlePreview = LandazoCoreLayoutArticlePreviewBinding.bind(articlePreview);

      // The cast requires a LinearLayout root; a root of any other type throws ClassCastException
      // here.
      return new LandazoCoreConversationHeaderBinding((LinearLayout) rootView, binding_articlePreview
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
