/*
 * Binds a small layout with a LinearLayout root and a single TextView, found by id in bind. It
 * throws with the resource name if that view is missing. The inflate overloads create the tree and
 * end in bind.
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

public final class LandazoCoreItemAuthorizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView landazoCoreLoginPromptTv;

  private LandazoCoreItemAuthorizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView landazoCoreLoginPromptTv) {
    this.rootView = rootView;
    this.landazoCoreLoginPromptTv = landazoCoreLoginPromptTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreItemAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreItemAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. addView attaches the root afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.landazo_core_item_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreItemAuthorizeBinding bind(@NonNull View rootView) {
      // Keeps the looked-up id so the exception after the block can name it.
      int id;
    missingId: {
      TextView landazoCoreLoginPromptTv = ViewBindings.findChildViewById(rootView, id = R.id.landazo_core_login_prompt_tv);
      if (landazoCoreLoginPromptTv == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a non-LinearLayout root throws ClassCastException
      // here rather than the missing-view message.
      return new LandazoCoreItemAuthorizeBinding((LinearLayout) rootView, landazoCoreLoginPromptTv);
    }
    // With one lookup, the only name this message can carry is that of
    // landazo_core_login_prompt_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
