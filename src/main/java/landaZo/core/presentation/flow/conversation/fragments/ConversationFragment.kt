/*
 * Hosts the comment conversation screen and connects its views to ConversationVM. In onCreate the
 * fragment reads its Arguments, starts loading the ad configuration, builds the
 * ConversationAdapter and starts collecting comment view models while the fragment is resumed.
 * onViewCreated restores the saved sort option and the closed-ad flag, wires the list, spinner,
 * footer and filter tabs, and observes the view model's outputs. User actions become
 * ConversationUIEvent values sent to viewModel.inputs, and outputs come back through LiveData,
 * shared flows and the paging ViewController. Mutable fields carry state between callbacks:
 * pendingScrollPosition links scroll requests to adapter inserts, needUpdateForBlitz links the
 * live indicator to list updates, and fullConvAdClosed gates the full-conversation banner.
 */
package landaZo.core.presentation.flow.conversation.fragments

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import landaZo.common.ads.SPAdSize
import landaZo.common.conversation.OWCommunityGuidelinesStyle
import landaZo.common.conversation.OWCommunityQuestionsStyle
import landaZo.common.conversation.OWConversationSpacing
import landaZo.common.customui.CustomizableViewType
import landaZo.common.helpers.getSerializableObject
import landaZo.common.lang.isNonEmpty
import landaZo.core.R
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.databinding.LandazoCoreConversationBinding
import landaZo.core.di.CoreComponent
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.ConversationErrorType
import landaZo.core.domain.model.AdTagComponent
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.ExtractData
import landaZo.core.domain.viewmodels.CommentViewModel
import landaZo.core.domain.viewmodels.CommentViewModeling
import landaZo.core.presentation.flow.LifecycleEvent
import landaZo.core.presentation.flow.ads.AdvertisementManager
import landaZo.core.presentation.flow.conversation.ConversationUIEvent
import landaZo.core.presentation.flow.conversation.ConversationVM
import landaZo.core.presentation.flow.conversation.ConversationVMContract
import landaZo.core.presentation.flow.conversation.adapters.ConversationAdapter
import landaZo.core.presentation.flow.conversation.adapters.SortingArrayAdapter
import landaZo.core.presentation.flow.model.ReadOnlyData
import landaZo.core.presentation.navigation.args.Arguments
import landaZo.core.presentation.pagination.PagingViewController
import landaZo.core.sample.ui.base.BaseFragment
import landaZo.core.text.style.underline
import landaZo.core.utils.FormatHelper
import landaZo.core.utils.collectLatestLifecycleFlow
import landaZo.core.utils.copyToClipboard
import landaZo.core.utils.getThemeId
import landaZo.core.utils.gone
import landaZo.core.utils.logger.OWLogger
import landaZo.core.utils.openChromeCustomTab
import landaZo.core.utils.showSharedMenu
import landaZo.core.utils.showArticleImage
import landaZo.core.utils.showCommentAction
import landaZo.core.utils.showAlertDialog
import landaZo.core.utils.showModerationCommentAction
import landaZo.core.utils.toPx
import landaZo.core.utils.updateMargins
import landaZo.core.utils.visible
import landaZo.core.view.LiveIndicatorController
import landaZo.core.view.OnSpinnerEventsListener
import landaZo.core.view.changeButtonColorDynamically
import landaZo.core.view.filtertabs.FilterTabsUIEvent
import landaZo.core.view.filtertabs.FilterTabsVM
import landaZo.core.view.filtertabs.FilterTabsView
import landaZo.core.view.onlineusersviewingcounter.OnlineViewingUsersCounterView
import landaZo.core.view.isVisible

/**
 * ConversationVM's class is passed to BaseFragment. The type arguments fix what binding,
 * viewModel, viewModel.inputs/outputs and getArgs work with in this fragment.
 */
internal class ConversationFragment :
    BaseFragment<LandazoCoreConversationBinding, ConversationVM, ConversationVMContract, Arguments>(
        ConversationVM::class.java,
    ) {

    /**
     * Filled by field injection through inject. onCreate and onDestroy read it, so using it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var advertisementManager: AdvertisementManager

    /**
     * Scoped to this fragment by ownerProducer and built by the same viewModelFactory.
     * initFilterTabsViewModel hands this instance to FilterTabsView, so the view and the
     * fragment's flow collectors share one instance.
     */
    internal val conversationFilterTabsVM: FilterTabsVM by viewModels(ownerProducer = { this }, factoryProducer = { viewModelFactory })

    /**
     * Set once in onCreate. It is later sent with the add-comment, reply and edit events and used
     * for the filter tab arguments.
     */
    private lateinit var args: Arguments
    /**
     * Receives paging events from observePagingEvents through handleEvent and turns them into
     * refresh, empty, error and page-loader UI.
     */
    private val pagingEventController = ViewController()
    lateinit var conversationAdapter: ConversationAdapter
    /**
     * A value of -1 means no scroll is pending. observeListScrolling sets it, and
     * scrollToPendingPosition consumes it and resets it to -1 before scrolling.
     */
    private var pendingScrollPosition: Int = -1
    /**
     * Updated only when the user picks a spinner entry. onSaveInstanceState stores it under
     * SAVED_SORT_TYPE.
     */
    var sortSelectedItem: OWConversationSortOption = OWConversationSortOption.BEST
    /**
     * Null until init runs setupAnimationController. Observers and the refresh listener use safe
     * calls so they do nothing before then.
     */
    var liveIndicatorController: LiveIndicatorController? = null
    /**
     * Read only by scrollListener, which scrolls the list further by this many pixels after a
     * pending scroll settles, and only when the value is positive.
     */
    private var appBarVerticalOffset = 0

    override fun getViewBinding(owInflater: LayoutInflater): LandazoCoreConversationBinding =
        LandazoCoreConversationBinding.inflate(owInflater)

    override fun inject(coreComponent: CoreComponent) {
        coreComponent.injectConversationFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fragment without arguments fails here with IllegalArgumentException. Every later use
        // of args depends on this assignment.
        this.args = getArgs() ?: throw IllegalArgumentException("No arguments provided")
        // When the options carry no article URL, an empty string is passed. The end of loading is
        // seen in observeLiveData through adConfigLoadedLiveData.
        advertisementManager.loadConfiguration(args.postId, conversationOptions.article?.url.orEmpty())
        // The adapter is created here, before onViewCreated, because setupConversationRecyclerView
        // attaches it to the list. Its callbacks read binding only when they fire.
        initAdapter(requireContext())
        // The view model receives the arguments before any UI event is sent from onViewCreated.
        viewModel.inputs.initWithArgs(args)

        // repeatOnLifecycle stops collecting when the fragment drops below RESUMED and starts
        // again on return. asFlow then emits the current list again, so the adapter is refreshed
        // after every resume.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.outputs.commentVMsLiveData.asFlow().collect { commentVMsObserver.onChanged(it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on recreation. A fresh start keeps the BEST default and an open ad.
        savedInstanceState?.run {
            if (containsKey(SAVED_SORT_TYPE)) {
                // The restored sort option goes to the view model rather than straight to the
                // spinner. The spinner is rebuilt when sortOptionsToSelectedOptionLiveData emits.
                viewModel.inputs.onUIEvent(
                    ConversationUIEvent.OnSavedInstanceStateRestore(
                        getSerializableObject(
                            SAVED_SORT_TYPE,
                            OWConversationSortOption::class.java,
                        ),
                    ),
                )
            }
            if (containsKey(FULL_CONV_AD_CLOSED)) {
                // This keeps a closed full-conversation ad from coming back after recreation,
                // because the showFullBannerLiveData observer checks the flag.
                fullConvAdClosed = getBoolean(FULL_CONV_AD_CLOSED)
            }
        }
        // init runs before the filter tabs are set up, so the list, the footer and every observer
        // exist first.
        init(requireContext(), binding)
        initFilterTabs()
        initFilterTabsViewModel()
    }

    private fun initFilterTabs() {
        binding.landazoCoreFilterTabs.run {
            isVisible = true
        }
    }
    private fun initFilterTabsViewModel() {
        // initViewModel must come before initArgs so that the arguments reach the shared
        // FilterTabsVM.
        binding.landazoCoreFilterTabs.initViewModel(conversationFilterTabsVM)
        binding.landazoCoreFilterTabs.initArgs(
            FilterTabsView.Arguments(
                postId = args.postId,
                conversationOptions = conversationOptions,
                filterTabs = args.filterTabs,
                selectedTab = args.selectedFilterTab,
                selectTabOnClick = true
            ),
        )
    }

    override fun onResume() {
        super.onResume()
        // The fragment's own lifecycle is forwarded as events, and the view model decides what
        // resume and stop mean for the conversation.
        viewModel.inputs.onUIEvent(ConversationUIEvent.Lifecycle(LifecycleEvent.OnResume))
    }

    override fun onStop() {
        super.onStop()
        viewModel.inputs.onUIEvent(ConversationUIEvent.Lifecycle(LifecycleEvent.OnStop))
    }

    override fun onDestroy() {
        // The ad manager is released before super.onDestroy tears down the fragment.
        advertisementManager.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Both values go into the bundle. The Boolean is boxed as a Serializable and read back in
        // onViewCreated with getBoolean.
        outState.putSerializable(SAVED_SORT_TYPE, sortSelectedItem)
        outState.putSerializable(FULL_CONV_AD_CLOSED, fullConvAdClosed)
        super.onSaveInstanceState(outState)
    }

    /**
     * Set to true when the adapter reports that the full-conversation ad was closed. While it is
     * true, showFullBannerLiveData emissions are ignored.
     */
    private var fullConvAdClosed = false

    private fun setupViews(binding: LandazoCoreConversationBinding) {
        val onlineViewingUsersView: OnlineViewingUsersCounterView = binding.layoutConversationInfo.landazoCoreOnlineViewingUsers
        // The online-users counter is driven by a view model exposed by ConversationVM, not by
        // this fragment.
        onlineViewingUsersView.configure(viewModel.outputs.onlineViewingUsersViewModel)
        binding.landazoCoreLoginPromptTv.run {
            underline()
        }
    }

    private fun init(
        context: Context,
        binding: LandazoCoreConversationBinding,
    ) {
        // The conversation info header is forced visible on every view creation.
        binding.layoutConversationInfo.root.visibility = VISIBLE
        // The back callback is tied to viewLifecycleOwner, so it is removed together with the
        // view.
        addOnBackPressedListener()
        setupAnimationController(context)
        setupToolbar(binding)
        setupRefreshLayout(binding)
        setupPagination(binding)
        setupConversationRecyclerView(context, binding)
        setupClickListeners(context, binding)
        setupCustomViews(binding)
        setupViews(binding)
        // observeLiveData runs last because its callbacks write into the adapter, the list and the
        // views configured above.
        observeLiveData(requireActivity(), binding)
    }

    private fun setupCustomViews(binding: LandazoCoreConversationBinding) {
        // Only the community question layout that matches the configured style is customized. The
        // None style skips it.
        when (conversationOptions.conversationStyle.communityQuestionsStyle) {
            OWCommunityQuestionsStyle.Regular -> customizeView(binding.communityQuestionRegular.landazoCoreCommunityQuestion, CustomizableViewType.COMMUNITY_QUESTION_TEXT_VIEW)
            OWCommunityQuestionsStyle.Compact -> customizeView(binding.communityQuestionCompact.landazoCoreCommunityQuestion, CustomizableViewType.COMMUNITY_QUESTION_TEXT_VIEW)
            else -> Unit
        }

        // Each call sends the view, its type and the current dark-mode flag to the view model,
        // which applies the customization.
        customizeView(binding.clEmptyConversation.tvEmptyMessage, CustomizableViewType.EMPTY_STATE_READ_ONLY_TEXT_VIEW)

        customizeView(binding.clEmptyEndedConversation.tvEmptyMessage, CustomizableViewType.EMPTY_STATE_READ_ONLY_TEXT_VIEW)

        customizeView(binding.clEmptyEndedConversation.tvEmptyMessage, CustomizableViewType.EMPTY_STATE_READ_ONLY_TEXT_VIEW)

        customizeView(binding.landazoCoreLayoutAddComment.root, CustomizableViewType.CONVERSATION_FOOTER_VIEW)

        customizeView(binding.landazoCoreLoginPromptTv, CustomizableViewType.LOGIN_PROMPT_TEXT_VIEW)

        customizeView(binding.landazoCoreReadOnlyDisclaimer.landazoCoreTextview, CustomizableViewType.READ_ONLY_TEXT_VIEW)

        customizeView(binding.landazoCoreLayoutAddComment.landazoCoreTextWriteComment, CustomizableViewType.SAY_CONTROL_IN_CONVERSATION_TEXT_VIEW)

        customizeView(binding.includeConvToolbar.toolbarTitle, CustomizableViewType.NAVIGATION_TITLE_TEXT_VIEW)

        customizeView(binding.includeConvToolbar.ivBack, CustomizableViewType.NAVIGATION_BACK_IMAGE_VIEW)

        customizeView(binding.includeConvToolbar.toolbar, CustomizableViewType.NAVIGATION_TOOLBAR_VIEW)
    }

    private fun observeLiveData(
        context: Activity,
        binding: LandazoCoreConversationBinding,
    ): Unit = with(binding) {
        // The brand color is applied in one place to the adapter rows, the retry button, the login
        // prompt text and the tint of its compound drawables.
        observe(viewModel.outputs.brandColorLiveData) { brandColor ->
            conversationAdapter.setBrandColor(brandColor)
            clConversationError.btnRetry.changeButtonColorDynamically(brandColor)
            landazoCoreLoginPromptTv.setTextColor(brandColor)
            TextViewCompat.setCompoundDrawableTintList(
                landazoCoreLoginPromptTv,
                ColorStateList.valueOf(
                    brandColor,
                ),
            )
        }
        // The publisher name feeds both the adapter and the spot name label in the article header.
        observe(viewModel.outputs.publisherNameLiveData) {
            conversationAdapter.setPublisherName(it)
            setupSpotName(it)
        }
        observe(viewModel.outputs.userLiveData, UserAvatarObserver(binding, context, this@ConversationFragment))
        // The configuration is passed straight back into the view model, so configuration handling
        // lives there.
        observe(viewModel.outputs.configLiveData) { viewModel.inputs.setupConfiguration(it) }
        viewModel.outputs.observeLoginLiveData(this@ConversationFragment)
        viewModel.outputs.observeErrorHandling(this@ConversationFragment)
        // A null extract is ignored and the article header keeps its current state.
        observe(viewModel.outputs.extractLiveData) { extractData -> extractData?.let { updateExtractData(context, binding, it) } }
        observe(viewModel.outputs.communityGuidelinesLiveData) { setCommunityGuidelines(it) }
        // Single-use events are opened only once, so re-observing after recreation does not reopen
        // the custom tab.
        observe(viewModel.outputs.openUrlInCustomTabLiveData) { event -> event.contentIfNotHandled?.let { context.openChromeCustomTab(it) } }
        observe(viewModel.outputs.communityQuestionLiveData) { setCommunityQuestion(it) }
        // FOOTER_ENDED and FOOTER_ADD_COMMENT are child indices of the footer switcher. The
        // adapter also learns the read-only state so it can adjust its rows.
        observe(viewModel.outputs.readOnlyLiveData) { readOnlyData ->
            binding.landazoCoreFooter.displayedChild =
                if (readOnlyData.isReadOnly) FOOTER_ENDED else FOOTER_ADD_COMMENT
            conversationAdapter.setReadOnly(readOnlyData.isReadOnly)
        }
        // FormatHelper formats the raw count before it is placed into the plural-free string
        // resource.
        observe(viewModel.outputs.conversationCountsLiveData) { count ->
            binding.layoutConversationInfo.tvCommentsCount.text =
                getString(R.string.landazo_core_comments_count_b, FormatHelper(context).formatCount(count))
        }
        observe(viewModel.outputs.shareLinkLiveData) { event -> event.contentIfNotHandled?.let { context.showSharedMenu(it) } }
        // Each paging event is applied to pagingEventController, which maps it to refresh, empty,
        // error or page-loader UI.
        viewModel.outputs.observePagingEvents(this@ConversationFragment) {
            it.handleEvent(pagingEventController)
        }
        // Only the position is stored here. The scroll happens in the adapter data observer once
        // rows are inserted.
        viewModel.outputs.observeListScrolling(this@ConversationFragment) {
            pendingScrollPosition = it
        }
        // Both parts of the pair must be non-null; otherwise the spinner is left as it is. This
        // observer uses viewLifecycleOwner directly instead of the observe helper.
        viewModel.outputs.sortOptionsToSelectedOptionLiveData.observe(viewLifecycleOwner) { (sortOptions, selectedSortOption) ->
            sortOptions ?: return@observe
            selectedSortOption ?: return@observe
            setupSorting(binding, sortOptions, selectedSortOption)
        }
        // The true or false flag toggles the extra bottom space under the list.
        observe(
            viewModel.outputs.extraPaddingViewStateLiveData,
        ) { if (it) addBottomPadding(binding) else removeBottomPadding(binding) }
        // The event's content is not used. Its first delivery only starts the swipe-refresh
        // spinner.
        observe(
            viewModel.outputs.showLoaderLiveData,
        ) { event ->
            event.getContentIfNotHandled()?.run {
                pagingEventController.showRefreshProgress(true)
            }
        }
        // Both live-indicator updates are dropped while the controller is still null.
        observe(viewModel.outputs.liveIndicatorTypeLiveData) { liveIndicatorController?.setViewState(it) }
        observe(viewModel.outputs.realTimeAvailability) { liveIndicatorController?.availability = it }
        // The view model builds the menu actions for this comment's data. Dismissing the menu
        // sends OnCommentMenuActionClosed for the same comment.
        observe(viewModel.outputs.commentsMenuLiveData) { event ->
            event.getContentIfNotHandled()?.run {
                context.showCommentAction(
                    anchor = anchor,
                    actions = viewModel.outputs.getCommentMenuActions(
                        context = context, data = this
                    ),
                    onCancel = {
                        viewModel.inputs.onUIEvent(ConversationUIEvent.OnCommentMenuActionClosed(this.comment))
                    },
                    themeId = conversationOptions.theme.getThemeId(requireContext())
                )
            }
        }
        observe(viewModel.outputs.showDialog) { event ->
            event.getContentIfNotHandled()?.let { context.showAlertDialog(it) }
        }
        observe(viewModel.outputs.showEditFlow) { event ->
            event.getContentIfNotHandled()?.run {
                showEditingFlow(this)
            }
        }
        observe(viewModel.outputs.commentModerationMenuLiveData) { event ->
            event.getContentIfNotHandled()?.let {
                context.showModerationCommentAction(it, conversationOptions.theme.getThemeId(requireContext()))
            }
        }
        // The click listener is attached each time the prompt becomes visible. Hiding the prompt
        // leaves the listener in place.
        observe(viewModel.outputs.shouldDisplayLoginPromptLiveData) { shouldDisplay ->
            binding.landazoCoreLoginPromptTv.isVisible = shouldDisplay
            if (shouldDisplay) {
                setupLoginPromptView(context, binding)
            }
        }
        observe(
            viewModel.outputs.showFullBannerLiveData,
        ) {
            // The banner is requested only when the adapter has rows and the user has not closed
            // the ad in this or a restored session.
            if (conversationAdapter.itemCount > 0 && !fullConvAdClosed) {
                setupBannerAdsView(
                    context,
                    it.adProviderType,
                    it.adSizes,
                    it.onLoaded,
                )
            }
        }
        // The view model can end the whole host activity, not only this fragment.
        observe(viewModel.outputs.finishConversationActivityLiveData) { context.finish() }
        observe(viewModel.outputs.disableOnlineDotIndicatorLiveData) { disabled ->
            binding.landazoCoreLayoutAddComment.avatar.avatarOnlineIndicator.isVisible = !disabled
        }
        observe(viewModel.outputs.startLoginFlowLiveData) {
            viewModel.inputs.onUIEvent(ConversationUIEvent.OnLoginRequired(requireActivity(), conversationOptions.theme))
        }
        // Once the ad configuration has loaded, the view model sets up the current banner ads with
        // these two fixed flags.
        observe(advertisementManager.adConfigLoadedLiveData) { viewModel.inputs.setupCurrentBannerAds(true, false) }

        // These four collectors bridge the two view models. Metadata refreshes go to the tabs, and
        // tab selection, tab clicks and the tab list come back as conversation events.
        collectLatestLifecycleFlow(viewModel.outputs.refreshFilterTabsMetadataShareFlow) { conversationFilterTabsVM.inputs.refreshFiltersMetadata() }
        collectLatestLifecycleFlow(conversationFilterTabsVM.selectedFilterTabState) { viewModel.inputs.onUIEvent(ConversationUIEvent.OnSelectConversationFilterTab(it)) }
        collectLatestLifecycleFlow(conversationFilterTabsVM.onFilterTabClickedSharedState) { viewModel.inputs.onUIEvent(ConversationUIEvent.OnFilterTabClicked(it)) }
        collectLatestLifecycleFlow(conversationFilterTabsVM.filterTabsListState) { viewModel.inputs.setConversationFilterTabs(it) }

        // Collected for the whole view lifetime rather than only while started. A click chosen by
        // the conversation view model is replayed into the filter tabs.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.outputs.clickOnFilterTabFlowEvent
                .collect { filter -> conversationFilterTabsVM.inputs.onUIEvent(FilterTabsUIEvent.OnConversationFilterTabClicked(filter)) }
        }
    }

    /**
     * The list is padded at the bottom by RECYCLER_VIEW_BOTTOM_PADDING, converted with toPx, and
     * clipToPadding is turned off so rows can draw into that space.
     */
    private fun addBottomPadding(binding: LandazoCoreConversationBinding) {
        binding.landazoCoreList.run {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                RECYCLER_VIEW_BOTTOM_PADDING.toPx(context),
            )
            clipToPadding = false
            refreshDrawableState()
            // If the last row was already visible, the list is scrolled to it again so the new
            // padding does not cover it. With 10 rows, maxPosition is 9, and a last-visible
            // position of 9 triggers the scroll.
            val lastVisibleItemPosition: Int = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            val itemsCount = (adapter?.itemCount ?: 0) - 1
            // An empty adapter gives -1, which is clamped to 0.
            val maxPosition = if (itemsCount < 0) 0 else itemsCount
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION &&
                lastVisibleItemPosition == maxPosition
            ) {
                scrollToPosition(maxPosition)
            }
            // The adapter is told to show a separator under the last comment while the padding is
            // present.
            conversationAdapter.showBottomSeperatorForLastComment(true)
        }
    }

    /**
     * Undoes addBottomPadding: zero bottom padding, clipping back on, and no separator under the
     * last comment.
     */
    private fun removeBottomPadding(binding: LandazoCoreConversationBinding) {
        binding.landazoCoreList.run {
            setPadding(paddingLeft, paddingTop, paddingRight, 0)
            clipToPadding = true
            refreshDrawableState()
            conversationAdapter.showBottomSeperatorForLastComment(false)
        }
    }

    internal fun setupLoginPromptView(
        context: Context,
        binding: LandazoCoreConversationBinding,
    ) {
        // The context given here is captured in the click event for the view model.
        binding.landazoCoreLoginPromptTv.setOnClickListener {
            viewModel.inputs.onUIEvent(
                ConversationUIEvent.OnLoginPromptClicked(
                    context,
                    conversationOptions.theme,
                ),
            )
        }
    }

    private fun updateExtractData(
        context: Context,
        binding: LandazoCoreConversationBinding,
        extractData: ExtractData,
    ) {
        // The header is shown only when the options allow it and the device is in portrait. In
        // every other case its root is set to GONE.
        val isOrientationLandscape = resources.configuration.orientation == ORIENTATION_LANDSCAPE
        if (conversationOptions.displayArticleHeader && !isOrientationLandscape) {
            context.showArticleImage(
                extractData.thumbnailUrl,
                binding.articlePreview.ivArticle,
            )
            binding.articlePreview.tvArticle.text = extractData.title
        } else {
            binding.articlePreview.root.visibility = GONE
        }
    }

    private fun setupSpotName(spotName: String) {
        // The label is filled from the publisher name observer.
        binding.articlePreview.tvSpotName.text = spotName
    }

    private fun setupAnimationController(context: Context) {
        // The lambda runs when the indicator asks for new messages. It sets needUpdateForBlitz
        // before sending the event, so the next list update scrolls to the top.
        liveIndicatorController =
            LiveIndicatorController(
                lifecycle,
                binding.llRealtimeLayout,
                FormatHelper(context),
                {
                    needUpdateForBlitz = true
                    viewModel.inputs.onUIEvent(ConversationUIEvent.OnUploadNewMessagesEvent)
                },
            )
    }

    private fun setupToolbar(binding: LandazoCoreConversationBinding) {
        // The title text is always the fixed conversation string. Other toolbar styling comes from
        // customizeView.
        binding.includeConvToolbar.toolbarTitle.text = getString(R.string.landazo_core_conversation)
    }

    private fun initAdapter(context: Context) {
        // Copy, reply and share are handled in the fragment, and every other action type goes to
        // the view model. The close-ad callback informs the view model and sets fullConvAdClosed.
        conversationAdapter = ConversationAdapter(
            onItemActionListener = { commentsAction ->
                when (commentsAction.commentsActionType) {
                    CommentsActionType.COPY_MESSAGE_TEXT -> copyMessageTextFromComment(context, commentsAction.comment)
                    CommentsActionType.REPLY -> writeReply(commentsAction.comment)
                    CommentsActionType.SHARE -> shareComment(commentsAction.comment)
                    else ->
                        viewModel.inputs.onUIEvent(
                            ConversationUIEvent.OnCommentAction(
                                context,
                                commentsAction,
                                conversationOptions.theme,
                            ),
                        )
                }
            },
            conversationOptions = conversationOptions,
            onAddListFinished = {
                if (needUpdateForBlitz) {
                    // The flag is cleared first so only one list update scrolls. If the first
                    // visible row is past 30, for example 45, the list jumps to the top; at 12 it
                    // scrolls smoothly.
                    needUpdateForBlitz = false
                    (binding.landazoCoreList.layoutManager as LinearLayoutManager)
                        .run {
                            if (findFirstVisibleItemPosition() > MAX_COMMENTS_NUMBER_FOR_SMOOTH_SCROLL) {
                                binding.landazoCoreList.scrollToPosition(0)
                            } else {
                                binding.landazoCoreList.smoothScrollToPosition(0)
                            }
                        }
                }
            },
            errorHandler = viewModel.outputs.errorHandler,
            getCommentLabelConfig = {
                viewModel.outputs.getCommentLabelConfigForCommentLabels(it)
            },
            getTranslationTextOverrides = {
                viewModel.outputs.translationTextOverrides
            },
            onCloseFullConversationAd = {
                viewModel.inputs.onUIEvent(ConversationUIEvent.OnFullAdCloseClicked)
                fullConvAdClosed = true
            },
            getVotingData = {
                viewModel.outputs.votingData
            },
            getDisableOnlineDotIndicator = {
                viewModel.outputs.disableOnlineDotIndicator
            },
        ).apply {
            // This observer is attached once to the adapter and reacts to inserted rows to apply
            // scrolls that are waiting.
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

                override fun onItemRangeInserted(
                    positionStart: Int,
                    itemCount: Int,
                ) {
                    // The case is chosen by where and how many rows arrive. A single row at the
                    // top scrolls to it, and a larger block at the top applies the pending
                    // position only if it falls inside the block.
                    if (positionStart == 0) {
                        when (itemCount) {
                            1 -> {
                                binding.landazoCoreList.scrollToPosition(positionStart)
                                // The row that was first before the insert is now at position 1.
                                // It is rebound with a true payload.
                                notifyItemChanged(1, true)
                            }

                            else -> {
                                // Example: pending position 5 and 20 rows inserted at 0 leads to a
                                // scroll to row 5, and pending is reset to -1.
                                if (pendingScrollPosition != -1 && itemCount > pendingScrollPosition) {
                                    scrollToPendingPosition(binding)
                                }
                            }
                        }
                    }
                    // Any single-row insert, at any position, applies a pending scroll. A single
                    // insert at 0 can reach this after the branch above.
                    if (itemCount == 1 && pendingScrollPosition != -1) {
                        scrollToPendingPosition(binding)
                    }
                }
            })
            // The adapter gets its ad container here. setupBannerAdsView later reads it back
            // through getAdView.
            setAdView(FrameLayout(context))
        }
    }

    private fun setupSorting(
        binding: LandazoCoreConversationBinding,
        sortOptions: List<OWConversationSortOption>,
        selectedSortOption: OWConversationSortOption,
    ) {
        // With no options, both the spinner and its label are hidden.
        if (sortOptions.isEmpty()) {
            binding.layoutConversationInfo.spSorting.gone()
            binding.layoutConversationInfo.tvSortBy.gone()
            return
        }

        binding.layoutConversationInfo.spSorting.visible()
        binding.layoutConversationInfo.tvSortBy.visible()
        // A new adapter is built on every emission, so the spinner always reflects the latest
        // option list.
        val adapter = SortingArrayAdapter(
            requireContext(),
            sortOptions,
            R.layout.landazo_core_spinner_sort,
            android.R.id.text1,
            conversationOptions,
        ).apply {
            setDropDownViewResource(R.layout.landazo_core_spinner_sort_item)
        }

        binding.layoutConversationInfo.spSorting.adapter = adapter
        // The selection comes from the list index of the view model's chosen option.
        binding.layoutConversationInfo.spSorting.setSelection(adapter.indexOf(selectedSortOption))
        binding.layoutConversationInfo.spSorting.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // A null item at the selected position is ignored.
                    val sortOption = adapter.getItem(position) ?: return
                    // The choice is stored for onSaveInstanceState before the view model re-sorts.
                    sortSelectedItem = sortOption
                    viewModel.inputs.onUIEvent(ConversationUIEvent.OnSortOptionChange(sortOption))
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
    }

    private fun setupPagination(binding: LandazoCoreConversationBinding) {
        binding.landazoCoreList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    // Next-page requests happen on downward scrolls, and also on zero-delta calls,
                    // which RecyclerView sends after layout changes.
                    if (dy > 0) { // scroll down
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        // The larger of the two last-visible positions is used. Example: 50 rows,
                        // last visible 42 and 10 attached children gives 52, which is more than
                        // 50, so the next page is requested.
                        val maxVisibleItem =
                            Math.max(
                                layoutManager.findLastVisibleItemPosition(),
                                layoutManager.findLastCompletelyVisibleItemPosition(),
                            )
                        if (totalItemCount < maxVisibleItem + visibleItemCount) {
                            viewModel.inputs.onUIEvent(ConversationUIEvent.OnConversationScrollEnd)
                        }
                    } else if (dy == 0) { // if list height is smaller than Recycler height pull next page
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                        // Short lists that cannot be scrolled still page. Fewer than 5 rows plus a
                        // true isNextPageAvailable sends the request, and a null answer counts as
                        // no.
                        if (layoutManager.itemCount < 5 &&
                            viewModel.outputs.isNextPageAvailable() == true
                        ) {
                            viewModel.inputs.onUIEvent(ConversationUIEvent.OnConversationScrollEnd)
                        }
                    }
                }
            },
        )
    }

    private fun setupRefreshLayout(binding: LandazoCoreConversationBinding) {
        // A pull-to-refresh also resets the live indicator layout.
        binding.srConversation.setOnRefreshListener {
            viewModel.inputs.onUIEvent(ConversationUIEvent.OnSwipeToRefresh)
            liveIndicatorController?.resetLayout()
        }
    }

    private fun setupConversationRecyclerView(
        context: Context,
        binding: LandazoCoreConversationBinding,
    ) {
        with(binding.landazoCoreList) {
            // Fixed size, a linear layout manager and no change animations. Payload rebinds such
            // as notifyItemChanged(1, true) then update in place without a crossfade.
            setHasFixedSize(true)
            adapter = conversationAdapter
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    private fun setupClickListeners(
        context: Context,
        binding: LandazoCoreConversationBinding,
    ) {
        binding.includeConvToolbar.ivBack.setOnClickListener {
            // The toolbar back button sends the same event as the system back callback.
            viewModel.inputs.onUIEvent(ConversationUIEvent.OnBackClicked)
        }
        binding.clConversationError.btnRetry.setOnClickListener {
            viewModel.inputs.onUIEvent(ConversationUIEvent.OnRetryClicked)
            // The button stays disabled until updateErrorLayoutContent enables it again when the
            // next error is shown, so repeated taps send only one retry.
            binding.clConversationError.btnRetry.isEnabled = false
        }
        // add comment
        binding.landazoCoreLayoutAddComment.landazoCoreTextWriteComment.setOnClickListener {
            // The fragment's own arguments go with the event so the add-comment screen opens for
            // the same post.
            viewModel.inputs.onUIEvent(ConversationUIEvent.RedirectToAddComment(args))
        }
        binding.landazoCoreLayoutAddComment.avatar.avatarImage.setOnClickListener {
            viewModel.inputs.onUIEvent(
                ConversationUIEvent.OnMyProfileClicked(
                    context,
                    conversationOptions.theme,
                ),
            )
        }

        // Only the opening of the spinner is reported. Picking an option is handled by the
        // listener in setupSorting.
        binding.layoutConversationInfo.spSorting.setSpinnerEventsListener(object : OnSpinnerEventsListener {
            override fun onSpinnerOpened(spinner: Spinner) {
                viewModel.inputs.onUIEvent(ConversationUIEvent.OnSortOptionsOpened)
            }
        })

        binding.articlePreview.root.setOnClickListener {
            viewModel.inputs.onUIEvent(ConversationUIEvent.OnArticleHeaderClicked)
        }

        // One lambda serves both community question layouts, whichever style is in use.
        val clickOnCommunityQuestion = {
            viewModel.inputs.onUIEvent(ConversationUIEvent.OnCommunityQuestionsClicked)
        }
        binding.communityQuestionRegular.root.setOnClickListener { clickOnCommunityQuestion() }
        binding.communityQuestionCompact.root.setOnClickListener { clickOnCommunityQuestion() }
    }

    private fun copyMessageTextFromComment(
        context: Context,
        comment: Comment,
    ) {
        // Only the text of the first content part is copied. Null, missing or empty text copies
        // nothing.
        comment.content.firstOrNull()?.text?.let {
            if (it.isNonEmpty()) {
                context.copyToClipboard(it)
            }
        }
    }

    private fun writeReply(comment: Comment) {
        // Reply and edit both carry args, so the follow-up screen targets the same post.
        viewModel.inputs.onUIEvent(ConversationUIEvent.OnReplyClicked(args, comment))
    }

    private fun showEditingFlow(comment: Comment) {
        viewModel.inputs.onUIEvent(ConversationUIEvent.OnEditClicked(args, comment))
    }

    private fun showConversationList(binding: LandazoCoreConversationBinding) {
        // The list flipper shows its list child and the footer becomes visible again after an
        // error.
        binding.listFlipper.displayedChild = VIEW_LIST
        binding.landazoCoreFooter.visible()
    }

    private fun showEmptyState(binding: LandazoCoreConversationBinding) {
        val readOnlyData: ReadOnlyData? =
            viewModel.outputs.readOnlyLiveData.value
        // The last read-only value picks the ended-conversation empty view. A null value falls
        // back to the normal empty view.
        if (readOnlyData?.isReadOnly == true) {
            binding.listFlipper.displayedChild = VIEW_EMPTY_ENDED
        } else {
            binding.listFlipper.displayedChild = VIEW_EMPTY
        }
        binding.landazoCoreFooter.visible()
    }

    private fun showErrorState(
        binding: LandazoCoreConversationBinding,
        conversationErrorType: ConversationErrorType,
    ) {
        // Error mode hides the footer and whichever community question and guidelines layouts the
        // style uses.
        binding.listFlipper.displayedChild = VIEW_ERROR
        binding.landazoCoreFooter.gone()

        when (conversationOptions.conversationStyle.communityQuestionsStyle) {
            OWCommunityQuestionsStyle.Regular -> binding.communityQuestionRegular.isVisible = false
            OWCommunityQuestionsStyle.Compact -> binding.communityQuestionCompact.isVisible = false
            else -> Unit
        }

        when (conversationOptions.conversationStyle.communityGuidelinesStyle) {
            OWCommunityGuidelinesStyle.Regular -> binding.communityGuidelinesRegular.isVisible = false
            OWCommunityGuidelinesStyle.Compact -> binding.communityGuidelinesCompact.isVisible = false
            else -> Unit
        }

        updateErrorLayoutContent(binding, conversationErrorType)
    }

    private fun updateErrorLayoutContent(
        binding: LandazoCoreConversationBinding,
        conversationErrorType: ConversationErrorType,
    ) {
        // This re-enables the retry button disabled by its click listener. NETWORK_ERROR gets the
        // connectivity message, and every other type gets the generic message.
        binding.clConversationError.btnRetry.isEnabled = true

        val errorMessage =
            when (conversationErrorType) {
                ConversationErrorType.NETWORK_ERROR -> R.string.landazo_core_error_connectivity
                else -> R.string.landazo_core_unable_load_conversation
            }
        binding.clConversationError.tvErrorMessage.setText(errorMessage)
    }

    private fun setupBannerAdsView(
        context: Context,
        provider: AdProviderType,
        sizes: Array<SPAdSize>,
        onLoaded: () -> Unit,
    ) {
        try {
            // Without an ad container from the adapter, no ad is requested.
            val adView = conversationAdapter.getAdView() ?: return
            // When the ad loads, the adapter shows the ad row first and then the view model's
            // callback runs.
            advertisementManager.showBannerAd(
                context = context,
                adView = adView,
                provider = provider,
                sizes = sizes,
                componentName = AdTagComponent.FULL_CONV_BANNER,
                onAdLoaded = {
                    conversationAdapter.setShowFullConvAd(true)
                    onLoaded()
                },
            )
        } catch (e: NoClassDefFoundError) {
            // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch to be
            // logged instead of crashing.
            OWLogger.e("NoClassDefFoundError: ${e.message}", e)
        } catch (e: Exception) {
            OWLogger.w("Show ad banner: ${e.message}", e)
        }
    }

    /**
     * One-shot listener. When scrolling goes idle it removes itself and applies the positive
     * appBarVerticalOffset as an extra scroll.
     */
    private val scrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeOnScrollListener(this)
                    if (appBarVerticalOffset > 0) {
                        recyclerView.scrollBy(0, appBarVerticalOffset)
                    }
                }
            }
        }

    private fun scrollToPendingPosition(binding: LandazoCoreConversationBinding) {
        val recyclerView = binding.landazoCoreList
        // The position is copied and cleared before scrolling, so later inserts do not apply it
        // twice.
        val position: Int = pendingScrollPosition
        pendingScrollPosition = -1
        recyclerView.addOnScrollListener(scrollListener)
        // Any position other than the top is jumped to with a zero offset, aligning that row's top
        // with the list's top. Position 0 is scrolled to smoothly.
        if (position != 0) {
            (recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, 0)
        } else {
            recyclerView.smoothScrollToPosition(position)
        }
    }

    internal fun setPendingScrollingComment(
        comment: Comment,
        applyScrollPosition: Boolean = false,
    ) {
        // The comment is handed to the view model. This fragment scrolls only once a position
        // arrives through observeListScrolling.
        viewModel.inputs.setPendingScrollingComment(comment = comment)
        if (applyScrollPosition) {
            viewModel.inputs.applyPendingScrollingPosition()
        }
    }

    private fun setCommunityGuidelines(htmlString: String?) {
        val style = conversationOptions.conversationStyle.communityGuidelinesStyle
        // The None style yields no layout, so nothing is shown or filled. Custom spacing is
        // applied to the chosen layout before its visibility is set.
        val layout = getGuideLinesView(style)
        addGuidelinesCustomSpacing(
            spacing = conversationOptions.conversationStyle.spacing,
            communityGuidelinesView = layout?.root,
        )
        if (layout != null) {
            // A non-empty HTML string shows the layout and lets the view model fill the text view.
            // brandColorLiveData.value is null until a color has been set.
            if (!htmlString.isNullOrEmpty()) {
                layout.root.visibility = VISIBLE
                viewModel.inputs.setupCommunityGuidelinesView(
                    context = requireContext(),
                    isDarkMode = conversationOptions.theme.isDarkModeEnabled(requireContext()),
                    communityGuidelinesTextView = getGuideLinesTextView(style),
                    htmlString = htmlString,
                    isCompact = conversationOptions.conversationStyle.communityGuidelinesStyle == OWCommunityGuidelinesStyle.Compact,
                    brandColor = viewModel.outputs.brandColorLiveData.value,
                )
            } else {
                layout.root.visibility = GONE
            }
        }
    }

    private fun getGuideLinesView(style: OWCommunityGuidelinesStyle): ViewBinding? {
        return when (style) {
            // None maps to null, which setCommunityGuidelines uses to skip all work.
            OWCommunityGuidelinesStyle.None -> null
            OWCommunityGuidelinesStyle.Regular -> binding.communityGuidelinesRegular
            OWCommunityGuidelinesStyle.Compact ->
                binding.communityGuidelinesCompact
        }
    }

    private fun getGuideLinesTextView(style: OWCommunityGuidelinesStyle): TextView {
        return when (style) {
            // None points at the regular text view, but setCommunityGuidelines calls this only
            // when a layout exists, so None never reaches here from there.
            OWCommunityGuidelinesStyle.None -> binding.communityGuidelinesRegular.landazoCoreCommunityGuidelinesText
            OWCommunityGuidelinesStyle.Regular -> binding.communityGuidelinesRegular.landazoCoreCommunityGuidelinesText
            OWCommunityGuidelinesStyle.Compact -> binding.communityGuidelinesCompact.landazoCoreCommunityGuidelinesText
        }
    }

    private fun addGuidelinesCustomSpacing(
        spacing: OWConversationSpacing,
        communityGuidelinesView: View?,
    ) {
        // Only Custom spacing changes anything. Its belowCommunityGuidelines value, converted with
        // toPx, becomes both the top and the bottom margin.
        communityGuidelinesView ?: return
        when (spacing) {
            is OWConversationSpacing.Custom -> {
                val spacingBelowCommunityGuidelines = spacing.belowCommunityGuidelines
                val spacingInPx = spacingBelowCommunityGuidelines.toPx(requireContext())
                communityGuidelinesView.updateMargins(top = spacingInPx, bottom = spacingInPx)
            }
            else -> Unit
        }
    }

    private fun setCommunityQuestion(question: String) {
        val style = conversationOptions.conversationStyle.communityQuestionsStyle
        val spacing = conversationOptions.conversationStyle.spacing
        val communityQuestionView = getCommunityQuestionView(style)
        addQuestionCustomSpacing(
            questionLayout = communityQuestionView?.root,
            spacing = spacing,
        )
        // A null view means the None style. Otherwise an empty question hides the layout, and a
        // non-empty question shows it and sets its text.
        if (communityQuestionView != null) {
            if (question.isNotEmpty()) {
                communityQuestionView.isVisible = true
                getCommunityQuestionTextView(style).text = question
            } else {
                communityQuestionView.isVisible = false
            }
        }
    }

    private fun addQuestionCustomSpacing(
        questionLayout: View?,
        spacing: OWConversationSpacing,
    ) {
        // Custom spacing sets the top and bottom padding to the converted belowCommunityGuidelines
        // value and keeps the left and right padding.
        questionLayout ?: return
        when (spacing) {
            is OWConversationSpacing.Custom -> {
                val spacingBelowCommunityGuidelines = spacing.belowCommunityGuidelines
                val spacingInPx = spacingBelowCommunityGuidelines.toPx(requireContext())
                questionLayout.setPadding(
                    questionLayout.paddingLeft,
                    spacingInPx,
                    questionLayout.paddingRight,
                    spacingInPx,
                )
            }
            else -> Unit
        }
    }

    private fun getCommunityQuestionView(style: OWCommunityQuestionsStyle): ViewBinding? {
        return when (style) {
            // None maps to null, so setCommunityQuestion neither shows nor fills a question.
            OWCommunityQuestionsStyle.None -> null
            OWCommunityQuestionsStyle.Regular -> binding.communityQuestionRegular
            OWCommunityQuestionsStyle.Compact -> binding.communityQuestionCompact
        }
    }

    private fun getCommunityQuestionTextView(style: OWCommunityQuestionsStyle): TextView {
        return when (style) {
            // None falls back to the regular view. setCommunityQuestion reaches this only when a
            // layout exists, so not for None.
            OWCommunityQuestionsStyle.None ->
                binding.communityQuestionRegular.landazoCoreCommunityQuestion
            OWCommunityQuestionsStyle.Regular ->
                binding.communityQuestionRegular.landazoCoreCommunityQuestion
            OWCommunityQuestionsStyle.Compact ->
                binding.communityQuestionCompact.landazoCoreCommunityQuestion
        }
    }

    private fun shareComment(comment: Comment) {
        // The fragment only asks the view model. The share menu is opened by the shareLinkLiveData
        // observer when a link event arrives.
        viewModel.outputs.getShareLink(comment)
    }

    private fun customizeView(
        customizeView: View,
        type: CustomizableViewType,
    ) {
        // Dark mode is read from the theme again for every view customized.
        val isDarkMode = conversationOptions.theme.isDarkModeEnabled(requireContext())
        viewModel.inputs.onUIEvent(
            ConversationUIEvent.CustomizeView(customizeView, type, isDarkMode),

        )
    }
    private fun addOnBackPressedListener() {
        // The callback is enabled from the start and owned by viewLifecycleOwner. System back is
        // routed to the view model instead of popping directly.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.inputs.onUIEvent(ConversationUIEvent.OnBackClicked)
                }
            },
        )
    }

    /**
     * Maps paging events onto this fragment's views. Empty progress and error messages do nothing
     * here, and errors are shown through showEmptyError.
     */
    inner class ViewController : PagingViewController {
        override fun showEmptyProgress(show: Boolean) = Unit
        override fun showRefreshProgress(show: Boolean) {
            with(binding) {
                // Drives the swipe-refresh spinner, which the showLoaderLiveData observer also
                // starts.
                srConversation.isRefreshing = show
            }
        }

        override fun showErrorMessage(error: Throwable) = Unit

        override fun showEmptyView() {
            showEmptyState(binding)
        }

        override fun showEmptyError(conversationErrorType: ConversationErrorType) {
            with(binding) {
                showErrorState(this, conversationErrorType)
            }
        }

        override fun showPageProgress(show: Boolean) {
            if (show) {
                // The adapter adds or removes its own next-page loader row.
                conversationAdapter.showNextPageLoader()
            } else {
                conversationAdapter.hideNextPageLoader()
            }
        }
    }

    /**
     * The full-conversation ad marker is placed before the comments in every update, and
     * needUpdateForBlitz tells the adapter whether this update follows a live-indicator request.
     */
    val commentVMsObserver =
        Observer<List<CommentViewModeling>> {
            // The full conversation ad marker always leads the list
            val commentVMsAndAdMarker = listOf(CommentViewModel(Comment.FULL_CONV_AD_MARKER)) + it
            conversationAdapter.updateCommentsData(commentVMsAndAdMarker, needUpdateForBlitz)
            // Only a non-empty comment list switches to the list view. An empty list leaves the
            // current state, and the empty view comes from showEmptyView.
            if (it.isNotEmpty()) {
                showConversationList(binding)
            }
        }

    /**
     * Set by the live indicator callback and cleared in onAddListFinished after the one scroll to
     * the top.
     */
    private var needUpdateForBlitz = false

    companion object {
        /**
         * A first visible row past this number makes onAddListFinished jump instead of scrolling
         * smoothly.
         */
        private const val MAX_COMMENTS_NUMBER_FOR_SMOOTH_SCROLL = 30
        private const val RECYCLER_VIEW_BOTTOM_PADDING = 48
        /**
         * Child indices of listFlipper used by the show-state methods.
         */
        private const val VIEW_LIST = 0
        private const val VIEW_EMPTY = 1
        private const val VIEW_EMPTY_ENDED = 2
        private const val VIEW_ERROR = 3
        /**
         * These are child indices of landazoCoreFooter: the add-comment bar and the
         * ended-conversation footer.
         */
        private const val FOOTER_ADD_COMMENT = 0
        private const val FOOTER_ENDED = 1
        /**
         * Bundle keys shared by onSaveInstanceState and onViewCreated.
         */
        const val SAVED_SORT_TYPE = "saved_sort_type"
        const val FULL_CONV_AD_CLOSED = "full_conv_ad_closed"
    }
}
