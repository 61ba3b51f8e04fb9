/*
 * Shows a short preview of a post's conversation in one of two layouts: a compact card holding a
 * single comment, or a regular block with a header, a comment list, ads, filter tabs and a footer.
 * The style in the arguments picks the layout. onCreate reads the arguments, loads the ad
 * configuration, passes the arguments to the view model and builds the list adapter. onViewCreated
 * shows the matching binding and subscribes to view-model outputs, and those outputs then set what
 * the views display. Taps, lifecycle steps and visibility checks go back to the view model as
 * PreConversationUIEvent values through viewModel.inputs. A web banner page calls into the
 * fragment through a JavaScript interface, and scroll and layout listeners report when ads and the
 * show-comments button come into view.
 */
package landaZo.core.presentation.flow.preconversation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import landaZo.common.ads.SPAdSize
import landaZo.common.conversation.OWCommunityGuidelinesStyle
import landaZo.common.conversation.OWCommunityQuestionsStyle
import landaZo.common.customui.CustomizableViewType
import landaZo.common.options.ConversationOptions
import landaZo.common.preconversation.OWPreConversationStyle
import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.databinding.LandazoCoreAvatarBinding
import landaZo.core.databinding.LandazoCoreFragmentPreconversationBinding
import landaZo.core.databinding.LandazoCorePreconversationCompactBinding
import landaZo.core.databinding.LandazoCorePreconversationRegularBinding
import landaZo.core.di.CoreComponent
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.appenum.CommentType
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.AdTagComponent
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.User
import landaZo.core.domain.model.config.AdsWebViewData
import landaZo.core.domain.viewmodels.CommentViewModeling
import landaZo.core.presentation.flow.LifecycleEvent
import landaZo.core.presentation.flow.ads.AdvertisementManager
import landaZo.core.presentation.flow.conversation.adapters.ConversationAdapter
import landaZo.core.sample.ui.base.BaseArgs
import landaZo.core.sample.ui.base.BaseFragment
import landaZo.core.text.style.underline
import landaZo.core.utils.FormatHelper
import landaZo.core.utils.collectLatestLifecycleFlow
import landaZo.core.utils.copyToClipboard
import landaZo.core.utils.getThemeId
import landaZo.core.utils.logger.OWLogger
import landaZo.core.utils.openChromeCustomTab
import landaZo.core.utils.openURL
import landaZo.core.utils.showAlertDialog
import landaZo.core.utils.showAvatarImage
import landaZo.core.utils.showCommentAction
import landaZo.core.utils.showSharedMenu
import landaZo.core.view.LiveIndicatorController
import landaZo.core.view.PreConversationConstraintLayout
import landaZo.core.view.PreConversationVisibilityListener
import landaZo.core.view.changeButtonColorDynamically
import landaZo.core.view.collapse
import landaZo.core.view.expand
import landaZo.core.view.isVisible
import landaZo.core.view.staticVertical
import landaZo.core.view.filtertabs.FilterTabsVM
import landaZo.core.view.filtertabs.FilterTabsView

/**
 * The base class is given the view-model class, and the fragment reaches that view model through
 * viewModel.inputs for events and viewModel.outputs for observable state.
 */
internal class PreConversationFragment :
    BaseFragment<LandazoCoreFragmentPreconversationBinding, PreConversationVM,
        PreConversationVMContract, PreConversationFragment.PreConversationArguments>(
        PreConversationVM::class.java
    ) {
    /**
     * Indices of the children of landazoCoreItemBody, passed to displayedChild. They must match the
     * child order in the compact layout.
     */
    companion object {
        private const val VIEW_EMPTY = 0
        private const val VIEW_ENDED = 1
        private const val VIEW_TEXT = 2
        private const val VIEW_IMAGE = 3
        private const val VIEW_ERROR = 4
        /**
         * The name under which this fragment is exposed to the banner page's scripts.
         * removeJavascriptInterface must get the same name that addJavascriptInterface used, or
         * the page keeps its link to the fragment.
         */
        private const val JAVASCRIPT_INTERFACE_NAME = "LandaZo_Android_JS"
    }

    /**
     * Set in inject(). onCreate calls it straight after super.onCreate, so injection has to be
     * done by that point.
     */
    @Inject
    lateinit var advertisementManager: AdvertisementManager

    /**
     * Assigned only in onCreate, and it is lateinit, so any read before that throws instead of
     * returning a default.
     */
    private lateinit var args: PreConversationArguments
    /**
     * Stays null for the compact style because initAdapter returns early, and it is set to null
     * again in onDestroyView. Every use goes through a safe call, so those calls do nothing while
     * it is null.
     */
    internal var conversationAdapter: ConversationAdapter? = null
    /**
     * Created only by setupAnimationController, which runs for the regular layout alone, so with
     * the compact style the real-time updates have no controller to reach.
     */
    private var liveIndicatorController: LiveIndicatorController? = null
    /**
     * Worked out once in onCreate and used for the community guidelines text. customizeView asks
     * the theme again on each call instead of reading this field.
     */
    private var isDarkMode = false
    /**
     * Scratch rectangle reused by every visibility listener below for getGlobalVisibleRect. Only
     * the returned boolean is read, so the values left in it do not matter between calls.
     */
    private val rect = Rect()
    /**
     * The banner WebView that currently has this fragment attached as its JavaScript interface.
     * setupWebViewAds sets it, and hideWebView detaches the interface and clears it.
     */
    private var webView: WebView? = null

    /**
     * Scoped to this fragment and built with the base class's viewModelFactory. Its tab flows are
     * collected in observeRegularLiveData.
     */
    private val filterTabsVM: FilterTabsVM by viewModels { viewModelFactory }

    override fun getViewBinding(owInflater: LayoutInflater)
        = LandazoCoreFragmentPreconversationBinding.inflate(owInflater)

    override fun inject(coreComponent: CoreComponent) {
        coreComponent.injectPreConversationFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Everything after this line reads args, so missing arguments stop creation at once with
        // an exception.
        args = getArgs() ?: throw IllegalArgumentException("No arguments provided")
        isDarkMode = args.conversationOptions.theme.isDarkModeEnabled(requireContext())
        // When the options carry no article, an empty string goes in place of the URL, so the call
        // always gets a non-null value.
        advertisementManager.loadConfiguration(
            args.postId,
            args.conversationOptions.article?.url ?: ""
        )
        viewModel.inputs.initWithArgs(
            args
        )
        initAdapter()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the container's listeners are attached only while the fragment is
        // started.
        registerPreConversationLayoutListeners()
    }

    override fun onStop() {
        super.onStop()
        getPreConversationContainer().unregisterListeners()
    }

    /**
     * Registers the first-time, became-visible and became-invisible callbacks on whichever
     * container belongs to the current style. The view model's spot layout listener is added only
     * when the view model supplies one.
     */
    private fun registerPreConversationLayoutListeners() {
        val layout =
            when (conversationOptions.preConversationStyle) {
                is OWPreConversationStyle.Compact ->
                    binding.bindingCompact.preConversationContainer
                else -> binding.bindingRegular.preConversationContainer
            }
        setPreConversationLayoutVisibilityListener(layout)
        viewModel.outputs.spotLayoutListener?.let {
            getPreConversationContainer().registerSpotLayoutListener(it)
        }
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers serve both layouts. The regular layout then adds its own through
        // observeRegularLiveData, and the compact layout adds no extra observers.
        observeLiveData()
        if (conversationOptions.preConversationStyle is OWPreConversationStyle.Compact) {
            binding.bindingCompact.isVisible = true
            initCompactView(binding.bindingCompact)
        } else {
            binding.bindingRegular.isVisible = true
            initRegularView(binding.bindingRegular)
            observeRegularLiveData(binding.bindingRegular)
        }
    }

    override fun onResume() {
        super.onResume()
        // The resume event goes out before the come-back check, so the view model has already seen
        // the resume when it learns whether the container is on screen.
        viewModel.inputs.onUIEvent(PreConversationUIEvent.Lifecycle(LifecycleEvent.OnResume))
        viewModel.inputs.onComeBackFromActivityOrApplication(isPreConversationShown())
        if (conversationOptions.preConversationStyle !is OWPreConversationStyle.Compact) {
            // Banner setup gets the container's current on-screen state. The scroll listener added
            // here is removed in onPause, so each resume adds it exactly once.
            viewModel.inputs
                .setupCurrentBannerAds(
                    isConversationVisible = binding.bindingRegular.preConversationContainer.isShowing(),
                    isPreConversationAd = true,
                )
            binding.bindingRegular.landazoCoreButtonShowComments.viewTreeObserver.addOnScrollChangedListener(
                btnShowMoreAppearsListener,
            )
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.inputs.onUIEvent(PreConversationUIEvent.Lifecycle(LifecycleEvent.OnPause))
        // Undoes the regular-layout work from onResume. hideWebView also detaches the banner page
        // from the fragment, so the page cannot call in while the fragment is paused.
        if (conversationOptions.preConversationStyle !is OWPreConversationStyle.Compact) {
            binding.bindingRegular.landazoCoreButtonShowComments.viewTreeObserver.removeOnScrollChangedListener(
                btnShowMoreAppearsListener,
            )

            clearAdsListeners(binding.bindingRegular.landazoCorePublisherAdView)
            clearWebAdsListeners(binding.bindingRegular.landazoCorePublisherWebAdView)
            hideWebView()

            // Removes the observers on these two outputs that are owned by the fragment itself, so
            // live-indicator and real-time values stop reaching the controller.
            viewModel.outputs.liveIndicatorTypeLiveData.removeObservers(this)
            viewModel.outputs.realTimeAvailability.removeObservers(this)
        }
    }

    override fun onDestroyView() {
        // The view model hears about the teardown first. The adapter reference and the page's
        // JavaScript link are then dropped, and the ad manager is released before the base class
        // tears down the view.
        viewModel.inputs.onUIEvent(PreConversationUIEvent.Lifecycle(LifecycleEvent.OnDestroyView))
        conversationAdapter = null
        webView?.removeJavascriptInterface(JAVASCRIPT_INTERFACE_NAME)
        advertisementManager.onDestroy()
        super.onDestroyView()
    }

    /**
     * Filter tabs show for the CtaWithSummary, Custom and Regular styles. Because selectTabOnClick
     * is false, a tap is not applied by the tab view itself; it comes back through
     * onFilterTabClickedSharedState and is forwarded to the view model.
     */
    private fun setupFilterTabs(binding: LandazoCorePreconversationRegularBinding) {
        when (args.conversationOptions.preConversationStyle) {
            is OWPreConversationStyle.CtaButtonOnly, is OWPreConversationStyle.Compact -> {
                //Dont show filter tabs
            }
            is OWPreConversationStyle.CtaWithSummary, is OWPreConversationStyle.Custom,
            is OWPreConversationStyle.Regular -> {
                binding.landazoCoreFilterTabs.isVisible = true
                binding.landazoCoreFilterTabs.initViewModel(filterTabsVM)
                binding.landazoCoreFilterTabs.initArgs(
                    FilterTabsView.Arguments(args.postId, args.conversationOptions, selectTabOnClick = false))
            }
        }
    }

    /**
     * Uses the same style test as registerPreConversationLayoutListeners, so registering and
     * unregistering in onStart and onStop both act on the same container.
     */
    private fun getPreConversationContainer() : PreConversationConstraintLayout =
             if (conversationOptions.preConversationStyle is OWPreConversationStyle.Compact) {
                 binding.bindingCompact.preConversationContainer
             } else {
                 binding.bindingRegular.preConversationContainer
             }

    /**
     * The compact layout shows one comment without a list, so no adapter is built for it. Most
     * outputs are passed as lambdas, so the adapter reads translation overrides, voting data and
     * the online-dot flag at the moment it needs them, not when it is created.
     */
    private fun initAdapter() {
        if (args.conversationOptions.preConversationStyle is OWPreConversationStyle.Compact) {
            return
        }
        conversationAdapter =
            ConversationAdapter(
                ::handleCommentAction,
                args.conversationOptions,
                {},
                viewModel.outputs.errorHandler,
                viewModel.outputs::getCommentLabelConfigForCommentLabels,
                { viewModel.outputs.translationTextOverrides },
                {},
                { viewModel.outputs.votingData },
                { viewModel.outputs.disableOnlineDotIndicator },
            )
    }

    private fun observeLiveData() {
        // Ad clicks are reported through the manager's LiveData and opened here with the
        // fragment's context.
        observe(advertisementManager.openUrlLiveData) { url ->
            requireContext().openURL(url)
        }
        viewModel.outputs.observeLoginLiveData(this)
        viewModel.outputs.observeErrorHandling(this)

        observe(viewModel.outputs.configLiveData) {
            viewModel.inputs.setupConfiguration(it)
        }
        observe(viewModel.outputs.showWebViewLiveData) {
            requireContext().openChromeCustomTab(it)
        }
        // A null conversation is ignored, so only loaded conversations reach onConversationLoaded.
        observe(viewModel.outputs.conversationLiveData) { conversation ->
            onConversationLoaded(conversation ?: return@observe)
        }
        observe(viewModel.outputs.userLiveData) {
            onUserLoaded(it)
        }
        observe(viewModel.outputs.commentVMsLiveData) {
            onCommentsLoaded(it)
        }
        observe(viewModel.outputs.conversationErrorLiveData) {
            onConversationError()
        }
        // Hides both containers whatever the style is, since only one of them was made visible.
        observe(viewModel.outputs.sdkDisableErrorLiveData) {
            binding.bindingRegular.preConversationContainer.isVisible = false
            binding.bindingCompact.preConversationContainer.isVisible = false
        }
        // A dialog is shown only when contentIfNotHandled yields a value, and it is themed with
        // the same theme id used for the comment menu.
        observe(viewModel.outputs.showDialog) { eventWrapper ->
            eventWrapper.contentIfNotHandled?.let { dialogData ->
                requireContext().showAlertDialog(
                    dialog = dialogData,
                    themeId = getThemeId(args.conversationOptions.theme, requireContext())
                )
            }
        }
        observe(viewModel.outputs.shareLinkLiveData) { eventWrapper ->
            eventWrapper.contentIfNotHandled?.let {
                requireActivity().showSharedMenu(it)
            }
        }
        observe(viewModel.outputs.openUrlInCustomTabLiveData) { eventWrapper ->
            eventWrapper.contentIfNotHandled?.let {
                requireContext().openChromeCustomTab(it)
            }
        }
        // The login flow starts only when the event content is exactly true. A null or false value
        // does nothing.
        observe(viewModel.outputs.startLoginFlowLiveData) { eventWrapper ->
            if (eventWrapper.contentIfNotHandled == true) {
                viewModel.inputs.startLoginFlow(requireContext(), args.conversationOptions.theme)
            }
        }
    }

    /**
     * Wires the outputs used only by the regular layout. The header and footer bindings are
     * captured once and used by the observers below.
     */
    @Suppress("LongMethod")
    private fun observeRegularLiveData(binding: LandazoCorePreconversationRegularBinding) {
        val header = binding.landazoCoreItemHeader
        val footer = binding.landazoCoreFooter
        observe(viewModel.outputs.communityGuidelinesLiveData) {
            setCommunityGuidelines(it, binding)
        }
        observe(viewModel.outputs.publisherNameLiveData) {
            conversationAdapter?.setPublisherName(it)
        }
        observe(viewModel.outputs.realTimeAvailability) {
            liveIndicatorController?.availability = it
        }
        observe(viewModel.outputs.showAddCommentLiveData, {
            binding.landazoCoreLayoutAddComment.root.isVisible = it
        })
        observe(viewModel.outputs.showPreWebViewAdsLiveData) {
            setupWebViewAds(it, binding)
        }
        observe(viewModel.outputs.showCommunityGuidelinesLiveData) {
            this.showCommunityGuidelinesView(it, binding)
        }
        observe(viewModel.outputs.showCommunityQuestionLiveData) {
            this.showCommunityQuestionView(it, binding)
        }
        // Hiding the show-comments button also hides the real-time layout. Showing the button
        // again does not bring that layout back.
        observe(viewModel.outputs.moreCommentsBtnVisibilityLiveData) {
            binding.landazoCoreButtonShowComments.isVisible = it
            if (!it) {
                binding.landazoCoreLayoutRealTime.isVisible = false
            }
        }
        // One brand color is applied to the comment list, the show-comments and retry buttons, the
        // login prompt text and the tint of that prompt's compound drawables.
        observe(viewModel.outputs.brandColorLiveData) {
            conversationAdapter?.setBrandColor(it)

            // show more comments button
            binding.landazoCoreButtonShowComments.changeButtonColorDynamically(it)

            // retry button
            binding.landazoCoreLayoutError.btnRetry.changeButtonColorDynamically(it)

            // login prompt
            binding.landazoCoreLoginPromptView.landazoCoreLoginPromptTv.setTextColor(it)
            TextViewCompat.setCompoundDrawableTintList(
                binding.landazoCoreLoginPromptView.landazoCoreLoginPromptTv,
                ColorStateList.valueOf(it)
            )
        }
        // Read-only state, the button label and the add-comment hint are each handled by a
        // separate observer object that receives the binding, and the first two also receive this
        // fragment.
        observe(viewModel.outputs.readOnlyLiveData, ReadOnlyStateObserver(binding, this))
        // The label goes on the show-comments button, the placeholder is the add-comment hint.
        observe(viewModel.outputs.showCommentButtonTextLiveData, ButtonLabelObserver(binding, this))
        observe(viewModel.outputs.sayControlPlaceholderTextLiveData, ButtonTextHintObserver(binding))
        observe(viewModel.outputs.showPreBannerLiveData) {
            setupBannerAdsView(binding, it.adProviderType, it.adSizes, it.onLoaded)
        }
        // The menu event is used as the receiver of run, so anchor and the object passed to
        // getCommentMenuActions and CommentMenuClosedCallback all come from that one menu event.
        observe(viewModel.outputs.commentsMenuLiveData) { menuData ->
            menuData.contentIfNotHandled?.run {
                requireActivity().showCommentAction(
                    anchor,
                    viewModel.outputs
                        .getCommentMenuActions(requireContext(), this),
                    CommentMenuClosedCallback(this@PreConversationFragment, this),
                    getThemeId(args.conversationOptions.theme, requireContext())
                )
            }
        }

        // An edit request from the menu goes back to the view model as a UI event and does not
        // open anything here.
        observe(viewModel.outputs.showEditFlow) { comment ->
            comment.contentIfNotHandled?.let {
                viewModel.inputs.onUIEvent(PreConversationUIEvent.OnMenuEditClicked(it))
            }
        }

        // The logo and the brand text are mutually exclusive, and both react to the same
        // OnOpenWebBrandClicked tap.
        observe(viewModel.outputs.openWebLogoLiveData) {
            if (it) {
                footer.landazoCoreLogo.isVisible = true
                footer.landazoCoreTextBrand.isVisible = false
            } else {
                footer.landazoCoreLogo.isVisible = false
                footer.landazoCoreTextBrand.isVisible = true
            }
        }

        // The header is hidden only for CtaButtonOnly, and every other style shows it.
        observe(viewModel.outputs.preConversationStyleLiveData) {
            header.root.isVisible = it !is OWPreConversationStyle.CtaButtonOnly
        }

        // A new indicator state is applied only while the view model reports the show-more button
        // as visible, and values that arrive while it is hidden are dropped.
        observe(viewModel.outputs.liveIndicatorTypeLiveData) {
            if (viewModel.outputs.isShowMoreCommentsButtonVisible) {
                liveIndicatorController?.setViewState(it)
            }
        }

        observe(viewModel.outputs.disableOnlineDotIndicatorLiveData) {
            binding.landazoCoreLayoutAddComment.avatar.avatarOnlineIndicator.isVisible = !it
        }

        // The prompt appears only when the view model asks for it and the style is not
        // CtaButtonOnly. Its click listener is set again each time it is shown.
        observe(viewModel.outputs.shouldDisplayLoginPromptLiveData) { displayPrompt ->
            if (displayPrompt && conversationOptions.preConversationStyle !is OWPreConversationStyle.CtaButtonOnly) {
                binding.landazoCoreLoginPromptView.root.isVisible = true
                setupLoginPromptView(binding)
            } else {
                binding.landazoCoreLoginPromptView.root.isVisible = false
            }
        }

        // Filter-tab taps and the current tab list go from the tab view model to the
        // pre-conversation view model. Collecting with latest means a newer value replaces one
        // still being handled.
        collectLatestLifecycleFlow(filterTabsVM.onFilterTabClickedSharedState) {
            viewModel.inputs.onUIEvent(PreConversationUIEvent.OnFilterTabClicked(it))
        }

        collectLatestLifecycleFlow(filterTabsVM.filterTabsListState) {
            viewModel.inputs.setConversationFilterTabs(it)
        }
    }

    /**
     * The order matters: setupViews attaches conversationAdapter, which onCreate has already
     * built, and the live indicator controller exists before any observer can send it a state.
     */
    private fun initRegularView(bindingRegular: LandazoCorePreconversationRegularBinding?) {
        if (bindingRegular == null) return
        setupOnClickListeners(bindingRegular)
        setupAnimationController(bindingRegular)
        setupViews(bindingRegular)
        setupFilterTabs(bindingRegular)
    }

    /**
     * The compact card starts in its empty state with a container tap that carries no comment. It
     * stays that way until conversation or comment data replaces it.
     */
    private fun initCompactView(bindingCompact: LandazoCorePreconversationCompactBinding?) {
        if (bindingCompact == null) return
        bindingCompact.landazoCoreItemHeaderCompact.landazoCoreOnlineViewingUsers.configure(viewModel.outputs.onlineViewingUsersViewModel)
        bindEmptyContent(bindingCompact)
    }

    private fun setupOnClickListeners(binding: LandazoCorePreconversationRegularBinding) {
        binding.landazoCoreLayoutAddComment.landazoCoreTextWriteComment.setOnClickListener {
            viewModel.inputs.onUIEvent(PreConversationUIEvent.RedirectToAddComment)
        }
        binding.landazoCoreLayoutAddComment.avatar.avatarImage.setOnClickListener {
            viewModel.inputs.onUIEvent(PreConversationUIEvent.OnMyProfileClicked(requireContext(), args.conversationOptions.theme))
        }
        // The real-time layout is disabled before the view model handles the tap, so it cannot
        // take another tap while the show-more action runs.
        binding.landazoCoreButtonShowComments.setOnClickListener {
            binding.landazoCoreLayoutRealTime.isEnabled = false
            viewModel.inputs.onUIEvent(PreConversationUIEvent.OnShowMoreBtnClicked)
        }
        with(binding.landazoCoreFooter) {
            landazoCoreTextTerms.setOnClickListener {
                viewModel.inputs.onUIEvent(PreConversationUIEvent.OnTermsClicked)
            }
            landazoCoreTextPrivacy.setOnClickListener {
                viewModel.inputs.onUIEvent(PreConversationUIEvent.OnPrivacyClicked)
            }
            landazoCoreLogo.setOnClickListener {
                viewModel.inputs.onUIEvent(PreConversationUIEvent.OnOpenWebBrandClicked)
            }
            landazoCoreTextBrand.setOnClickListener {
                viewModel.inputs.onUIEvent(PreConversationUIEvent.OnOpenWebBrandClicked)
            }
        }
        binding.landazoCoreLayoutError.btnRetry.setOnClickListener {
            viewModel.inputs.onUIEvent(PreConversationUIEvent.OnRetryButtonClicked)
        }
        binding.landazoCoreItemCommunityQuestion.root.setOnClickListener {
            viewModel.inputs.onUIEvent(PreConversationUIEvent.OnCommunityQuestionsClicked)
        }
    }

    /**
     * Called by the adapter for comment actions. With no context, for example once the fragment is
     * detached, it returns without doing anything. Copy, reply, share and navigate are handled
     * directly, and any other action is sent to the view model, but only while the fragment is
     * added.
     */
    fun handleCommentAction(action: CommentsAction) {
        val context = context ?: return
        when (action.commentsActionType) {
            CommentsActionType.COPY_MESSAGE_TEXT -> {
                copyMessageTextFromComment(context, action.comment)
            }

            CommentsActionType.REPLY -> {
                viewModel.inputs.onUIEvent(
                    PreConversationUIEvent.OnReplyClicked(action.comment)
                )
            }
            CommentsActionType.SHARE -> {
                viewModel.outputs.getShareLink(action.comment)
            }
            CommentsActionType.NAVIGATE_TO_COMMENT -> {
                viewModel.inputs.onUIEvent(PreConversationUIEvent.OnCommentClicked(action.comment))
            }
            else -> {
                if (isAdded) {
                    viewModel.inputs.onUIEvent(
                        PreConversationUIEvent.OnCommentAction(
                            context,
                            action,
                            conversationOptions.theme
                        )
                    )
                }
            }
        }
    }

    /**
     * Once the banner finishes loading, the visibility listeners are registered before onLoaded
     * runs, so the ad is not reported visible until it exists. If a class the ad call needs cannot
     * be loaded at runtime, the error is logged and no banner is shown.
     */
    private fun setupBannerAdsView(
        binding: LandazoCorePreconversationRegularBinding,
        adProviderType: AdProviderType,
        adSize: Array<SPAdSize>,
        onLoaded: () -> Unit
    ) {
        val context = binding.root.context
        val publisherAdView = binding.landazoCorePublisherAdView
        try {
            advertisementManager.showBannerAd(
                context = context,
                publisherAdView = publisherAdView,
                adProviderType = adProviderType,
                adSize = adSize,
                adTagComponent = AdTagComponent.PRE_CONV_BANNER
            ) {
                registerAdsListeners(publisherAdView)
                onLoaded()
            }
        } catch (error: NoClassDefFoundError) {
            OWLogger.e("NoClassDefFoundError: ${error.message}", error)
        }
    }

    /**
     * Web ad data is applied only while the fragment is resumed, and data that arrives otherwise
     * is ignored. The container is cleared first. When the manager returns no view, the container
     * stays empty and webView keeps its previous value.
     */
    private fun setupWebViewAds(groupInfo: AdsWebViewData, binding: LandazoCorePreconversationRegularBinding) {
        if (isResumed) {
            val webAdView = binding.landazoCorePublisherWebAdView
            val bannerView = advertisementManager.createWebBannerView(groupInfo)
            webAdView.removeAllViews()
            bannerView?.run {
                webView = this
                // From here on, scripts in the banner page can call showWebView and hideWebView on
                // this fragment.
                addJavascriptInterface(this@PreConversationFragment,
                    "LandaZo_Android_JS")
                webAdView.addView(this)
            }
        }
    }

    /**
     * Called by the banner page. JavaScript interface calls arrive on a WebView thread, not the
     * main thread, so the view work is moved to the main dispatcher. The binding is checked both
     * before launching and inside the coroutine because the view can be destroyed in between.
     */
    @JavascriptInterface
    fun showWebView() {
        if (mBinding == null) return
        lifecycleScope.launch(Dispatchers.Main) {
            if (mBinding == null) return@launch
            advertisementManager.webviewAdDidLoad()
            val webAdView = binding.bindingRegular.landazoCorePublisherWebAdView
            // The container is expanded only after the page reports that it loaded, and only then
            // are listeners added to catch when it scrolls into view.
            webAdView.expand()
            registerWebAdsListeners(webAdView)
        }
    }

    /**
     * Also called from onPause. Besides collapsing the ad container, it detaches this fragment
     * from the current banner page and drops the reference, so the page can no longer call back
     * into it. The binding is checked when the coroutine runs: after onPause the view may be gone.
     */
    @JavascriptInterface
    fun hideWebView() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (mBinding == null) return@launch
            val webAdView = binding.bindingRegular.landazoCorePublisherWebAdView
            webAdView.collapse()

            webView?.removeJavascriptInterface(JAVASCRIPT_INTERFACE_NAME)
            webView = null
        }
    }

    /**
     * The controller is tied to the fragment lifecycle and drives the real-time layout. Formatting
     * uses FormatHelper, and taps go to onBlitzViewClicked.
     */
    private fun setupAnimationController(binding: LandazoCorePreconversationRegularBinding) {
        liveIndicatorController =
            LiveIndicatorController(
                lifecycle = lifecycle,
                liveIndicatorLayout = binding.landazoCoreLayoutRealTime,
                formatter = FormatHelper(requireContext()),
                onViewClicked = { onBlitzViewClicked() }
            )
    }

    /**
     * Only the first content item is read. If the list is empty or that item's text is null,
     * nothing is copied and null is returned. Blank text is returned but not copied. For example,
     * with content [image(text=null), text("hi")], nothing is copied.
     */
    private fun copyMessageTextFromComment(
        context: Context,
        comment: Comment
    ): String? {
        return comment.content.firstOrNull()?.text?.apply {
            if (isNotBlank()) {
                context.copyToClipboard(this)
            }
        }
    }

    private fun setupViews(binding: LandazoCorePreconversationRegularBinding) {
        val header = binding.landazoCoreItemHeader
        val onlineBadge = header.landazoCoreOnlineViewingUsers

        // The list gets conversationAdapter and a vertical layout here. Comments added later
        // through addCommentVMsForPreConversation go into this same adapter.
        binding.landazoCoreList.adapter = conversationAdapter
        binding.landazoCoreList.staticVertical()

        with(binding.landazoCoreLayoutAddComment.landazoCoreTextWriteComment) {
            customizeView(
                this,
                CustomizableViewType.SAY_CONTROL_IN_PRE_CONVERSATION_TEXT_VIEW,
            )
        }

        onlineBadge.configure(viewModel.outputs.onlineViewingUsersViewModel)

        binding.landazoCoreLayoutError.btnRetry.run {
            underline()
        }
        binding.landazoCoreLoginPromptView.landazoCoreLoginPromptTv.run {
            underline()
        }
    }

    private fun setupCommunityQuestionTextView(view: TextView) {
        customizeView(
            view,
            CustomizableViewType.COMMUNITY_QUESTION_TEXT_VIEW,
        )
    }

    /**
     * Regular and Compact each show their own view only when the question text is not null. None
     * hides both views.
     */
    private fun showCommunityQuestionView(
        questionData: CommunityQuestionModel,
        binding: LandazoCorePreconversationRegularBinding,
    ) {
        when (questionData.questionsStyle) {
            OWCommunityQuestionsStyle.Regular -> {
                setupRegularQuestionStyle(
                    questionData.communityQuestion,
                    binding,
                )
            }

            OWCommunityQuestionsStyle.Compact -> {
                setupCompactQuestionStyle(
                    questionData.communityQuestion,
                    binding
                )
            }

            OWCommunityQuestionsStyle.None -> {
                binding.landazoCoreItemCommunityQuestion.root.isVisible = false
                binding.communityQuestionCompact.root.isVisible = false
            }
        }
    }

    /**
     * Regular and Compact each make only their own guidelines view visible. None hides both.
     */
    private fun showCommunityGuidelinesView(
        guidelinesStyle: OWCommunityGuidelinesStyle,
        binding: LandazoCorePreconversationRegularBinding,
    ) {
        when (guidelinesStyle) {
            OWCommunityGuidelinesStyle.Regular -> {
                binding.communityGuidelinesRegular.root.isVisible = true
            }

            OWCommunityGuidelinesStyle.Compact -> {
                binding.communityGuidelinesCompact.root.isVisible = true
            }

            OWCommunityGuidelinesStyle.None -> {
                binding.communityGuidelinesRegular.root.isVisible = false
                binding.communityGuidelinesCompact.root.isVisible = false
            }
        }
    }

    /**
     * A one-time check: the first time any part of the banner is on screen during a scroll, both
     * banner listeners are removed and OnAdsVisible is sent once.
     */
    private val adsAppearsListener =
        ViewTreeObserver.OnScrollChangedListener {
            if (mBinding == null) return@OnScrollChangedListener
            val adView = binding.bindingRegular.landazoCorePublisherAdView
            if (adView.getGlobalVisibleRect(rect)) {
                clearAdsListeners(adView)
                viewModel.inputs.onUIEvent(PreConversationUIEvent.OnAdsVisible)
            }
        }

    /**
     * Catches the banner becoming visible through a layout change without any scroll. It shares
     * the removal with the scroll listener, so whichever fires first reports the ad and the other
     * is removed with it.
     */
    private val adsGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            if (mBinding == null) return@OnGlobalLayoutListener
            val adView = binding.bindingRegular.landazoCorePublisherAdView
            if (adView.getGlobalVisibleRect(rect)) {
                clearAdsListeners(adView)
                viewModel.inputs.onUIEvent(PreConversationUIEvent.OnAdsVisible)
            }
        }

    /**
     * Does the same for the web ad container, removing both web listeners and sending
     * OnWebAdsVisible on first visibility.
     */
    private val webAdsAppearsListener =
        ViewTreeObserver.OnScrollChangedListener {
            if (mBinding == null) return@OnScrollChangedListener
            val adView = binding.bindingRegular.landazoCorePublisherWebAdView
            if (adView.getGlobalVisibleRect(rect)) {
                clearWebAdsListeners(adView)
                viewModel.inputs.onUIEvent(PreConversationUIEvent.OnWebAdsVisible)
            }
        }

    private val webAdsGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            if (mBinding == null) return@OnGlobalLayoutListener
            val adView = binding.bindingRegular.landazoCorePublisherWebAdView
            if (adView.getGlobalVisibleRect(rect)) {
                clearWebAdsListeners(adView)
                viewModel.inputs.onUIEvent(PreConversationUIEvent.OnWebAdsVisible)
            }
        }

    /**
     * Sends an event only when the on-screen state differs from the view model's current value.
     * For example, if the view model holds false and a scroll brings the button into view, true !=
     * false and OnShowMoreBtnVisibilityChanged(true) is sent. Further scrolls while it stays
     * visible send nothing.
     */
    private val btnShowMoreAppearsListener =
        ViewTreeObserver.OnScrollChangedListener {
            if (mBinding == null) return@OnScrollChangedListener
            val isViewVisible =
                binding.bindingRegular.landazoCoreButtonShowComments
                    .getGlobalVisibleRect(rect)
            val viewState = viewModel.outputs.isShowMoreCommentsButtonVisible
            if (isViewVisible != viewState) {
                viewModel.inputs.onUIEvent(
                    PreConversationUIEvent.OnShowMoreBtnVisibilityChanged(
                        isVisible = isViewVisible
                    )
                )
            }
        }

    /**
     * Each register method adds a layout listener and a scroll listener to the view's tree
     * observer. The matching clear method removes the same listener instances, which works because
     * they are stored in fields and not created again.
     */
    private fun registerAdsListeners(adView: View) {
        adView.viewTreeObserver?.apply {
            addOnGlobalLayoutListener(adsGlobalLayoutListener)
            addOnScrollChangedListener(adsAppearsListener)
        }
    }

    private fun registerWebAdsListeners(adView: View) {
        adView.viewTreeObserver?.apply {
            addOnGlobalLayoutListener(webAdsGlobalLayoutListener)
            addOnScrollChangedListener(webAdsAppearsListener)
        }
    }

    private fun clearAdsListeners(adView: View) {
        adView.viewTreeObserver?.apply {
            removeOnScrollChangedListener(adsAppearsListener)
            removeOnGlobalLayoutListener(adsGlobalLayoutListener)
        }
    }

    private fun clearWebAdsListeners(adView: View) {
        adView.viewTreeObserver?.apply {
            removeOnScrollChangedListener(webAdsAppearsListener)
            removeOnGlobalLayoutListener(webAdsGlobalLayoutListener)
        }
    }

    /**
     * A null question returns without touching visibility, so the view keeps whatever state it
     * already had.
     */
    private fun setupRegularQuestionStyle(
        communityQuestion: String?,
        binding: LandazoCorePreconversationRegularBinding
    ) {
        communityQuestion ?: return
        binding.landazoCoreItemCommunityQuestion.root.let {
            val questionTextView = binding.landazoCoreItemCommunityQuestion.landazoCoreCommunityQuestion
            setupQuestionStyle(it, questionTextView, communityQuestion)
        }
    }

    private fun setupCompactQuestionStyle(
        communityQuestion: String?,
        binding: LandazoCorePreconversationRegularBinding
    ) {
        communityQuestion ?: return
        binding.communityQuestionCompact.root.let {
            val questionTextView = binding.communityQuestionCompact.landazoCoreCommunityQuestion
            setupQuestionStyle(it, questionTextView, communityQuestion)
        }
    }

    /**
     * The text is set before customization, so customization sees the final text, and only after
     * that is the view shown.
     */
    private fun setupQuestionStyle(
        questionStyleView: View,
        questionTextView: TextView,
        communityQuestion: String,
    ) {
        questionTextView.text = communityQuestion
        setupCommunityQuestionTextView(questionTextView)
        questionStyleView.isVisible = true
    }

    /**
     * The root and the text view are chosen from the style in the arguments. None gives null for
     * both and returns without changes. Empty or null HTML hides the root. Otherwise the view
     * model fills the text view, using the brand color current at this moment, which can still be
     * null.
     */
    private fun setCommunityGuidelines(
        htmlString: String?,
        binding: LandazoCorePreconversationRegularBinding
    ) {
        val communityGuidelinesStyle = args.conversationOptions.preConversationStyle.communityGuidelinesStyle
        val itemView: ViewBinding? = getGuidelinesRoot(communityGuidelinesStyle, binding)
        val webView: TextView? =
            getGuidelinesTextView(communityGuidelinesStyle, binding)

        itemView ?: return
        webView ?: return

        if (!htmlString.isNullOrEmpty()) {
            itemView.root.isVisible = true
            viewModel.inputs.setupCommunityGuidelinesView(
                context = requireContext(),
                isDarkMode = isDarkMode,
                communityGuidelinesTextView = webView,
                htmlString = htmlString,
                isCompact = communityGuidelinesStyle == OWCommunityGuidelinesStyle.Compact,
                brandColor = viewModel.outputs.brandColorLiveData.value
            )
        } else {
            itemView.root.isVisible = false
        }
    }

    private fun getGuidelinesRoot(
        guidelinesStyle: OWCommunityGuidelinesStyle,
        binding: LandazoCorePreconversationRegularBinding,
    ): ViewBinding? {
        return when (guidelinesStyle) {
            OWCommunityGuidelinesStyle.Regular -> binding.communityGuidelinesRegular
            OWCommunityGuidelinesStyle.Compact -> binding.communityGuidelinesCompact
            OWCommunityGuidelinesStyle.None -> null
        }
    }

    private fun getGuidelinesTextView(
        guidelinesStyle: OWCommunityGuidelinesStyle,
        binding: LandazoCorePreconversationRegularBinding,
    ): TextView? {
        return when (guidelinesStyle) {
            OWCommunityGuidelinesStyle.Regular -> {
                binding.communityGuidelinesRegular
                    .landazoCoreCommunityGuidelinesText
            }

            OWCommunityGuidelinesStyle.Compact -> {
                binding.communityGuidelinesCompact
                    .landazoCoreCommunityGuidelinesText
            }

            OWCommunityGuidelinesStyle.None -> null
        }
    }

    /**
     * A tap anywhere on the prompt starts the login prompt flow with the current context and the
     * theme from the arguments.
     */
    private fun setupLoginPromptView(
        binding: LandazoCorePreconversationRegularBinding
    ) {
        binding.landazoCoreLoginPromptView.root.setOnClickListener {
            viewModel.inputs.onUIEvent(
                PreConversationUIEvent.OnLoginPromptClicked(
                    requireContext(),
                    args.conversationOptions.theme
                )
            )
        }
    }

    /**
     * The compact card switches to its error child, which has its own retry button. The regular
     * layout hides add-comment and show-comments and shows the error block, and
     * onConversationLoaded hides that block again.
     */
    private fun onConversationError() {
        if (conversationOptions.preConversationStyle is OWPreConversationStyle.Compact) {
            bindErrorContent(binding.bindingCompact)
        } else {
            binding.bindingRegular.landazoCoreLayoutAddComment.root.isVisible = false
            binding.bindingRegular.landazoCoreButtonShowComments.isVisible = false
            binding.bindingRegular.landazoCoreLayoutError.root.isVisible = true
        }
    }

    /**
     * The compact card shows the ended state only when the conversation is read-only and the list
     * is empty. Otherwise it shows the first comment, or the empty state if there is none. The
     * adapter also gets the list, but it is null in compact mode, so that call does nothing there.
     */
    private fun onCommentsLoaded(commentVMs: List<CommentViewModeling>) {
        if (conversationOptions.preConversationStyle is OWPreConversationStyle.Compact) {
            if (viewModel.outputs.readOnlyLiveData.value?.isReadOnly == true && commentVMs.isEmpty()) {
                binding.bindingCompact.bindEnded()
            } else {
                binding.bindingCompact.bindFirstComment(commentVMs)
            }
        }
        conversationAdapter?.addCommentVMsForPreConversation(commentVMs)
    }

    /**
     * In compact mode both the text and image children get the avatar, because either one may be
     * the child on display. In regular mode the user id goes to the adapter only when it is not
     * null.
     */
    private fun onUserLoaded(user: User) {
        if (conversationOptions.preConversationStyle is OWPreConversationStyle.Compact) {
            with(binding.bindingCompact) {
                requireContext().showAvatarImage(user.imageId,
                    landazoCoreItemText.avatar.avatarImage
                )
                requireContext().showAvatarImage(user.imageId,
                    landazoCoreItemImage.avatar.avatarImage
                )
            }
        } else {
            binding.bindingRegular.landazoCoreLayoutAddComment.avatar.avatarImage.let {
                requireContext().showAvatarImage(user.imageId,
                    it
                )
            }
            user.id?.let { id -> conversationAdapter?.setUserId(id) }
        }
    }

    /**
     * In compact mode, a read-only conversation with zero messages shows the ended state, and any
     * other conversation gets the header with its count. In regular mode the error block is hidden
     * and the count is formatted by FormatHelper before the header views are customized.
     */
    private fun onConversationLoaded(conversation: Conversation) {
        if (conversationOptions.preConversationStyle is OWPreConversationStyle.Compact) {
            if (conversation.readOnly && conversation.messagesCount == 0) {
                binding.bindingCompact.bindEnded()
            } else {
                binding.bindingCompact.bindHeader(conversation)
            }
        } else {
            binding.bindingRegular.landazoCoreLayoutError.root.isVisible = false
            binding.bindingRegular.landazoCoreItemHeader.landazoCoreTextCommentsCount.text =
                FormatHelper(requireContext()).formatCount(conversation.messagesCount)

            with(binding.bindingRegular.landazoCoreItemHeader) {
                customizeView(
                    this.landazoCoreTextView,
                    CustomizableViewType.PRE_CONVERSATION_HEADER_TEXT_VIEW,
                )
                customizeView(
                    this.landazoCoreTextCommentsCount,
                    CustomizableViewType.PRE_CONVERSATION_HEADER_COUNTER_TEXT_VIEW,
                )
            }
        }
    }

    /**
     * Each of the three container callbacks becomes one OnViewVisibilityChanged event. Only the
     * first-time callback sets isFirstTimeVisible to true.
     */
    private fun setPreConversationLayoutVisibilityListener(layout: PreConversationConstraintLayout) {
        layout.setLayoutVisibilityListener(
            object : PreConversationVisibilityListener {
                override fun onPreConversationFirstTimeVisible() {
                    viewModel.inputs.onUIEvent(
                        PreConversationUIEvent.OnViewVisibilityChanged(
                            isFirstTimeVisible = true,
                            isVisible = true
                        )
                    )
                }

                override fun onPreConversationBecameVisible() {
                    viewModel.inputs.onUIEvent(
                        PreConversationUIEvent.OnViewVisibilityChanged(
                            isFirstTimeVisible = false,
                            isVisible = true
                        )
                    )
                }

                override fun onPreConversationBecomeInvisible() {
                    viewModel.inputs.onUIEvent(
                        PreConversationUIEvent.OnViewVisibilityChanged(
                            isFirstTimeVisible = false,
                            isVisible = false
                        )
                    )
                }
            },
        )
    }

    /**
     * The compact card shows only the first view model's comment. Any further comments are ignored
     * here.
     */
    private fun LandazoCorePreconversationCompactBinding.bindFirstComment(commentVMs: List<CommentViewModeling>) {
        if (commentVMs.isEmpty()) {
            bindEmptyContent(this)
        } else {
            bindComment(commentVMs[0].outputs.comment)
        }
    }

    /**
     * Types that carry text use the text child. IMAGE and ANIMATION show a caption or text if one
     * exists and otherwise the image. LINK_PREVIEW shows the preview title.
     */
    private fun LandazoCorePreconversationCompactBinding.bindComment(comment: Comment) {
        when (comment.commentType) {
            CommentType.TEXT -> bindTextContent(this, comment)
            CommentType.IMAGE -> bindImageOrTextContent(this, comment)
            CommentType.ANIMATION -> bindImageOrTextContent(this, comment)
            CommentType.TEXT_AND_ANIMATION -> bindTextContent(this, comment)
            CommentType.TEXT_AND_IMAGE -> bindTextContent(this, comment)
            CommentType.LINK_PREVIEW -> bindPreviewLinkContent(this, comment)
            CommentType.TEXT_AND_LINK_PREVIEW -> bindTextContent(this, comment)
        }
    }

    private fun LandazoCorePreconversationCompactBinding.bindHeader(conversation: Conversation) {
        with(this.landazoCoreItemHeaderCompact) {
            landazoCoreTextCommentsCount.isVisible = true
            landazoCoreOnlineViewingUsers.isVisible = true
            landazoCoreArrow.isVisible = true
            customizeView(
                this.landazoCoreTextView,
                CustomizableViewType.PRE_CONVERSATION_HEADER_TEXT_VIEW,
            )
            customizeView(
                this.landazoCoreTextCommentsCount,
                CustomizableViewType.PRE_CONVERSATION_HEADER_COUNTER_TEXT_VIEW,
            )
            landazoCoreTextCommentsCount.text =
                FormatHelper(requireContext()).formatCount(conversation.messagesCount)
        }
    }

    /**
     * The ended state hides the comment count and the arrow but keeps the online-users view. The
     * body switches to the ended child, and its text gets read-only customization.
     */
    private fun LandazoCorePreconversationCompactBinding.bindEnded() {
        landazoCoreItemHeaderCompact.run {
            landazoCoreTextCommentsCount.isVisible = false
            landazoCoreOnlineViewingUsers.isVisible = true
            landazoCoreArrow.isVisible = false
            customizeView(
                this.landazoCoreTextView,
                CustomizableViewType.PRE_CONVERSATION_HEADER_TEXT_VIEW,
            )
        }
        landazoCoreItemBody.displayedChild = VIEW_ENDED
        with(landazoCoreItemEnded.landazoCoreTextview) {
            customizeView(
                this,
                CustomizableViewType.READ_ONLY_TEXT_VIEW,
            )
        }
    }

    /**
     * Also sets a container tap that sends no comment, so an empty card still opens the
     * conversation through the view model.
     */
    private fun bindEmptyContent(binding: LandazoCorePreconversationCompactBinding) {
        binding.landazoCoreItemHeaderCompact.landazoCoreTextCommentsCount.isVisible = false
        binding.landazoCoreItemBody.displayedChild = VIEW_EMPTY
        binding.preConversationContainer.setOnClickListener {
            viewModel.inputs.onUIEvent(PreConversationUIEvent.OnCompactContainerClicked())
        }
        with(binding.landazoCoreItemEmpty.landazoCoreTextview) {
            customizeView(
                this,
                CustomizableViewType.EMPTY_STATE_READ_ONLY_TEXT_VIEW,
            )
        }
    }

    /**
     * The online dot shows when the comment's user is online or is the user loaded in
     * userLiveData, and never while disableOnlineDotIndicator is set. For example, with online
     * false and both ids equal to "a", the dot shows unless that flag is on.
     */
    private fun bindAvatar(
        avatarBinding: LandazoCoreAvatarBinding,
        comment: Comment,
    ) {
        val owAvatarView = avatarBinding.avatarOnlineIndicator
        owAvatarView.context.showAvatarImage(
            imageId = comment.commentUser?.imageId,
            imageView = avatarBinding.avatarImage,
        )

        val publisherId = viewModel.outputs.userLiveData.value?.id
        owAvatarView.isVisible = (
                comment.commentUser?.online == true || publisherId == comment.commentUser?.id)
                && !viewModel.outputs.disableOnlineDotIndicator
    }

    /**
     * The container tap, which carries the comment, is set only when the first IMAGE item has a
     * non-empty imageId. Otherwise any earlier tap listener is removed.
     */
    private fun bindImageContent(
        binding: LandazoCorePreconversationCompactBinding,
        comment: Comment,
    ) {
        binding.landazoCoreItemBody.displayedChild = VIEW_IMAGE
        bindAvatar(binding.landazoCoreItemImage.avatar, comment)
        val imageContent = comment.content.firstOrNull { it.type == ContentType.IMAGE }
        if (!imageContent?.imageId.isNullOrEmpty()) {
            binding.preConversationContainer.setOnClickListener {
                viewModel.inputs.onUIEvent(PreConversationUIEvent.OnCompactContainerClicked(comment))
            }
        } else {
            binding.preConversationContainer.setOnClickListener(null)
        }
    }

    private fun bindImageOrTextContent(
        binding: LandazoCorePreconversationCompactBinding,
        comment: Comment,
    ) {
        // For example, with an image caption of null and text "hi", the card shows "hi". When both
        // are null or empty, the image child is used.
        val imageContent = comment.content.firstOrNull { it.type == ContentType.IMAGE }?.text
        val textContent = comment.content.firstOrNull { it.type == ContentType.TEXT }?.text
        // the image caption takes precedence over the text content
        val text = imageContent ?: textContent
        if (!text.isNullOrEmpty()) {
            bindTextContent(binding, comment, text)
        } else {
            bindImageContent(binding, comment)
        }
    }

    /**
     * The container tap is removed so the only way out of the error state is the retry button.
     * That button is underlined and sends OnRetryButtonClicked.
     */
    private fun bindErrorContent(binding: LandazoCorePreconversationCompactBinding) {
        binding.landazoCoreItemBody.displayedChild = VIEW_ERROR
        binding.preConversationContainer.setOnClickListener(null)
        binding.landazoCoreItemError.landazoCoreItemPreConversationErrorButton.run {
            underline()
        }
        binding.landazoCoreItemError.landazoCoreItemPreConversationErrorButton.run {
            setOnClickListener {
                viewModel.inputs.onUIEvent(PreConversationUIEvent.OnRetryButtonClicked)
            }
        }
    }

    /**
     * The preview shows only when a PREVIEW_LINK item exists and its text is not empty. The label
     * shows that item's title, and a tap on it opens previewUrl. Otherwise the label is hidden and
     * the container tap is removed.
     */
    private fun bindPreviewLinkContent(
        binding: LandazoCorePreconversationCompactBinding,
        comment: Comment,
    ) {
        val root = binding.root
        binding.landazoCoreItemBody.displayedChild = VIEW_TEXT
        binding.landazoCoreItemText.run {
            with(landazoCoreTextview) {
                val previewContent = comment.content.firstOrNull { it.type == ContentType.PREVIEW_LINK }
                if (previewContent != null && !previewContent.text.isNullOrEmpty()) {
                    isVisible = true
                    text = previewContent.title
                    setOnClickListener {
                        root.context.openURL(previewContent.previewUrl)
                    }
                    binding.preConversationContainer.setOnClickListener {
                        viewModel.inputs.onUIEvent(PreConversationUIEvent.OnCompactContainerClicked(comment))
                    }
                } else {
                    isVisible = false
                    binding.preConversationContainer.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Uses the first TEXT item. When there is none, the overload below hides the text view and
     * removes the container tap.
     */
    private fun bindTextContent(
        binding: LandazoCorePreconversationCompactBinding,
        comment: Comment,
    ) {
        binding.landazoCoreItemBody.displayedChild = VIEW_TEXT
        binding.landazoCoreItemText.run {
            bindAvatar(this.avatar, comment)
        }
        bindTextContent(
            binding,
            comment,
            comment.content.firstOrNull { it.type == ContentType.TEXT }?.text
        )
    }

    /**
     * Shared by the text path and the caption path. Non-empty text shows the label and makes the
     * container open the comment, and empty or null text hides the label and removes that tap.
     */
    private fun bindTextContent(
        binding: LandazoCorePreconversationCompactBinding,
        comment: Comment,
        text: String?
    ) {
        binding.landazoCoreItemBody.displayedChild = VIEW_TEXT
        binding.landazoCoreItemText.run {
            bindAvatar(this.avatar, comment)
            with(this.landazoCoreTextview) {
                if (!text.isNullOrEmpty()) {
                    isVisible = true
                    this.text = text
                    binding.preConversationContainer.setOnClickListener {
                        viewModel.inputs.onUIEvent(PreConversationUIEvent.OnCompactContainerClicked(comment))
                    }
                } else {
                    isVisible = false
                    binding.preConversationContainer.setOnClickListener(null)
                }
            }
        }
    }

    private fun onBlitzViewClicked() {
        viewModel.inputs.onUIEvent(PreConversationUIEvent.OnBlitzViewClicked)
    }

    /**
     * Asks the container for the current style. onResume passes this value to
     * onComeBackFromActivityOrApplication.
     */
    private fun isPreConversationShown(): Boolean {
        return getPreConversationContainer().isPreConversationShown()
    }

    /**
     * The fragment only reports the view, its type and whether dark mode is on, and the view model
     * applies the customization. Dark mode is read from the theme again on each call.
     */
    fun customizeView(
        view: View,
        type: CustomizableViewType,
    ) {
        val isDarkModeEnabled =
            conversationOptions.theme.isDarkModeEnabled(requireContext())
        viewModel.inputs.onUIEvent(
            PreConversationUIEvent.CustomizeView(
                view,
                type,
                isDarkModeEnabled,
            ),
        )
    }

    /**
     * Arguments sent as a Parcelable. writeToParcel writes postId and then the options, and
     * createFromParcel must read them back in that same order. A null read for either one throws
     * because of the !! operators.
     */
    data class PreConversationArguments(
        override val postId: String,
        override val conversationOptions: ConversationOptions,
    ) : BaseArgs {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            with(parcel) {
                writeString(postId)
                writeParcelable(conversationOptions, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PreConversationArguments> = Creator()
        }

        class Creator : Parcelable.Creator<PreConversationArguments> {
            override fun createFromParcel(parcel: Parcel): PreConversationArguments =
                with(parcel) {
                    PreConversationArguments(
                        readString()!!,
                        readParcelable<ConversationOptions>(PreConversationArguments::class.java.classLoader)!!,
                    )
                }

            /**
             * Returns an array of the requested size in which every entry is null.
             */
            override fun newArray(size: Int): Array<PreConversationArguments?> = arrayOfNulls(size)
        }
    }
}
