/*
 * Drives a conversation screen: it loads a post's comments page by page, turns the locally stored
 * conversation into the comment view models the list shows, and routes user actions to replies,
 * edits, reports, login prompts or host-app callbacks. initWithArgs must come first; it sets the
 * post id, runs the one-time loadInitialState that builds the paginator, then starts realtime
 * updates, sends the view analytics event and performs any redirection carried in the arguments.
 * Data runs from the repository's local conversation LiveData through a MediatorLiveData, where
 * hidden threads are dropped and parent links are filled in, out to commentVMsLiveData. Page
 * requests go from the paginator through the getConversation lambda, which always applies the
 * current sort and filter tab. View events arrive through onUIEvent, and most side work
 * (analytics, repository updates) runs inside execute.
 */
package landaZo.core.presentation.flow.conversation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import landaZo.common.SPViewActionCallbackType
import landaZo.common.SPViewSourceType
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.conversation.OWConversationStyle
import landaZo.common.conversation.comment.OWCommentCreationStyle
import landaZo.common.filters.FilterType
import landaZo.common.lang.isNonEmpty
import landaZo.common.options.ConversationOptions
import landaZo.core.Constants
import landaZo.core.android.configuration.AdditionalConfigurationProvider
import landaZo.core.data.remote.NetworkErrorHandler
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.toCommon
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.repository.CommentRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.CommentCreatedNotifier
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.ConversationErrorType
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.usecase.ActivateRealtimeUseCase
import landaZo.core.domain.usecase.AddNewMessagesUseCase
import landaZo.core.domain.usecase.CustomizeViewUseCase
import landaZo.core.domain.usecase.DeleteCommentUseCase
import landaZo.core.domain.usecase.GetAdProviderTypeUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetConversationCountUseCase
import landaZo.core.domain.usecase.GetConversationUseCase
import landaZo.core.domain.usecase.GetRelevantAdsWebViewData
import landaZo.core.domain.usecase.GetShareLinkUseCase
import landaZo.core.domain.usecase.GetUserIdUseCase
import landaZo.core.domain.usecase.GetUserSSOKeyUseCase
import landaZo.core.domain.usecase.LoginPromptUseCase
import landaZo.core.domain.usecase.MarkedViewedCommentUseCase
import landaZo.core.domain.usecase.MuteCommentUseCase
import landaZo.core.domain.usecase.ProfileFeatureAvailabilityUseCase
import landaZo.core.domain.usecase.RankCommentUseCase
import landaZo.core.domain.usecase.ReportCommentUseCase
import landaZo.core.domain.usecase.SSOStartLoginFlowModeUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.domain.usecase.ShouldShowBannersUseCase
import landaZo.core.domain.usecase.SingleUseTokenUseCase
import landaZo.core.domain.usecase.StartLoginUIFlowUseCase
import landaZo.core.domain.usecase.UpdateExtractDataUseCase
import landaZo.core.domain.usecase.ViewActionCallbackUseCase
import landaZo.core.domain.viewmodels.CommentViewModel
import landaZo.core.domain.viewmodels.CommentViewModeling
import landaZo.core.presentation.base.BaseConversationViewModel
import landaZo.core.presentation.flow.LifecycleEvent
import landaZo.core.presentation.flow.clarity.CommentClarityFragment
import landaZo.core.presentation.flow.comment.CommentCreationArguments
import landaZo.core.presentation.flow.commentThread.CommentThreadFragment
import landaZo.core.presentation.flow.reportreasons.extras.ReportReasonsArgs
import landaZo.core.presentation.flow.reportreasons.state.ReportScreenState
import landaZo.core.presentation.navigation.args.Arguments
import landaZo.core.presentation.navigation.args.toCommentCreationArgs
import landaZo.core.presentation.pagination.PaginationEvent
import landaZo.core.sample.ui.base.NavigationDirection
import landaZo.core.utils.CommentLabelsService
import landaZo.core.utils.ConversationPaginator
import landaZo.core.utils.LiveEvent
import landaZo.core.utils.ReadingEventHelper
import landaZo.core.utils.RealtimeDataService
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.VotingServicing
import landaZo.core.utils.WebSDKProvider
import landaZo.core.utils.coroutine.DispatchersProvider
import landaZo.core.view.onlineusersviewingcounter.OnlineViewingUsersCounterViewModel
import landaZo.core.view.onlineusersviewingcounter.OnlineViewingUsersCounterViewModeling

/**
 * How many replies one "show more replies" click reveals at most, and the count requested from the
 * server when the replies already loaded locally are too few.
 */
private const val REPLIES_LOAD_MORE_AMOUNT = 5

/**
 * Most injected collaborators go straight to BaseConversationViewModel; this class keeps only the
 * mark-viewed, new-messages, reading-time, comment-count and realtime services for itself. It also
 * implements its own inputs and outputs contracts.
 */
internal class ConversationVM @Inject constructor(
    private val markedViewedComment: MarkedViewedCommentUseCase,
    private val addNewMessagesUseCase: AddNewMessagesUseCase,
    private val readingEventHelper: ReadingEventHelper,
    private val getConversationCountUseCase: GetConversationCountUseCase,
    loginPromptUseCase: LoginPromptUseCase,
    resourceProvider: ResourceProvider,
    commentLabelsService: CommentLabelsService,
    votingServicing: VotingServicing,
    viewActionCallbackUseCase: ViewActionCallbackUseCase,
    customizeViewUseCase: CustomizeViewUseCase,
    getAdProviderTypeUseCase: GetAdProviderTypeUseCase,
    shouldShowBannersUseCase: ShouldShowBannersUseCase,
    getRelevantAdsWebViewData: GetRelevantAdsWebViewData,
    rankCommentUseCase: RankCommentUseCase,
    startLoginUIFlowUseCase: StartLoginUIFlowUseCase,
    conversationUseCase: GetConversationUseCase,
    reportCommentUseCase: ReportCommentUseCase,
    getShareLinkUseCase: GetShareLinkUseCase,
    deleteCommentUseCase: DeleteCommentUseCase,
    muteCommentUseCase: MuteCommentUseCase,
    singleUseTokenUseCase: SingleUseTokenUseCase,
    networkErrorHandler: NetworkErrorHandler,
    profileFeatureAvailabilityUseCase: ProfileFeatureAvailabilityUseCase,
    getUserIdUseCase: GetUserIdUseCase,
    getUserSSOKeyUseCase: GetUserSSOKeyUseCase,
    getConfigUseCase: GetConfigUseCase,
    commentRepository: CommentRepository,
    authorizationRepository: AuthorizationRepository,
    dispatchers: DispatchersProvider,
    sharedPreferencesProvider: SharedPreferencesProvider,
    webSDKProvider: WebSDKProvider,
    startLoginFlowModeUseCase: SSOStartLoginFlowModeUseCase,
    activateRealtimeUseCase: ActivateRealtimeUseCase,
    updateExtractDataUseCase: UpdateExtractDataUseCase,
    additionalConfigurationProvider: AdditionalConfigurationProvider,
    private val realtimeDataService: RealtimeDataService
) : BaseConversationViewModel(
    customizeViewUseCase,
    conversationUseCase,
    deleteCommentUseCase,
    muteCommentUseCase,
    reportCommentUseCase,
    getShareLinkUseCase,
    getUserIdUseCase,
    getUserSSOKeyUseCase,
    singleUseTokenUseCase,
    commentRepository,
    getConfigUseCase,
    profileFeatureAvailabilityUseCase,
    rankCommentUseCase,
    startLoginUIFlowUseCase,
    webSDKProvider,
    getAdProviderTypeUseCase,
    shouldShowBannersUseCase,
    getRelevantAdsWebViewData,
    startLoginFlowModeUseCase,
    activateRealtimeUseCase,
    viewActionCallbackUseCase,
    updateExtractDataUseCase,
    additionalConfigurationProvider,
    resourceProvider,
    commentLabelsService,
    votingServicing,
    loginPromptUseCase,
    networkErrorHandler,
    sharedPreferencesProvider,
    authorizationRepository,
    dispatchers
),
    ConversationVMOutputsContract,
    ConversationVMInputsContract,
    ConversationVMContract {

    // inputs, outputs and errorHandler all point back at this one instance, so each contract view
    // shares the same state.
    override val inputs: ConversationVMInputsContract = this
    override val outputs: ConversationVMOutputsContract = this
    override val errorHandler: ConversationVM = this

    // Built here with no arguments rather than injected, and it lives as long as this view model
    // does.
    override val onlineViewingUsersViewModel: OnlineViewingUsersCounterViewModeling =
        OnlineViewingUsersCounterViewModel()

    // Makes loadInitialState run once. The OPEN_BLITZ redirection calls loadInitialState a second
    // time, and this flag turns that call into a no-op.
    private var hasAlreadyInitialized = false

    // Assigned only in loadInitialState. The error callbacks, refresh, next-page loading and
    // onConversationReceived all use it, so any of them reached before initialization throws
    // UninitializedPropertyAccessException.
    private lateinit var conversationPaginator: ConversationPaginator

    // Handed to the paginator, which posts its paging state here; the screen reads it through
    // observePagingEvents.
    private val pagingEventLiveData = MutableLiveData<PaginationEvent>()
    // Holds the list index to scroll to. It becomes -1 when the target comment is not among
    // commentIds, because the index comes from indexOf.
    private val listScrollingLiveData = MutableLiveData<Int>()
    // A comment waiting to be scrolled to. It is used up by the first
    // applyPendingScrollingPosition call after it is set.
    private var pendingScrollTarget: Comment? = null
    // Gets the conversation's messagesCount in onConversationReceived, with null or values below
    // one stored as 0.
    private val commentsCountLiveData = MutableLiveData<Int>()

    // extraBufferCapacity = 1 lets tryEmit succeed for one pending tab click even when no
    // collector is suspended waiting for it.
    internal val _clickOnFilterTabFlowEvent = MutableSharedFlow<Tab.ConversationFilter>(extraBufferCapacity = 1)

    // The observer is bound to the owner's lifecycle, so LiveData stops delivering to it and
    // removes it once the owner is destroyed.
    override fun observePagingEvents(owner: LifecycleOwner, observer: Observer<PaginationEvent>) {
        pagingEventLiveData.observe(owner, observer)
    }

    // Delivers the indices set by applyPendingScrollingPosition, bound to the given lifecycle.
    override fun observeListScrolling(owner: LifecycleOwner, observer: Observer<Int>) {
        listScrollingLiveData.observe(owner, observer)
    }

    // Exposes a read-only view, so only code that can reach _clickOnFilterTabFlowEvent can emit.
    override val clickOnFilterTabFlowEvent: SharedFlow<Tab.ConversationFilter>
        get() = _clickOnFilterTabFlowEvent.asSharedFlow()

    // The paginator's query always uses the sort and filter tab selected at call time, replacing
    // whatever the paginator's stored params carry. This keeps later pages consistent after a sort
    // or tab change.
    private val getConversation: (GetConversationUseCase.InParams) -> Unit = { params ->
        getConversationData(params.copy(sortOption = selectedSortOption, tabId = selectedConversationFilterTab.id))
    }

    // Its only source is the current local conversation LiveData; the source callback computes the
    // visible comment list and posts it here.
    private val _commentVMsLiveData = MediatorLiveData<List<CommentViewModeling>>()
    // The local conversation currently feeding _commentVMsLiveData, if any.
    private var localConversationSource: LiveData<*>? = null
    // Screens observe this; it only delivers while it has an active observer, because
    // MediatorLiveData sources are watched only while the mediator is active.
    override val commentVMsLiveData: LiveData<List<CommentViewModeling>>
        get() = _commentVMsLiveData

    // loadInitialState sets a fresh LiveEvent here each time it does its work, which in practice
    // means once per view model.
    private val _showLoaderLiveData = MutableLiveData<LiveEvent<Unit>>()
    override val showLoaderLiveData: LiveData<LiveEvent<Unit>>
        get() = _showLoaderLiveData

    // requestLoginFlow posts LiveEvent(true) here whenever adding, replying or editing needs the
    // user to log in first.
    private val _startLoginFlowLiveData = MutableLiveData<LiveEvent<Boolean>>()
    override val startLoginFlowLiveData: LiveData<LiveEvent<Boolean>> = _startLoginFlowLiveData

    // Stays null until a conversation arrives or the user picks a sort. It is then taken from the
    // conversation's sortBy, falling back to the tab's first option, or set directly by
    // sortConversation.
    private var selectedSortOption: OWConversationSortOption? = null
    // Taken from the selected filter tab each time setSelectedConversationFilterTab runs.
    private var sortOptions: List<OWConversationSortOption>? = null

    // Carries the tab's sort options together with the selected one, so the sort picker always
    // gets both in a single update.
    private val _sortOptionsToSelectedOptionLiveData =
        MutableLiveData<Pair<List<OWConversationSortOption>?, OWConversationSortOption?>>()
    override val sortOptionsToSelectedOptionLiveData: LiveData<Pair<List<OWConversationSortOption>?, OWConversationSortOption?>>
        get() = _sortOptionsToSelectedOptionLiveData

    // Starts empty, and observeCommentCreated ignores the empty id. Because a StateFlow skips
    // values equal to its current one, setting up the same post id twice does not start a second
    // observation.
    private val conversationIdStateFlow = MutableStateFlow("")

    // Fed by the LiveData that updateCommentCountLiveData registers for the current conversation.
    private val conversationCommentsCountLiveData = MediatorLiveData<Int>()
    override val conversationCountsLiveData: LiveData<Int>
        get() = conversationCommentsCountLiveData

    // Ids of the comments in the order last posted to the list. applyPendingScrollingPosition uses
    // them to turn a comment into a list position.
    private var commentIds = listOf<String>()

    // Unregisters from realtimeDataService before the base class is cleared, so the service no
    // longer holds a reference to this view model.
    override fun onCleared() {
        realtimeDataService.removeSubscriber(this)
        super.onCleared()
    }

    // Runs when the object is built, before initWithArgs, so the realtime and comment-created
    // collectors already exist when a post id first arrives.
    init {
        setupObservers()
    }

    // The order matters: the post id is set up first, because loadInitialState reads currentPostId
    // for the paginator and the first request. Redirections come last, so any screen they open
    // sees state that is already loaded.
    override fun initWithArgs(args: Arguments) {
        setupPostId(args.postId)
        // With no tab in the arguments, the default conversation filter tab is used.
        loadInitialState(args.conversationOptions, args.selectedFilterTab ?: Tab.ConversationFilter.DEFAULT_TAB)
        startListeningForRealTimeData()
        trackConversationViewed(
            totalMessage = args.totalMessageCount ?: 0,
            openedByPublisher = args.openedByPublisher
        )
        // Runs after loadInitialState has set hasAlreadyInitialized, which is what lets the
        // OPEN_BLITZ branch call loadInitialState again safely.
        handleRedirections(args)
    }

    // Switches the screen to a new post. The id goes into the StateFlow so comment-created events
    // start being collected, and the old local-conversation source is swapped for the new post's.
    override fun onPostIdSetup(postId: String) {
        super.onPostIdSetup(postId)

        // tryEmit on a MutableStateFlow always succeeds, since it just replaces the current value.
        conversationIdStateFlow.tryEmit(postId)

        //  Observe new conversation when post id has changed
        localConversationSource?.let { _commentVMsLiveData.removeSource(it) }
        // A fresh LiveData for this post; the previous one was removed above, so only one post
        // feeds the list at a time.
        val newConversationSource = commentRepository.observeLocalConversation(postId, false)
        localConversationSource = newConversationSource
        // Each time the local conversation changes, this rebuilds the visible list. A null
        // conversation clears the list.
        _commentVMsLiveData.addSource(newConversationSource) { conversation ->
            conversationLiveData.postValue(conversation)
            if (conversation != null) {
                // Example: a conversation with no sortBy on a tab whose options are [NEWEST, BEST]
                // selects NEWEST. If the tab has no options either, the sort stays null.
                selectedSortOption = conversation.sortBy ?: sortOptions?.firstOrNull()

                // Pushes the pair only if the options or the selected sort actually changed.
                updateSortOptionsLiveData()

                //  Observe comments count
                updateCommentCountLiveData(conversation)

                // Runs before the view models are built, because it fills in comment.parent links
                // that later reply actions depend on.
                onConversationReceived(conversation)
                // May be null if the config has not loaded yet; the view models are built with
                // whatever value is there.
                val config = configLiveData.value
                // Ids of root comments whose whole thread should be hidden. Example: root R is
                // muted and its replies are A (deleted, no replies) and B (visible). B is not
                // hidden, so R is left out of this list and R stays in view. If B were deleted
                // too, R would be listed and R, A and B would all be dropped below.
                val commentsHiddenDueParentHiding =
                    conversation.commentsIds.mapNotNull { rootID ->
                        val rootComment = conversation.commentsMapper[rootID]
                        // Reply ids and ids with no entry in commentsMapper never mark a thread as
                        // hidden.
                        if (rootComment != null && rootComment.isRootComment) {
                            val isFullThreadHidden = shouldAllThreadBeHidden(
                                comment = rootComment,
                                idToComment = conversation.commentsMapper
                            )
                            if (isFullThreadHidden) {
                                rootID
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                // Keeps the order of commentsIds, and drops ids with no comment as well as every
                // comment that belongs to a hidden thread.
                val comments = conversation.commentsIds.mapNotNull { commentId ->
                    val comment = conversation.commentsMapper[commentId]
                    if (comment != null && !isCommentPartOfThread(comment, commentsHiddenDueParentHiding)) {
                        comment
                    } else {
                        null
                    }
                }.map { comment -> CommentViewModel(comment, config) }

                // The UI data is initialized before getModifiedUIComments runs, and the list that
                // call returns is what gets shown.
                ConversationUIHelper.initCommentUIData(comments)
                val modifiedUIComments = ConversationUIHelper.getModifiedUIComments(comments)
                // Recorded before the scroll is applied, so the index it computes matches the list
                // posted just below.
                commentIds = modifiedUIComments.map { it.comment.id }
                applyPendingScrollingPosition()
                _commentVMsLiveData.postValue(modifiedUIComments)

                // A community question is posted only when it is non-empty; null or empty leaves
                // the previous value in place.
                conversation.communityQuestion
                    .orEmpty()
                    .takeIf { it.isNotEmpty() }
                    ?.let { communityQuestionsTabTitle ->
                        communityQuestionLiveData.postValue(communityQuestionsTabTitle)
                    }
                // The second argument is true only when messagesCount is exactly 0; a null count
                // passes false.
                setReadOnly(conversation.readOnly, conversation.messagesCount == 0)
            } else {
                _commentVMsLiveData.postValue(emptyList())
            }
        }
    }

    // The count always uses the All filter and BEST sort, so the total does not follow the
    // selected tab or sort. The source is removed before being added again because
    // MediatorLiveData.addSource throws when the same LiveData is added with a different observer,
    // and each call creates a new Observer. This only matters when execute returns the same
    // LiveData.
    private fun updateCommentCountLiveData(conversation: Conversation) {
        conversationCommentsCountLiveData.removeSource(
            getConversationCountUseCase.execute(
                GetConversationCountUseCase.InParams(
                    conversationId = conversation.conversationId,
                    filterTabId = FilterType.All().id,
                    sortOption = OWConversationSortOption.BEST
                )
            )
        )

        conversationCommentsCountLiveData.addSource(
            getConversationCountUseCase.execute(
                GetConversationCountUseCase.InParams(
                    conversationId = conversation.conversationId,
                    filterTabId = FilterType.All().id,
                    sortOption = OWConversationSortOption.BEST
                )
            ),
            Observer { conversationCount ->
                conversationCount?.let { count ->
                    conversationCommentsCountLiveData.value = count
                }
            }
        )
    }

    // Sets up everything once: it stores the options, builds the paginator, selects the tab,
    // starts the first load and shows the loader. The tab is selected before loading because the
    // request reads selectedConversationFilterTab.
    override fun loadInitialState(
        conversationOptions: ConversationOptions,
        selectedFilterTab: Tab.ConversationFilter
    ) {
        if (hasAlreadyInitialized) {
            return
        }
        hasAlreadyInitialized = true

        this.conversationOptions = conversationOptions

        // Page requests from the paginator go through getConversation, so every page uses the sort
        // and tab that are current when it is requested.
        conversationPaginator = ConversationPaginator(
            requestConversation = getConversation,
            pagingEventLiveData = pagingEventLiveData
        ).apply {
            // The post id is copied only at this point, and nothing in this class updates it on
            // the paginator afterwards.
            postId = currentPostId
        }

        sendEventUseCase.setCustomBiData(conversationOptions.customBiData)

        handleLocalExtractData(conversationOptions.article)

        // The override also records the tab's sort options and refreshes the sort picker pair.
        setSelectedConversationFilterTab(selectedFilterTab)

        loadConversationData(getInitialSortOption())

        _showLoaderLiveData.value = LiveEvent(Unit)

        // Extra data is updated only when the article has a URL.
        conversationOptions.article?.url?.let {
            updateExtraData(it)
        }
    }

    // The scroll happens later, when applyPendingScrollingPosition runs, either directly or after
    // the next list rebuild.
    override fun setPendingScrollingComment(comment: Comment) {
        pendingScrollTarget = comment
    }

    // Consumes the target once. Example: with commentIds [a, b, c] and target b, the index posted
    // is 1; a target not in the list posts -1. If no ids are loaded yet, the target is still
    // cleared and nothing is posted.
    override fun applyPendingScrollingPosition() {
        val commentWithPendingTarget = pendingScrollTarget
        if (commentWithPendingTarget != null) {
            pendingScrollTarget = null
            if (commentIds.isNotEmpty()) {
                listScrollingLiveData.value = commentIds.indexOf(commentWithPendingTarget.id)
            }
        }
    }

    // The base class handles the failure first, then the paginator records it as a general error
    // so its paging state can reflect it.
    override fun onLoadConversationFailed(error: Throwable) {
        super.onLoadConversationFailed(error)
        conversationPaginator.onError(error, ConversationErrorType.ANOTHER_ERROR)
    }

    // Like onLoadConversationFailed, but the paginator records the error as a network error.
    override fun onNetworkError(error: Throwable) {
        super.onNetworkError(error)
        conversationPaginator.onError(error, ConversationErrorType.NETWORK_ERROR)
    }

    // After the base reload, the paginator restarts from its stored params and realtime
    // availability is reset.
    override fun reloadConversation() {
        super.reloadConversation()
        refreshConversation()
    }

    // Picking a tab replaces the sort options but keeps selectedSortOption as it is, even if the
    // new tab does not offer that option.
    override fun setSelectedConversationFilterTab(selectedTab: Tab.ConversationFilter) {
        super.setSelectedConversationFilterTab(selectedTab)

        sortOptions = selectedTab.sortOptions
        updateSortOptionsLiveData()
    }

    // Emits only on a change, which avoids redundant picker updates. Lists are compared by equals,
    // so an equal list in a new instance counts as no change.
    private fun updateSortOptionsLiveData() {
        if (
            _sortOptionsToSelectedOptionLiveData.value?.first != sortOptions ||
            _sortOptionsToSelectedOptionLiveData.value?.second != selectedSortOption
        ) {
            _sortOptionsToSelectedOptionLiveData.value = sortOptions to selectedSortOption
        }
    }

    // The one entry point for view events. Swipe-to-refresh and retry both reload. Both login
    // events start the login flow. OnSelectConversationFilterTab only records the tab, while
    // OnFilterTabClicked also reloads.
    override fun onUIEvent(uiEvent: ConversationUIEvent) {
        when (uiEvent) {
            is ConversationUIEvent.Lifecycle -> handleLifecycleEvent(uiEvent.event)
            is ConversationUIEvent.OnSavedInstanceStateRestore -> loadDataAgainIfNeed(uiEvent.sortOption)
            is ConversationUIEvent.RedirectToAddComment -> onAddNewCommentClick(uiEvent.args)
            is ConversationUIEvent.OnReplyClicked -> onReplyClicked(uiEvent.args, uiEvent.comment)
            is ConversationUIEvent.OnLoginPromptClicked -> startLoginFlow(uiEvent.context, uiEvent.themeParams)
            ConversationUIEvent.OnFullAdCloseClicked -> trackFullConversationAdClosed()
            ConversationUIEvent.OnSwipeToRefresh, ConversationUIEvent.OnRetryClicked -> reloadConversation()
            is ConversationUIEvent.OnMyProfileClicked -> onMyProfileClicked(uiEvent.context, uiEvent.themeParams)
            ConversationUIEvent.OnArticleHeaderClicked -> onArticleHeaderClicked()
            ConversationUIEvent.OnCommunityQuestionsClicked -> onCommunityQuestionsClicked()
            is ConversationUIEvent.OnEditClicked -> onEditClicked(uiEvent.args, uiEvent.comment)
            ConversationUIEvent.OnBackClicked -> onBackClicked()
            is ConversationUIEvent.OnCommentMenuActionClosed -> trackMessageMenuClosedEvent(uiEvent.comment)
            ConversationUIEvent.OnUploadNewMessagesEvent -> uploadNewMessages()
            is ConversationUIEvent.OnLoginRequired -> startLoginFlow(uiEvent.activityContext, uiEvent.themeParams)
            is ConversationUIEvent.OnCommentAction -> handleCommentAction(uiEvent)
            ConversationUIEvent.OnSortOptionsOpened -> trackSortClickedEvent()
            is ConversationUIEvent.OnSortOptionChange -> onSortOptionChanged(uiEvent.sortOption)
            ConversationUIEvent.OnConversationScrollEnd -> loadNextPageOfConversation()
            is ConversationUIEvent.CustomizeView -> setupCustomView(uiEvent)
            is ConversationUIEvent.OnSelectConversationFilterTab -> setSelectedConversationFilterTab(uiEvent.selectedTab)
            is ConversationUIEvent.OnFilterTabClicked -> onSelectConversationFilterTab(uiEvent.selectedTab)
        }
    }

    // Only resume and stop are handled; every other lifecycle event is ignored.
    private fun handleLifecycleEvent(event: LifecycleEvent) {
        when (event) {
            LifecycleEvent.OnResume -> {
                // The view source is set before reading time resumes, so the resumed reading is
                // counted for the conversation view.
                setCurrentConversationView(SPViewSourceType.CONVERSATION)
                onScreenTurnedOn()
            }
            LifecycleEvent.OnStop -> onScreenTurnedOff()
            else -> Unit
        }
    }

    private fun onScreenTurnedOn() {
        readingEventHelper.continueReading()
    }

    // Reading time is updated right away, before the READING event is sent inside execute.
    private fun onScreenTurnedOff() {
        readingEventHelper.updateCurrentConversationSpendReadingTime()
        execute {
            sendEventUseCase.sendEvent(AnalyticsEventType.READING, SendEventUseCase.InParam(currentPostId))
        }
    }

    // After the saved state is restored, the conversation is re-sorted only when a sort was saved
    // and no local conversation for the post is cached; otherwise the cached data is kept.
    private fun loadDataAgainIfNeed(sortOption: OWConversationSortOption?) {
        if (sortOption == null) {
            return
        }

        if (commentRepository.observeLocalConversation(currentPostId, false).value == null) {
            sortConversation(sortOption)
        }
    }

    private fun trackFullConversationAdClosed() {
        execute {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.FULL_CONVERSATION_AD_CLOSE_CLICKED,
                getAnalyticsParams(currentPostId, null, null)
            )
        }
    }

    // Acts only when the screen runs in independent mode; in any other mode a header click does
    // nothing here.
    private fun onArticleHeaderClicked() {
        if (conversationOptions.viewableMode.isIndependent) {
            viewActionCallbackUseCase.notify(SPViewActionCallbackType.ArticleHeaderPressed, currentViewType)
        }
    }

    private fun onCommunityQuestionsClicked() {
        notifyCommunityQuestionsClicked()
    }

    // In independent mode the host app gets a close callback instead of in-app back navigation.
    private fun onBackClicked() {
        if (conversationOptions.viewableMode.isIndependent) {
            viewActionCallbackUseCase.notify(
                SPViewActionCallbackType.CloseConversationPressed,
                SPViewSourceType.CONVERSATION
            )
        } else {
            navigateBack()
        }
    }

    // Requests the current post's new messages through addNewMessagesUseCase inside execute.
    private fun uploadNewMessages() =
        execute {
            addNewMessagesUseCase.execute(currentPostId)
        }

    // The base class runs its generic handling first, then this method deals with reply
    // visibility, marking comments as viewed and the clarity screen. Action types not listed here
    // get only the base handling.
    private fun handleCommentAction(uiEvent: ConversationUIEvent.OnCommentAction) {
        super.handleCommentAction(
            context = uiEvent.context,
            commentsAction = uiEvent.commentsAction,
            uiTheme = uiEvent.themeParams
        )

        with(uiEvent.commentsAction) {
            // A "view more replies" row acts on its parent comment. The !! relies on
            // processComments having linked the parent, and throws if the parent is not in the
            // conversation.
            val comment = if (comment.isViewMoreRepliesType) comment.parent!! else comment
            when (commentsActionType) {
                CommentsActionType.SHOW_MORE_REPLIES -> {
                    // Example: 8 replies loaded, 3 shown and 20 in total gives 5 available locally
                    // and min(5, 17) = 5 needed, so they are revealed without a request. With only
                    // 4 loaded, 1 < 5, so more are fetched. With 5 in total, 3 shown and 5 loaded,
                    // 2 >= min(5, 2), so they are shown locally.
                    val amountOfRepliesLoadedLocally = comment.alreadyLoadedCommentRepliesSize - comment.repliesShownAmount
                    val amountOfRepliesWeHaveToShowNow = minOf(REPLIES_LOAD_MORE_AMOUNT, comment.repliesCount - comment.repliesShownAmount)
                    val hasEnoughRepliesToShowLocally = amountOfRepliesLoadedLocally >= amountOfRepliesWeHaveToShowNow
                    if (hasEnoughRepliesToShowLocally) {
                        showHiddenReplies(comment)
                    } else {
                        // When no replies are shown yet the request starts from offset 0;
                        // otherwise it starts from the comment's own offset.
                        val offset = if (comment.repliesShownAmount > 0) comment.offset else 0
                        getReplies(comment.id, offset)
                        trackLoadMoreRepliesEvent(comment.id, comment.parentId)
                    }
                }
                CommentsActionType.HIDE_REPLIES -> {
                    hideReplies(comment)
                    trackHideRepliesEvent(comment.id, comment.parentId)
                }
                CommentsActionType.MARK_AS_VIEWED -> markedCommentAsViewed(comment.id)
                // Pending and rejected comments both open the clarity screen with the comment's
                // status.
                CommentsActionType.SHOW_PENDING_INFO, CommentsActionType.SHOW_REJECTED_INFO -> {
                    navigateToClarityScreen(comment)
                }
                else -> Unit
            }
        }
    }

    private fun trackSortClickedEvent() {
        execute {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.SORT_BY_OPENED,
                SendEventUseCase.InParam(postId = currentPostId)
            )
        }
    }

    // Choosing the sort that is already selected does nothing.
    private fun onSortOptionChanged(sortOption: OWConversationSortOption) {
        if (sortOption != selectedSortOption) {
            sortConversation(sortOption)
        }
    }

    // selectedSortOption is set first, because the paginator's later pages and the analytics event
    // both read it. The paginator then restarts at offset 0 with one page of comments.
    private fun sortConversation(sortOption: OWConversationSortOption) {
        selectedSortOption = sortOption
        refreshConversation(
            GetConversationUseCase.InParams(
                postId = currentPostId,
                offset = 0,
                extractData = true,
                sortOption = sortOption,
                count = Constants.COUNT_COMMENTS_ON_PAGE,
                isThread = false,
                tabId = selectedConversationFilterTab.id
            )
        )
        trackSortTypedClickedEvent()
    }

    // The paginator decides whether another page exists, and requests it through getConversation.
    private fun loadNextPageOfConversation() {
        conversationPaginator.loadNextPage()
    }

    private fun setupCustomView(uiEvent: ConversationUIEvent.CustomizeView) {
        customizeViewUseCase.customizeView(uiEvent.type, uiEvent.view, uiEvent.isDarkMode)
    }

    // A root comment is matched by its own id, and a reply by its rootComment id, against the ids
    // of hidden threads.
    private fun isCommentPartOfThread(
        comment: Comment,
        threadsRootCommentsIds: List<String>
    ): Boolean {
        return if (comment.isRootComment) {
            threadsRootCommentsIds.contains(comment.id)
        } else {
            threadsRootCommentsIds.contains(comment.rootComment)
        }
    }

    // A thread is hidden when its comment is muted, deleted or reported and every reply in it is hidden as well
    private fun shouldAllThreadBeHidden(comment: Comment, idToComment: Map<String, Comment>): Boolean {
        // A comment with no replies is hidden exactly when it is muted, deleted or reported; a
        // comment with replies must meet that test and so must all of its replies.
        var isHiddenOrDeletedOrReported = comment.isMuted() || comment.deleted || comment.isReported
        return if (comment.repliesIds?.isNotEmpty() == true) {
            if (isHiddenOrDeletedOrReported) {
                // Each reply is checked recursively, so a nested chain is hidden only if every
                // level is hidden. A reply id missing from the map counts as visible, which keeps
                // the whole thread shown.
                comment.repliesIds?.all { replyId ->
                    val reply = idToComment[replyId]
                    if (reply != null) {
                        shouldAllThreadBeHidden(reply, idToComment)
                    } else {
                        false
                    }
                } ?: true
            } else {
                false
            }
        } else {
            isHiddenOrDeletedOrReported
        }
    }

    // The first load calls getConversationData directly rather than through the paginator, with
    // the given sort and the selected tab.
    private fun loadConversationData(sortBy: OWConversationSortOption?) {
        getConversationData(
            GetConversationUseCase.InParams(
                postId = currentPostId,
                extractData = true,
                sortOption = sortBy,
                isThread = false,
                tabId = selectedConversationFilterTab.id
            )
        )
    }

    // Both collectors run in viewModelScope and stop when the view model is cleared.
    private fun setupObservers() {
        viewModelScope.launch {
            // Null values are filtered out, and collectLatest cancels handling of older realtime
            // data as soon as newer data arrives.
            realtimeDataService.data
                .filterNotNull()
                .collectLatest { realtimeData ->
                    handleRealtimeData(realtimeData)
                }
        }

        viewModelScope.launch {
            // Each distinct post id starts its own comment-created collection in a separate
            // coroutine.
            conversationIdStateFlow.collect {
                observeCommentCreated(
                    it
                )
            }
        }
    }

    // An empty id is ignored. Each created comment is first handled by onCommentCreated, then
    // emitted through a new CommentCreatedCollector.
    internal fun observeCommentCreated(conversationId: String) {
        viewModelScope.launch {
            if (conversationId.isNotEmpty()) {
                CommentCreatedNotifier.observe(conversationId)
                    .collect { comment ->
                        onCommentCreated(comment)
                        CommentCreatedCollector(this@ConversationVM).emit(comment)
                    }
            }
        }
    }

    // Parent links are filled in before the rest of the conversation is handled, then the
    // paginator receives the conversation and the next-page flag.
    private fun onConversationReceived(conversation: Conversation) {
        processComments(conversation)

        handleExtractData(conversation.extractData)

        conversationPaginator.conversationLiveData.postValue(conversation)

        // hasNext from the server decides whether scrolling to the end can load another page.
        setNextPageAvailable(conversation.hasNext)

        // Example: a messagesCount of 12 posts 12, while null, 0 or a negative count posts 0.
        if (conversation.messagesCount?.let { it >= 1 } == true) {
            commentsCountLiveData.postValue(conversation.messagesCount)
        } else {
            commentsCountLiveData.postValue(0)
        }
    }

    // Each comment's parent field is set in place from its parentId. A parent id missing from the
    // map, or a null parentId, leaves parent null.
    private fun processComments(conversation: Conversation) {
        conversation.commentsMapper.keys.forEach {
            val comment = conversation.commentsMapper[it]
            comment?.parent = comment?.parentId?.let { parentId ->
                conversation.commentsMapper.getOrElse(parentId, { null })
            }
        }
    }

    // Fetches up to REPLIES_LOAD_MORE_AMOUNT replies under the given comment directly, bypassing
    // the paginator. Every conversation style builds the same request.
    private fun getReplies(rootCommentId: String, offset: Int) {
        val inParams = when (conversationOptions.conversationStyle) {
            is OWConversationStyle.Regular,
            is OWConversationStyle.Compact,
            is OWConversationStyle.Custom ->
                GetConversationUseCase.InParams(
                    currentPostId,
                    offset,
                    sortOption = selectedSortOption,
                    parentId = rootCommentId,
                    count = REPLIES_LOAD_MORE_AMOUNT,
                    isThread = false,
                    tabId = selectedConversationFilterTab.id
                )
        }
        getConversationData(inParams)
    }

    // A full refresh also resets realtime availability; the overload below, which takes explicit
    // params, does not.
    private fun refreshConversation() {
        conversationPaginator.refresh()
        resetRealtimeAvailability()
    }

    // Restarts the paginator with these params, which is how a sort change sets the new first-page
    // request.
    private fun refreshConversation(initParams: GetConversationUseCase.InParams) {
        conversationPaginator.refresh(initParams)
    }

    // Hiding and showing replies only change the repository's local data; the list updates through
    // the local conversation source.
    private fun hideReplies(comment: Comment) {
        execute { commentRepository.hideCommentAndReplies(currentPostId, comment, false) }
    }

    private fun showHiddenReplies(comment: Comment) {
        execute { commentRepository.showHiddenReplies(currentPostId, comment, false) }
    }

    private fun markedCommentAsViewed(commentId: String) {
        execute {
            markedViewedComment.execute(
                MarkedViewedCommentUseCase.InParams(
                    postId = currentPostId,
                    commentId = commentId
                )
            )
        }
    }

    // A publisher-opened conversation sends VIEWED, and any other opening sends MAIN_VIEWED, each
    // with the total message count.
    private fun trackConversationViewed(totalMessage: Int, openedByPublisher: Boolean) {
        val eventType = if (openedByPublisher) AnalyticsEventType.VIEWED else AnalyticsEventType.MAIN_VIEWED

        execute {
            sendEventUseCase.sendEvent(
                eventType,
                SendEventUseCase.InParam(postId = currentPostId, totalMessage = totalMessage)
            )
        }
    }

    // Locale.ROOT keeps the lowercase sort name the same on every device locale. A null sort is
    // reported as BEST.
    private fun trackSortTypedClickedEvent() {
        execute {
            sendEventUseCase.sendEvent(
                type = AnalyticsEventType.SORT_BY_CLICKED,
                inParam = SendEventUseCase.InParam(
                    postId = currentPostId,
                    sortName = (selectedSortOption ?: OWConversationSortOption.BEST).name.lowercase(Locale.ROOT)
                )
            )
        }
    }

    // The type is either "comment" or "reply", and the sort name is always "main" whatever sort is
    // selected.
    private fun trackCreateOrReplyMessageEvent(
        type: String,
        messageId: String? = null,
        rootCommentId: String? = null
    ) {
        execute {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.CREATE_MESSAGE_CLICKED,
                SendEventUseCase.InParam(
                    currentPostId,
                    messageId = messageId,
                    parentId = rootCommentId,
                    sortName = "main",
                    type = type
                )
            )
        }
    }

    private fun trackHideRepliesEvent(commentId: String, parentId: String?) {
        execute { sendEventUseCase.sendEvent(AnalyticsEventType.HIDE_MORE_REPLIES_CLICKED, getAnalyticsParams(currentPostId, parentId, commentId)) }
    }

    private fun trackLoadMoreRepliesEvent(commentId: String, parentId: String?) {
        execute { sendEventUseCase.sendEvent(AnalyticsEventType.LOAD_MORE_REPLIES_CLICKED, getAnalyticsParams(currentPostId, parentId, commentId)) }
    }

    private fun getAnalyticsParams(postId: String, parentId: String?, commentId: String?) =
        SendEventUseCase.InParam(postId, messageId = commentId, parentId = parentId)

    // postValue lets this run off the main thread; the value is delivered on the main thread.
    private fun requestLoginFlow() = _startLoginFlowLiveData.postValue(LiveEvent(true))

    private fun notifyCommunityQuestionsClicked() {
        if (conversationOptions.viewableMode.isIndependent) {
            viewActionCallbackUseCase.notify(
                SPViewActionCallbackType.CommunityQuestionsPressed,
                SPViewSourceType.CONVERSATION
            )
        }
    }

    // A user action in the arguments picks the redirection. Only when there is no user action does
    // args.comment become the pending scroll target.
    private fun handleRedirections(args: Arguments) {
        args.userActionType?.let {
            when (it) {
                UserActionEventType.REPLY_COMMENT -> redirectToReply(args)
                UserActionEventType.EDIT_COMMENT -> redirectToEditComment(args)
                UserActionEventType.REPORT_REASONS -> redirectToAddReportReasonsScreen(args)
                UserActionEventType.ADD_COMMENT -> onAddNewCommentClick(args)
                UserActionEventType.COMMENT_CLARITY -> redirectToCommentClarity(args)
                UserActionEventType.COMMENT_THREAD -> redirectToCommentThread(args)
                UserActionEventType.OPEN_BLITZ -> {
                    // This loadInitialState call returns at once, because initWithArgs already ran
                    // it; the real work here is fetching new messages.
                    loadInitialState(conversationOptions, Tab.ConversationFilter.DEFAULT_TAB)
                    uploadNewMessages()
                }
            }
        } ?: run {
            args.comment?.let { setPendingScrollingComment(it) }
        }
    }

    // The analytics event is sent before any check, even when the user must log in first. The
    // order is: login, then host callback in independent mode, then in-app navigation.
    private fun onAddNewCommentClick(args: Arguments) {
        trackCreateOrReplyMessageEvent("comment")

        when {
            shouldStartLoginFlowOnAddingComment() -> requestLoginFlow()
            conversationOptions.viewableMode.isIndependent -> {
                viewActionCallbackUseCase.notify(
                    SPViewActionCallbackType.WriteCommentPressed(
                        args.createCommentInfo?.toCommon() ?: createCommentInfo.toCommon()
                    ),
                    SPViewSourceType.CONVERSATION
                )
            }
            else -> navigateToCommentCreationAdd(args)
        }
    }

    // Floating creation uses this view model's post id and options. Light passes no comment info,
    // and Regular passes the arguments' info or falls back to the view model's own.
    private fun navigateToCommentCreationAdd(args: Arguments) {
        when (args.conversationOptions.commentCreationStyle) {
            OWCommentCreationStyle.Floating -> {
                navigateToFloatingCommentCreation(UserActionEventType.ADD_COMMENT)
            }
            OWCommentCreationStyle.Light -> {
                navigateTo(
                    NavigationDirection.CommentCreation(args.toCommentCreationArgs(UserActionEventType.ADD_COMMENT))
                )
            }
            OWCommentCreationStyle.Regular -> {
                navigateTo(
                    NavigationDirection.CommentCreation(args.toCommentCreationArgs(UserActionEventType.ADD_COMMENT, args.createCommentInfo ?: createCommentInfo))
                )
            }
        }
    }

    // Does nothing unless the arguments carry reply info.
    private fun redirectToReply(args: Arguments) {
        args.replyCommentInfo?.let { info -> navigateToAddReply(args, info) }
    }

    // Reply info is built from the clicked comment, including whether its parentId is non-empty.
    private fun onReplyClicked(args: Arguments, comment: Comment) {
        navigateToAddReply(args, replyCommentInfo = getReplyCommentInfo(comment, comment.parentId.isNonEmpty()))
    }

    // Follows the same order as adding a comment: the reply event is sent first, then login, host
    // callback or navigation.
    private fun navigateToAddReply(args: Arguments, replyCommentInfo: ReplyCommentInfo) {
        trackCreateOrReplyMessageEvent("reply", replyCommentInfo.replyToId, replyCommentInfo.parentId)
        when {
            shouldStartLoginFlowOnAddingComment() -> requestLoginFlow()
            conversationOptions.viewableMode.isIndependent -> viewActionCallbackUseCase.notify(
                SPViewActionCallbackType.WriteReplyPressed(replyCommentInfo.toCommon()),
                SPViewSourceType.CONVERSATION
            )
            else -> navigateToCommentCreationReply(args, replyCommentInfo, conversationOptions.commentCreationStyle)
        }
    }

    // Light and Regular creation share the default screen for replies.
    private fun navigateToCommentCreationReply(args: Arguments, replyCommentInfo: ReplyCommentInfo, commentCreationStyle: OWCommentCreationStyle) = when (commentCreationStyle) {
        OWCommentCreationStyle.Floating -> {
            navigateToFloatingCommentCreation(UserActionEventType.REPLY_COMMENT, replyCommentInfo)
        }
        OWCommentCreationStyle.Light,
        OWCommentCreationStyle.Regular -> {
            navigateToDefaultCommentCreation(args, UserActionEventType.REPLY_COMMENT, replyCommentInfo = replyCommentInfo)
        }
    }

    // Does nothing unless edit info is present and the repository can find the comment to edit.
    private fun redirectToEditComment(args: Arguments) {
        val editCommentInfo = args.editCommentInfo ?: return
        commentRepository.findComment(editCommentInfo.messageId)?.let { comment ->
            onEditClicked(args, comment)
        }
    }

    // Unlike adding or replying, editing sends no analytics event before the login check.
    private fun onEditClicked(args: Arguments, comment: Comment) {
        when {
            shouldStartLoginFlowOnAddingComment() -> requestLoginFlow()
            conversationOptions.viewableMode.isIndependent -> {
                val editCommentInfo = getEditCommentInfo(comment)
                viewActionCallbackUseCase.notify(
                    SPViewActionCallbackType.EditCommentPressed(editCommentInfo.toCommon()),
                    SPViewSourceType.CONVERSATION
                )
            }
            else -> navigateToCommentCreationEdit(args, comment, conversationOptions.commentCreationStyle)
        }
    }

    // An edit also carries reply info taken from the comment, so the creation screen keeps the
    // reply context.
    private fun navigateToCommentCreationEdit(args: Arguments, comment: Comment, commentCreationStyle: OWCommentCreationStyle) {
        val replyCommentInfo = getEditReplyCommentInfo(comment)
        when (commentCreationStyle) {
            OWCommentCreationStyle.Floating -> {
                navigateToFloatingCommentCreation(UserActionEventType.EDIT_COMMENT, replyCommentInfo, getEditCommentInfo(comment))
            }
            OWCommentCreationStyle.Light, OWCommentCreationStyle.Regular -> {
                navigateToDefaultCommentCreation(args, UserActionEventType.EDIT_COMMENT,
                    createCommentInfo = createCommentInfo, getEditCommentInfo(comment), replyCommentInfo)
            }
        }
    }

    // Uses currentPostId and this view model's conversationOptions.
    private fun navigateToFloatingCommentCreation(
        userAction: UserActionEventType,
        replyCommentInfo: ReplyCommentInfo? = null,
        editCommentInfo: EditCommentInfo? = null
    ) = navigateTo(
        NavigationDirection.FloatingCommentCreation(
            CommentCreationArguments(
                postId = currentPostId,
                conversationOptions = conversationOptions,
                userAction = userAction,
                replyCommentInfo = replyCommentInfo,
                editCommentInfo = editCommentInfo
            )
        )
    )

    // Unlike the floating variant, this one takes the post id and options from the arguments.
    private fun navigateToDefaultCommentCreation(
        args: Arguments,
        userAction: UserActionEventType,
        createCommentInfo: CreateCommentInfo? = null,
        editCommentInfo: EditCommentInfo? = null,
        replyCommentInfo: ReplyCommentInfo? = null
    ) = navigateTo(
        NavigationDirection.CommentCreation(
            CommentCreationArguments(
                postId = args.postId,
                conversationOptions = args.conversationOptions,
                userAction = userAction,
                createCommentInfo = createCommentInfo,
                replyCommentInfo = replyCommentInfo,
                editCommentInfo = editCommentInfo
            )
        )
    )

    // Missing report info gives empty message and parent ids; the report is always marked as not
    // being in a thread.
    private fun redirectToAddReportReasonsScreen(args: Arguments) = navigateTo(
        NavigationDirection.ReportReasonSubmit(
            ReportReasonsArgs(
                postId = args.postId,
                conversationOptions = args.conversationOptions,
                reportScreenState = ReportScreenState.CommentReport,
                messageId = args.reportReasonsInfo?.messageId.orEmpty(),
                parentId = args.reportReasonsInfo?.parentId.orEmpty(),
                isThread = false
            )
        )
    )

    // Navigates only when the arguments contain a comment.
    private fun redirectToCommentClarity(args: Arguments) =
        args.comment?.let { comment ->
            navigateToClarityScreen(comment)
        }

    private fun navigateToClarityScreen(comment: Comment) {
        navigateTo(
            NavigationDirection.CommentClarity(
                CommentClarityFragment.Arguments(
                    postId = currentPostId,
                    conversationOptions = conversationOptions,
                    commentId = comment.id,
                    commentStatus = comment.status
                )
            )
        )
    }

    // Opens the thread only when the arguments name a thread comment.
    private fun redirectToCommentThread(args: Arguments) {
        args.threadCommentId?.let { commentId ->
            navigateTo(
                NavigationDirection.CommentThread(
                    CommentThreadFragment.Arguments(
                        postId = currentPostId,
                        conversationOptions = conversationOptions,
                        commentId = commentId
                    )
                )
            )
        }
    }

    // The tab is set before reloading, so the reload requests data with the new tab's id.
    private fun onSelectConversationFilterTab(selectedTab: Tab.ConversationFilter) {
        setSelectedConversationFilterTab(selectedTab)
        reloadConversation()
    }
}
