/*
 * Binds the regular pre-conversation layout into one immutable object. The object holds eight raw
 * child views and ten nested bindings for included layouts. inflate inflates the layout without
 * attaching it, optionally adds it to parent, and delegates to bind. bind looks up each id in
 * field order, calls the included layout's own bind right after its view is found, and throws with
 * the first id that is missing. preConversationContainer is taken from the root by cast rather
 * than by lookup. An instance exists only for a fully resolved tree, so every public field is
 * non-null.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import landaZo.core.R;
import landaZo.core.view.LiveIndicatorLayout;
import landaZo.core.view.PreConversationConstraintLayout;
import landaZo.core.view.filtertabs.FilterTabsView;

/**
 * Binding for landazo_core_preconversation_regular. The root is a PreConversationConstraintLayout
 * that also serves as preConversationContainer. Of the 19 public fields, 18 come from id lookups
 * and one is the root.
 */
public final class LandazoCorePreconversationRegularBinding implements ViewBinding {
  @NonNull
  private final PreConversationConstraintLayout rootView;

  /**
   * Ten fields hold nested bindings, each wrapping the view found under an include id and built by
   * that binding's own bind.
   */
  @NonNull
  public final LandazoCoreItemCommunityGuidelinesCompactBinding communityGuidelinesCompact;

  /**
   * communityGuidelinesContainer and communityQuestionContainer are raw LinearLayouts found by
   * their own ids. They are separate from the nested bindings for the compact and regular
   * guideline and question views.
   */
  @NonNull
  public final LinearLayout communityGuidelinesContainer;

  @NonNull
  public final LandazoCoreItemCommunityGuidelinesBinding communityGuidelinesRegular;

  @NonNull
  public final LandazoCoreItemCommunityQuestionCompactBinding communityQuestionCompact;

  @NonNull
  public final LinearLayout communityQuestionContainer;

  /**
   * Holds the same reference as rootView, because bind casts the root instead of looking it up;
   * findChildViewById would not find the root itself.
   */
  @NonNull
  public final PreConversationConstraintLayout preConversationContainer;

  @NonNull
  public final AppCompatButton landazoCoreButtonShowComments;

  @NonNull
  public final FilterTabsView landazoCoreFilterTabs;

  @NonNull
  public final LandazoCoreItemPreconversationFooterBinding landazoCoreFooter;

  @NonNull
  public final LandazoCoreItemCommunityQuestionBinding landazoCoreItemCommunityQuestion;

  @NonNull
  public final LandazoCoreItemPreconversationHeaderBinding landazoCoreItemHeader;

  @NonNull
  public final LandazoCoreItemCommentAddBinding landazoCoreLayoutAddComment;

  @NonNull
  public final LandazoCoreItemErrorBinding landazoCoreLayoutError;

  @NonNull
  public final LiveIndicatorLayout landazoCoreLayoutRealTime;

  @NonNull
  public final RecyclerView landazoCoreList;

  @NonNull
  public final LandazoCoreItemAuthorizeBinding landazoCoreLoginPromptView;

  /**
   * Both ad FrameLayouts are required, so a layout that omits either one makes bind throw even if
   * the other is present.
   */
  @NonNull
  public final FrameLayout landazoCorePublisherAdView;

  @NonNull
  public final FrameLayout landazoCorePublisherWebAdView;

  @NonNull
  public final LandazoCoreItemConversationEndedBinding landazoCoreReadOnlyDisclaimer;

  private LandazoCorePreconversationRegularBinding(
      @NonNull PreConversationConstraintLayout rootView,
      @NonNull LandazoCoreItemCommunityGuidelinesCompactBinding communityGuidelinesCompact,
      @NonNull LinearLayout communityGuidelinesContainer,
      @NonNull LandazoCoreItemCommunityGuidelinesBinding communityGuidelinesRegular,
      @NonNull LandazoCoreItemCommunityQuestionCompactBinding communityQuestionCompact,
      @NonNull LinearLayout communityQuestionContainer,
      @NonNull PreConversationConstraintLayout preConversationContainer,
      @NonNull AppCompatButton landazoCoreButtonShowComments,
      @NonNull FilterTabsView landazoCoreFilterTabs,
      @NonNull LandazoCoreItemPreconversationFooterBinding landazoCoreFooter,
      @NonNull LandazoCoreItemCommunityQuestionBinding landazoCoreItemCommunityQuestion,
      @NonNull LandazoCoreItemPreconversationHeaderBinding landazoCoreItemHeader,
      @NonNull LandazoCoreItemCommentAddBinding landazoCoreLayoutAddComment,
      @NonNull LandazoCoreItemErrorBinding landazoCoreLayoutError,
      @NonNull LiveIndicatorLayout landazoCoreLayoutRealTime, @NonNull RecyclerView landazoCoreList,
      @NonNull LandazoCoreItemAuthorizeBinding landazoCoreLoginPromptView,
      @NonNull FrameLayout landazoCorePublisherAdView,
      @NonNull FrameLayout landazoCorePublisherWebAdView,
      @NonNull LandazoCoreItemConversationEndedBinding landazoCoreReadOnlyDisclaimer) {
    this.rootView = rootView;
    this.communityGuidelinesCompact = communityGuidelinesCompact;
    this.communityGuidelinesContainer = communityGuidelinesContainer;
    this.communityGuidelinesRegular = communityGuidelinesRegular;
    this.communityQuestionCompact = communityQuestionCompact;
    this.communityQuestionContainer = communityQuestionContainer;
    this.preConversationContainer = preConversationContainer;
    this.landazoCoreButtonShowComments = landazoCoreButtonShowComments;
    this.landazoCoreFilterTabs = landazoCoreFilterTabs;
    this.landazoCoreFooter = landazoCoreFooter;
    this.landazoCoreItemCommunityQuestion = landazoCoreItemCommunityQuestion;
    this.landazoCoreItemHeader = landazoCoreItemHeader;
    this.landazoCoreLayoutAddComment = landazoCoreLayoutAddComment;
    this.landazoCoreLayoutError = landazoCoreLayoutError;
    this.landazoCoreLayoutRealTime = landazoCoreLayoutRealTime;
    this.landazoCoreList = landazoCoreList;
    this.landazoCoreLoginPromptView = landazoCoreLoginPromptView;
    this.landazoCorePublisherAdView = landazoCorePublisherAdView;
    this.landazoCorePublisherWebAdView = landazoCorePublisherWebAdView;
    this.landazoCoreReadOnlyDisclaimer = landazoCoreReadOnlyDisclaimer;
  }

  @Override
  @NonNull
  public PreConversationConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandazoCorePreconversationRegularBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so the
    // caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCorePreconversationRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so it builds layout params from the root's attributes; the view is
    // attached separately and only on request.
    View root = inflater.inflate(R.layout.landazo_core_preconversation_regular, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate, provided the root is a
   * PreConversationConstraintLayout and all 18 ids exist below it.
   */
  @NonNull
  public static LandazoCorePreconversationRegularBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If several views are absent, the earliest
      // one in this sequence is named, starting with community_guidelines_compact.
      id = R.id.community_guidelines_compact;
      View communityGuidelinesCompact = ViewBindings.findChildViewById(rootView, id);
      if (communityGuidelinesCompact == null) {
        break missingId;
      }
      // The nested bind runs before the next outer lookup. Anything it throws ends this method,
      // and the remaining outer ids are never checked.
      LandazoCoreItemCommunityGuidelinesCompactBinding binding_communityGuidelinesCompact = LandazoCoreItemCommunityGuidelinesCompactBinding.bind(communityGuidelinesCompact);

      id = R.id.community_guidelines_container;
      // A view with this id that is not a LinearLayout fails at this assignment with
      // ClassCastException, because findChildViewById casts its result to the target type.
      LinearLayout communityGuidelinesContainer = ViewBindings.findChildViewById(rootView, id);
      if (communityGuidelinesContainer == null) {
        break missingId;
      }

      id = R.id.community_guidelines_regular;
      View communityGuidelinesRegular = ViewBindings.findChildViewById(rootView, id);
      if (communityGuidelinesRegular == null) {
        break missingId;
      }
      LandazoCoreItemCommunityGuidelinesBinding binding_communityGuidelinesRegular = LandazoCoreItemCommunityGuidelinesBinding.bind(communityGuidelinesRegular);

      id = R.id.community_question_compact;
      View communityQuestionCompact = ViewBindings.findChildViewById(rootView, id);
      if (communityQuestionCompact == null) {
        break missingId;
      }
      LandazoCoreItemCommunityQuestionCompactBinding binding_communityQuestionCompact = LandazoCoreItemCommunityQuestionCompactBinding.bind(communityQuestionCompact);

      id = R.id.community_question_container;
      LinearLayout communityQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (communityQuestionContainer == null) {
        break missingId;
      }

      // No lookup and no null check are needed here, because the container is the root. The cast
      // comes after five lookups, so a missing earlier view is reported before a root of the wrong
      // type fails with ClassCastException.
      PreConversationConstraintLayout preConversationContainer = (PreConversationConstraintLayout) rootView;

      id = R.id.landazo_core_button_show_comments;
      AppCompatButton landazoCoreButtonShowComments = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreButtonShowComments == null) {
        break missingId;
      }

      id = R.id.landazoCoreFilterTabs;
      // FilterTabsView and the other project view types must match the declared class exactly, or
      // the cast inside the lookup fails.
      FilterTabsView landazoCoreFilterTabs = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreFilterTabs == null) {
        break missingId;
      }

      id = R.id.landazo_core_footer;
      View landazoCoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreFooter == null) {
        break missingId;
      }
      // Footer, community question, header, add-comment and error are bound in that order. A
      // failure inside one hides any problem in those after it.
      LandazoCoreItemPreconversationFooterBinding binding_landazoCoreFooter = LandazoCoreItemPreconversationFooterBinding.bind(landazoCoreFooter);

      id = R.id.landazo_core_item_community_question;
      View landazoCoreItemCommunityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreItemCommunityQuestion == null) {
        break missingId;
      }
      LandazoCoreItemCommunityQuestionBinding binding_landazoCoreItemCommunityQuestion = LandazoCoreItemCommunityQuestionBinding.bind(landazoCoreItemCommunityQuestion);

      id = R.id.landazo_core_item_header;
      View landazoCoreItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreItemHeader == null) {
        break missingId;
      }
      LandazoCoreItemPreconversationHeaderBinding binding_landazoCoreItemHeader = LandazoCoreItemPreconversationHeaderBinding.bind(landazoCoreItemHeader);

      id = R.id.landazo_core_layout_add_comment;
      View landazoCoreLayoutAddComment = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreLayoutAddComment == null) {
        break missingId;
      }
      LandazoCoreItemCommentAddBinding binding_landazoCoreLayoutAddComment = LandazoCoreItemCommentAddBinding.bind(landazoCoreLayoutAddComment);

      id = R.id.landazo_core_layout_error;
      View landazoCoreLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreLayoutError == null) {
        break missingId;
      }
      LandazoCoreItemErrorBinding binding_landazoCoreLayoutError = LandazoCoreItemErrorBinding.bind(landazoCoreLayoutError);

      id = R.id.landazo_core_layout_real_time;
      // LiveIndicatorLayout is returned as a raw view. Nothing about its state is set here.
      LiveIndicatorLayout landazoCoreLayoutRealTime = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreLayoutRealTime == null) {
        break missingId;
      }

      id = R.id.landazo_core_list;
      // The list is handed back as found. No adapter or layout manager is set in this class.
      RecyclerView landazoCoreList = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreList == null) {
        break missingId;
      }

      id = R.id.landazo_core_login_prompt_view;
      View landazoCoreLoginPromptView = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreLoginPromptView == null) {
        break missingId;
      }
      // The login prompt binding is the ninth of the ten nested bindings. The two ad frames and
      // the read-only disclaimer still follow, so either ad view missing is reported only after
      // this succeeds.
      LandazoCoreItemAuthorizeBinding binding_landazoCoreLoginPromptView = LandazoCoreItemAuthorizeBinding.bind(landazoCoreLoginPromptView);

      id = R.id.landazo_core_publisher_ad_view;
      FrameLayout landazoCorePublisherAdView = ViewBindings.findChildViewById(rootView, id);
      if (landazoCorePublisherAdView == null) {
        break missingId;
      }

      id = R.id.landazo_core_publisher_web_ad_view;
      FrameLayout landazoCorePublisherWebAdView = ViewBindings.findChildViewById(rootView, id);
      if (landazoCorePublisherWebAdView == null) {
        break missingId;
      }

      id = R.id.landazo_core_read_only_disclaimer;
      View landazoCoreReadOnlyDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreReadOnlyDisclaimer == null) {
        break missingId;
      }
      // The last nested bind. Once it returns, all 18 id lookups have succeeded.
      LandazoCoreItemConversationEndedBinding binding_landazoCoreReadOnlyDisclaimer = LandazoCoreItemConversationEndedBinding.bind(landazoCoreReadOnlyDisclaimer);

      // The root is cast again here, so rootView and preConversationContainer hold the same
      // reference, and getRoot returns that container.
      return new LandazoCorePreconversationRegularBinding((PreConversationConstraintLayout) rootView,
          binding_communityGuidelinesCompact, communityGuidelinesContainer,
          binding_communityGuidelinesRegular, binding_communityQuestionCompact,
          communityQuestionContainer, preConversationContainer, landazoCoreButtonShowComments,
          landazoCoreFilterTabs, binding_landazoCoreFooter, binding_landazoCoreItemCommunityQuestion,
          binding_landazoCoreItemHeader, binding_landazoCoreLayoutAddComment,
          binding_landazoCoreLayoutError, landazoCoreLayoutRealTime, landazoCoreList,
          binding_landazoCoreLoginPromptView, landazoCorePublisherAdView, landazoCorePublisherWebAdView,
          binding_landazoCoreReadOnlyDisclaimer);
    }
    // getResourceName turns the failed id back into its full name, for example
    // package:id/landazo_core_list when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
