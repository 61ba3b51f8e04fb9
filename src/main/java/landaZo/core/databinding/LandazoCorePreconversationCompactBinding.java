/*
 * Binds the compact pre-conversation layout into one immutable object. The object holds a
 * FrameLayout root, a container view, a ViewFlipper body and six included layouts. Each included
 * layout is wrapped by calling its own binding's bind on the view found under its include id.
 * inflate inflates without attaching, adds the view to parent only when asked, and delegates to
 * bind, so every entry point shares one lookup path. An instance is built only when all eight
 * lookups succeed.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;
import landaZo.core.view.PreConversationConstraintLayout;

/**
 * Binding for landazo_core_preconversation_compact. The root is a FrameLayout, and
 * preConversationContainer is a child found by id. Six included layouts are exposed as their own
 * bindings, not as raw views.
 */
public final class LandazoCorePreconversationCompactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The container is a child found by id, unlike the regular layout, where the container and the
   * root are one object.
   */
  @NonNull
  public final PreConversationConstraintLayout preConversationContainer;

  @NonNull
  public final ViewFlipper landazoCoreItemBody;

  /**
   * Each nested binding is built inside bind before this object exists. Its views are part of the
   * same tree as rootView, not copies.
   */
  @NonNull
  public final LandazoCoreItemPreconversationEmptyBinding landazoCoreItemEmpty;

  @NonNull
  public final LandazoCoreItemPreconversationEndedCompactBinding landazoCoreItemEnded;

  @NonNull
  public final LandazoCoreItemPreconversationErrorCompactBinding landazoCoreItemError;

  @NonNull
  public final LandazoCoreItemPreconversationHeaderCompactBinding landazoCoreItemHeaderCompact;

  @NonNull
  public final LandazoCoreItemPreconversationImageBinding landazoCoreItemImage;

  @NonNull
  public final LandazoCoreItemPreconversationTextBinding landazoCoreItemText;

  private LandazoCorePreconversationCompactBinding(@NonNull FrameLayout rootView,
      @NonNull PreConversationConstraintLayout preConversationContainer,
      @NonNull ViewFlipper landazoCoreItemBody,
      @NonNull LandazoCoreItemPreconversationEmptyBinding landazoCoreItemEmpty,
      @NonNull LandazoCoreItemPreconversationEndedCompactBinding landazoCoreItemEnded,
      @NonNull LandazoCoreItemPreconversationErrorCompactBinding landazoCoreItemError,
      @NonNull LandazoCoreItemPreconversationHeaderCompactBinding landazoCoreItemHeaderCompact,
      @NonNull LandazoCoreItemPreconversationImageBinding landazoCoreItemImage,
      @NonNull LandazoCoreItemPreconversationTextBinding landazoCoreItemText) {
    this.rootView = rootView;
    this.preConversationContainer = preConversationContainer;
    this.landazoCoreItemBody = landazoCoreItemBody;
    this.landazoCoreItemEmpty = landazoCoreItemEmpty;
    this.landazoCoreItemEnded = landazoCoreItemEnded;
    this.landazoCoreItemError = landazoCoreItemError;
    this.landazoCoreItemHeaderCompact = landazoCoreItemHeaderCompact;
    this.landazoCoreItemImage = landazoCoreItemImage;
    this.landazoCoreItemText = landazoCoreItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCorePreconversationCompactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params, so the
    // caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCorePreconversationCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes become layout params; the view is
    // attached separately and only on request.
    View root = inflater.inflate(R.layout.landazo_core_preconversation_compact, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, which is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandazoCorePreconversationCompactBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // The ids are checked in field order, and the first absent one ends the block. For example, if
    // landazo_core_item_error is missing, id still holds that value when the error is built, and
    // the views after it are never looked up.
    missingId: {
      id = R.id.preConversationContainer;
      // findChildViewById searches below rootView, not rootView itself, so this container must be
      // a descendant of the root.
      PreConversationConstraintLayout preConversationContainer = ViewBindings.findChildViewById(rootView, id);
      if (preConversationContainer == null) {
        break missingId;
      }

      id = R.id.landazo_core_item_body;
      // If a view with this id is not a ViewFlipper, the assignment throws ClassCastException,
      // because findChildViewById casts its result to the target type.
      ViewFlipper landazoCoreItemBody = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreItemBody == null) {
        break missingId;
      }

      id = R.id.landazo_core_item_empty;
      // Included layouts are fetched as plain View because only their nested bind needs a concrete
      // type.
      View landazoCoreItemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreItemEmpty == null) {
        break missingId;
      }
      // The nested bind runs at once, before the next outer id is looked up. Anything it throws
      // stops this method, and the later views are never checked.
      LandazoCoreItemPreconversationEmptyBinding binding_landazoCoreItemEmpty = LandazoCoreItemPreconversationEmptyBinding.bind(landazoCoreItemEmpty);

      id = R.id.landazo_core_item_ended;
      View landazoCoreItemEnded = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreItemEnded == null) {
        break missingId;
      }
      LandazoCoreItemPreconversationEndedCompactBinding binding_landazoCoreItemEnded = LandazoCoreItemPreconversationEndedCompactBinding.bind(landazoCoreItemEnded);

      id = R.id.landazo_core_item_error;
      View landazoCoreItemError = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreItemError == null) {
        break missingId;
      }
      LandazoCoreItemPreconversationErrorCompactBinding binding_landazoCoreItemError = LandazoCoreItemPreconversationErrorCompactBinding.bind(landazoCoreItemError);

      id = R.id.landazo_core_item_header_compact;
      View landazoCoreItemHeaderCompact = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreItemHeaderCompact == null) {
        break missingId;
      }
      // The header is bound before image and text, so a failure inside the header binding hides
      // any problem in those two.
      LandazoCoreItemPreconversationHeaderCompactBinding binding_landazoCoreItemHeaderCompact = LandazoCoreItemPreconversationHeaderCompactBinding.bind(landazoCoreItemHeaderCompact);

      id = R.id.landazo_core_item_image;
      View landazoCoreItemImage = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreItemImage == null) {
        break missingId;
      }
      LandazoCoreItemPreconversationImageBinding binding_landazoCoreItemImage = LandazoCoreItemPreconversationImageBinding.bind(landazoCoreItemImage);

      id = R.id.landazo_core_item_text;
      View landazoCoreItemText = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreItemText == null) {
        break missingId;
      }
      // This is the last nested bind. When it returns, all eight required views have been found.
      LandazoCoreItemPreconversationTextBinding binding_landazoCoreItemText = LandazoCoreItemPreconversationTextBinding.bind(landazoCoreItemText);

      // The FrameLayout cast comes last. A root of another type passes every lookup and then fails
      // here with ClassCastException, not with the missing-view error.
      return new LandazoCorePreconversationCompactBinding((FrameLayout) rootView,
          preConversationContainer, landazoCoreItemBody, binding_landazoCoreItemEmpty,
          binding_landazoCoreItemEnded, binding_landazoCoreItemError, binding_landazoCoreItemHeaderCompact,
          binding_landazoCoreItemImage, binding_landazoCoreItemText);
    }
    // id holds the failed lookup's value. For example, if only landazo_core_item_text is absent,
    // seven lookups pass and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
