/*
 * Binds the sample fragment layout, whose LinearLayoutCompat root holds a Button and a TextView
 * that callers reach through public fields. The inflate overloads create the view tree and hand it
 * to bind. bind checks both ids in turn and throws a NullPointerException naming the first one
 * that is absent.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;

public final class LandazoCoreFragmentSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button navigateConversationFragmentButton;

  @NonNull
  public final TextView sampleFragmentTextView;

  /**
   * The constructor is private, so bind is the only way to build an instance, and both views have
   * already been checked for null by then.
   */
  private LandazoCoreFragmentSampleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button navigateConversationFragmentButton,
      @NonNull TextView sampleFragmentTextView) {
    this.rootView = rootView;
    this.navigateConversationFragmentButton = navigateConversationFragmentButton;
    this.sampleFragmentTextView = sampleFragmentTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCoreFragmentSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreFragmentSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is added with addView only when
    // attachToParent is set, and bind then runs on it.
    View root = inflater.inflate(R.layout.landazo_core_fragment_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCoreFragmentSampleBinding bind(@NonNull View rootView) {
      // Set before each lookup, so a break from the block leaves the id of the view that was not
      // found.
      int id;
    missingId: {
        
      Button navigateConversationFragmentButton = ViewBindings.findChildViewById(rootView, id = R.id.navigate_conversation_fragment_button);
      if (navigateConversationFragmentButton == null) {
        break missingId;
      }

      TextView sampleFragmentTextView = ViewBindings.findChildViewById(rootView, id = R.id.sample_fragment_text_view);
      if (sampleFragmentTextView == null) {
        break missingId;
      }

      // The root is cast only after both lookups have succeeded. A root that is not a
      // LinearLayoutCompat throws ClassCastException at this point.
      return new LandazoCoreFragmentSampleBinding((LinearLayoutCompat) rootView,
          navigateConversationFragmentButton, sampleFragmentTextView);
    }
    // For example, if the button is found but sample_fragment_text_view is not, id holds the text
    // view's id and the message ends with package:id/sample_fragment_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
