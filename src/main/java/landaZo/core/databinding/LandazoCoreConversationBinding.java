/*
 * Binds the views of the conversation screen layout to typed final fields, so callers reach them
 * without lookups of their own. inflate loads R.layout.landazo_core_conversation and passes the
 * root to bind. bind looks up each required child by id, wraps each included sub-layout in its own
 * binding class through that class's bind, and only then calls the private constructor. If a
 * required child is absent, bind stops at the first one and throws a NullPointerException naming
 * its resource, so a returned instance has every field set. The fields are assigned once and the
 * class holds no other state.
 */
package landaZo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import landaZo.core.R;
import landaZo.core.view.LiveIndicatorLayout;
import landaZo.core.view.filtertabs.FilterTabsView;

/**
 * Fields typed as Landazo...Binding hold nested bindings for included layouts, and their inner
 * views are reached through them; the other fields hold the views themselves.
 */
public final class LandazoCoreConversationBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to ConstraintLayout, so a root of another type
   * fails with a ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abToolbar;

  /**
   * Nested binding made from the view found under R.id.articlePreview. Its own bind runs first and
   * can throw if views inside that included layout are missing.
   */
  @NonNull
  public final LandazoCoreItemConversationArticleBinding articlePreview;

  /**
   * Same object as rootView: bind takes it from the cast root rather than from a child lookup, so
   * both fields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clConvRoot;

  @NonNull
  public final LandazoCoreItemErrorBinding clConversationError;

  @NonNull
  public final LandazoCoreItemConversationEmptyBinding clEmptyConversation;

  @NonNull
  public final LandazoCoreItemConversationEmptyEndedBinding clEmptyEndedConversation;

  @NonNull
  public final LandazoCoreItemCommunityGuidelinesCompactBinding communityGuidelinesCompact;

  @NonNull
  public final LandazoCoreItemCommunityGuidelinesBinding communityGuidelinesRegular;

  @NonNull
  public final LandazoCoreItemCommunityQuestionCompactBinding communityQuestionCompact;

  @NonNull
  public final LandazoCoreItemCommunityQuestionBinding communityQuestionRegular;

  @NonNull
  public final CoordinatorLayout crdConvDataContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LandazoCoreLayoutToolbarBinding includeConvToolbar;

  @NonNull
  public final LandazoCoreItemConversationSummaryBinding layoutConversationInfo;

  @NonNull
  public final ViewFlipper listFlipper;

  @NonNull
  public final LiveIndicatorLayout llRealtimeLayout;

  /**
   * Held as a plain View, so a view of any class with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View landazoCoreBottomSeparator;

  @NonNull
  public final CollapsingToolbarLayout landazoCoreCollapsingToolbarLayout;

  @NonNull
  public final LinearLayout landazoCoreCommunityGuidelinesWrapper;

  @NonNull
  public final FilterTabsView landazoCoreFilterTabs;

  @NonNull
  public final ViewSwitcher landazoCoreFooter;

  @NonNull
  public final LandazoCoreItemCommentAddBinding landazoCoreLayoutAddComment;

  @NonNull
  public final RecyclerView landazoCoreList;

  @NonNull
  public final TextView landazoCoreLoginPromptTv;

  @NonNull
  public final LandazoCoreItemConversationEndedBinding landazoCoreReadOnlyDisclaimer;

  @NonNull
  public final SwipeRefreshLayout srConversation;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor stores them without further checks.
   */
  private LandazoCoreConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abToolbar, @NonNull LandazoCoreItemConversationArticleBinding articlePreview,
      @NonNull ConstraintLayout clConvRoot, @NonNull LandazoCoreItemErrorBinding clConversationError,
      @NonNull LandazoCoreItemConversationEmptyBinding clEmptyConversation,
      @NonNull LandazoCoreItemConversationEmptyEndedBinding clEmptyEndedConversation,
      @NonNull LandazoCoreItemCommunityGuidelinesCompactBinding communityGuidelinesCompact,
      @NonNull LandazoCoreItemCommunityGuidelinesBinding communityGuidelinesRegular,
      @NonNull LandazoCoreItemCommunityQuestionCompactBinding communityQuestionCompact,
      @NonNull LandazoCoreItemCommunityQuestionBinding communityQuestionRegular,
      @NonNull CoordinatorLayout crdConvDataContainer,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull LandazoCoreLayoutToolbarBinding includeConvToolbar,
      @NonNull LandazoCoreItemConversationSummaryBinding layoutConversationInfo,
      @NonNull ViewFlipper listFlipper, @NonNull LiveIndicatorLayout llRealtimeLayout,
      @NonNull View landazoCoreBottomSeparator,
      @NonNull CollapsingToolbarLayout landazoCoreCollapsingToolbarLayout,
      @NonNull LinearLayout landazoCoreCommunityGuidelinesWrapper,
      @NonNull FilterTabsView landazoCoreFilterTabs, @NonNull ViewSwitcher landazoCoreFooter,
      @NonNull LandazoCoreItemCommentAddBinding landazoCoreLayoutAddComment,
      @NonNull RecyclerView landazoCoreList, @NonNull TextView landazoCoreLoginPromptTv,
      @NonNull LandazoCoreItemConversationEndedBinding landazoCoreReadOnlyDisclaimer,
      @NonNull SwipeRefreshLayout srConversation) {
    this.rootView = rootView;
    this.abToolbar = abToolbar;
    this.articlePreview = articlePreview;
    this.clConvRoot = clConvRoot;
    this.clConversationError = clConversationError;
    this.clEmptyConversation = clEmptyConversation;
    this.clEmptyEndedConversation = clEmptyEndedConversation;
    this.communityGuidelinesCompact = communityGuidelinesCompact;
    this.communityGuidelinesRegular = communityGuidelinesRegular;
    this.communityQuestionCompact = communityQuestionCompact;
    this.communityQuestionRegular = communityQuestionRegular;
    this.crdConvDataContainer = crdConvDataContainer;
    this.fragmentContainer = fragmentContainer;
    this.includeConvToolbar = includeConvToolbar;
    this.layoutConversationInfo = layoutConversationInfo;
    this.listFlipper = listFlipper;
    this.llRealtimeLayout = llRealtimeLayout;
    this.landazoCoreBottomSeparator = landazoCoreBottomSeparator;
    this.landazoCoreCollapsingToolbarLayout = landazoCoreCollapsingToolbarLayout;
    this.landazoCoreCommunityGuidelinesWrapper = landazoCoreCommunityGuidelinesWrapper;
    this.landazoCoreFilterTabs = landazoCoreFilterTabs;
    this.landazoCoreFooter = landazoCoreFooter;
    this.landazoCoreLayoutAddComment = landazoCoreLayoutAddComment;
    this.landazoCoreList = landazoCoreList;
    this.landazoCoreLoginPromptTv = landazoCoreLoginPromptTv;
    this.landazoCoreReadOnlyDisclaimer = landazoCoreReadOnlyDisclaimer;
    this.srConversation = srConversation;
  }

  /**
   * The covariant return type narrows ViewBinding's View to ConstraintLayout. The result is the
   * outermost view of the layout, the one a caller adds to a parent or sets as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so LayoutInflater does not build layout params from
   * the root's layout_ attributes, and the caller attaches the root itself.
   */
  @NonNull
  public static LandazoCoreConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandazoCoreConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root rather than the parent. A
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.landazo_core_conversation, parent, false);
    // Attaching is done by hand here. With attachToParent true, parent must be non-null, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after the optional addView. If bind throws, the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, as long as it is this layout's ConstraintLayout root. It
   * checks the required ids in the order the fields are declared.
   */
  @NonNull
  public static LandazoCoreConversationBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id.
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and the break runs, id
    // still names that child. For example, if R.id.clConversationError is absent, the two earlier
    // lookups succeed, id holds R.id.clConversationError, and the thrown message reports that
    // name.
    missingId: {
      id = R.id.abToolbar;
      // findChildViewById returns null when no view below rootView has the id. The generic result
      // is cast to AppBarLayout at assignment, so a view with this id but another class throws
      // ClassCastException instead of taking the missing-view path.
      AppBarLayout abToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abToolbar == null) {
        break missingId;
      }

      id = R.id.articlePreview;
      View articlePreview = ViewBindings.findChildViewById(rootView, id);
      if (articlePreview == null) {
        break missingId;
      }
      // Included layouts are first found as plain Views and then wrapped by their own binding's
      // bind. A failure inside that call comes from there, not from this block's message.
      LandazoCoreItemConversationArticleBinding binding_articlePreview = LandazoCoreItemConversationArticleBinding.bind(articlePreview);

      // The root itself serves as clConvRoot, so no lookup is made and this step cannot take the
      // missing-view path.
      ConstraintLayout clConvRoot = (ConstraintLayout) rootView;

      id = R.id.clConversationError;
      View clConversationError = ViewBindings.findChildViewById(rootView, id);
      if (clConversationError == null) {
        break missingId;
      }
      LandazoCoreItemErrorBinding binding_clConversationError = LandazoCoreItemErrorBinding.bind(clConversationError);

      id = R.id.clEmptyConversation;
      View clEmptyConversation = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyConversation == null) {
        break missingId;
      }
      LandazoCoreItemConversationEmptyBinding binding_clEmptyConversation = LandazoCoreItemConversationEmptyBinding.bind(clEmptyConversation);

      id = R.id.clEmptyEndedConversation;
      View clEmptyEndedConversation = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyEndedConversation == null) {
        break missingId;
      }
      LandazoCoreItemConversationEmptyEndedBinding binding_clEmptyEndedConversation = LandazoCoreItemConversationEmptyEndedBinding.bind(clEmptyEndedConversation);

      // The R.id constant keeps the layout's underscore spelling, while the field is camelCase.
      // Search the layout by the id form when renaming.
      id = R.id.community_guidelines_compact;
      View communityGuidelinesCompact = ViewBindings.findChildViewById(rootView, id);
      if (communityGuidelinesCompact == null) {
        break missingId;
      }
      LandazoCoreItemCommunityGuidelinesCompactBinding binding_communityGuidelinesCompact = LandazoCoreItemCommunityGuidelinesCompactBinding.bind(communityGuidelinesCompact);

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

      id = R.id.community_question_regular;
      View communityQuestionRegular = ViewBindings.findChildViewById(rootView, id);
      if (communityQuestionRegular == null) {
        break missingId;
      }
      LandazoCoreItemCommunityQuestionBinding binding_communityQuestionRegular = LandazoCoreItemCommunityQuestionBinding.bind(communityQuestionRegular);

      id = R.id.crdConvDataContainer;
      CoordinatorLayout crdConvDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (crdConvDataContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeConvToolbar;
      View includeConvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeConvToolbar == null) {
        break missingId;
      }
      LandazoCoreLayoutToolbarBinding binding_includeConvToolbar = LandazoCoreLayoutToolbarBinding.bind(includeConvToolbar);

      id = R.id.layoutConversationInfo;
      View layoutConversationInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutConversationInfo == null) {
        break missingId;
      }
      LandazoCoreItemConversationSummaryBinding binding_layoutConversationInfo = LandazoCoreItemConversationSummaryBinding.bind(layoutConversationInfo);

      id = R.id.listFlipper;
      ViewFlipper listFlipper = ViewBindings.findChildViewById(rootView, id);
      if (listFlipper == null) {
        break missingId;
      }

      id = R.id.llRealtimeLayout;
      LiveIndicatorLayout llRealtimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRealtimeLayout == null) {
        break missingId;
      }

      id = R.id.landazo_core_bottom_separator;
      View landazoCoreBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreBottomSeparator == null) {
        break missingId;
      }

      id = R.id.landazo_core_collapsing_toolbar_layout;
      CollapsingToolbarLayout landazoCoreCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.landazo_core_community_guidelines_wrapper;
      LinearLayout landazoCoreCommunityGuidelinesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreCommunityGuidelinesWrapper == null) {
        break missingId;
      }

      id = R.id.landazoCoreFilterTabs;
      FilterTabsView landazoCoreFilterTabs = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreFilterTabs == null) {
        break missingId;
      }

      id = R.id.landazo_core_footer;
      ViewSwitcher landazoCoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreFooter == null) {
        break missingId;
      }

      id = R.id.landazo_core_layout_add_comment;
      View landazoCoreLayoutAddComment = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreLayoutAddComment == null) {
        break missingId;
      }
      LandazoCoreItemCommentAddBinding binding_landazoCoreLayoutAddComment = LandazoCoreItemCommentAddBinding.bind(landazoCoreLayoutAddComment);

      id = R.id.landazo_core_list;
      RecyclerView landazoCoreList = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreList == null) {
        break missingId;
      }

      id = R.id.landazo_core_login_prompt_tv;
      TextView landazoCoreLoginPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreLoginPromptTv == null) {
        break missingId;
      }

      id = R.id.landazo_core_read_only_disclaimer;
      View landazoCoreReadOnlyDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (landazoCoreReadOnlyDisclaimer == null) {
        break missingId;
      }
      LandazoCoreItemConversationEndedBinding binding_landazoCoreReadOnlyDisclaimer = LandazoCoreItemConversationEndedBinding.bind(landazoCoreReadOnlyDisclaimer);

      id = R.id.srConversation;
      SwipeRefreshLayout srConversation = ViewBindings.findChildViewById(rootView, id);
      if (srConversation == null) {
        break missingId;
      }

      // Reached only after every lookup and nested bind has succeeded. rootView is cast again here
      // and is the same object as clConvRoot.
      return new LandazoCoreConversationBinding((ConstraintLayout) rootView, abToolbar,
          binding_articlePreview, clConvRoot, binding_clConversationError,
          binding_clEmptyConversation, binding_clEmptyEndedConversation,
          binding_communityGuidelinesCompact, binding_communityGuidelinesRegular,
          binding_communityQuestionCompact, binding_communityQuestionRegular, crdConvDataContainer,
          fragmentContainer, binding_includeConvToolbar, binding_layoutConversationInfo, listFlipper,
          llRealtimeLayout, landazoCoreBottomSeparator, landazoCoreCollapsingToolbarLayout,
          landazoCoreCommunityGuidelinesWrapper, landazoCoreFilterTabs, landazoCoreFooter,
          binding_landazoCoreLayoutAddComment, landazoCoreList, landazoCoreLoginPromptTv,
          binding_landazoCoreReadOnlyDisclaimer, srConversation);
    }
    // Runs only after a break. getResourceName turns the recorded id into its full
    // package:type/entry name, so a missing swipe-refresh view gives a message ending in
    // id/srConversation.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no throws clause and the
    // failure reaches the caller at the call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
