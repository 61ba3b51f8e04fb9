/*
 * Drives the pre-conversation widget. initWithArgs stores the options, fills the first LiveData
 * values, sets the post id and starts a load. onPostIdSetup links a MediatorLiveData to the cached
 * conversation of that post. Each cached update then passes through onConversationReceived into
 * the comment view models, button label, visibility flags and community question. Realtime data is
 * collected in viewModelScope from init onward and feeds the base handler and the online-users
 * counter. UI events come in through onUIEvent and end in navigation to the full conversation, a
 * host callback in independent mode, a login request, a web page or an analytics event.
 */
package landaZo.core.presentation.flow.preconversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import landaZo.common.SPViewActionCallbackType
import landaZo.common.SPViewSourceType
import landaZo.common.SpotLayoutListener
import landaZo.common.SpotSSOStartLoginFlowMode
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.conversation.OWCommunityGuidelinesStyle
import landaZo.common.lang.isNonEmpty
import landaZo.common.preconversation.OWPreConversationStyle
import landaZo.core.R
import landaZo.core.android.configuration.AdditionalConfigurationProvider
import landaZo.core.data.remote.NetworkErrorHandler
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.toCommon
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.repository.CommentRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.model.config.MobileSdk
import landaZo.core.domain.usecase.ActivateRealtimeUseCase
import landaZo.core.domain.usecase.ConversationObserverWasRemovedUseCase
import landaZo.core.domain.usecase.CustomizeViewUseCase
import landaZo.core.domain.usecase.DeleteCommentUseCase
import landaZo.core.domain.usecase.GetAdProviderTypeUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetConversationUseCase
import landaZo.core.domain.usecase.GetLayoutListenerUseCase
import landaZo.core.domain.usecase.GetRelevantAdsWebViewData
import landaZo.core.domain.usecase.GetShareLinkUseCase
import landaZo.core.domain.usecase.GetUserIdUseCase
import landaZo.core.domain.usecase.GetUserSSOKeyUseCase
import landaZo.core.domain.usecase.LoginPromptUseCase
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
import landaZo.core.presentation.navigation.args.Arguments
import landaZo.core.sample.ui.base.NavigationDirection
import landaZo.core.utils.CommentLabelsService
import landaZo.core.utils.LiveEvent
import landaZo.core.utils.ReadingEventHelper
import landaZo.core.utils.RealtimeDataService
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.VotingServicing
import landaZo.core.utils.WebSDKProvider
import landaZo.core.utils.coroutine.DispatchersProvider
import landaZo.core.utils.logger.OWLogger
import landaZo.core.view.onlineusersviewingcounter.OnlineViewingUsersCounterViewModel
import landaZo.core.view.onlineusersviewingcounter.OnlineViewingUsersCounterViewModeling

/**
 * True only for CtaWithSummary and CtaButtonOnly. In these styles the add-comment control stays
 * hidden, and the button label carries the message count when there is one.
 */
internal fun OWPreConversationStyle.isButtonOnlyModeEnabled(): Boolean =
    this is OWPreConversationStyle.CtaWithSummary ||
        this is OWPreConversationStyle.CtaButtonOnly

/**
 * The pre-conversation widget: loads the first comments of the post into the local cache, follows
 * the cached conversation (count, first comments, read-only state, community question), builds the
 * show-comments label, and sends the user to the full conversation (show more, a comment, a tab, a
 * reply, a new comment) or, in the independent mode, tells the host app.
 */
internal class PreConversationVM @Inject constructor(
    private val readingEventHelper: ReadingEventHelper,
    private val conversationObserverWasRemovedUseCase: ConversationObserverWasRemovedUseCase,
    resourceProvider: ResourceProvider,
    private val realtimeDataService: RealtimeDataService,
    private val getLayoutListenerUseCase: GetLayoutListenerUseCase,
    loginPromptUseCase: LoginPromptUseCase,
    commentLabelsService: CommentLabelsService,
    votingService: VotingServicing,
    getAdProviderTypeUseCase: GetAdProviderTypeUseCase,
    shouldShowBannersUseCase: ShouldShowBannersUseCase,
    getRelevantAdsWebViewData: GetRelevantAdsWebViewData,
    customizeViewUseCase: CustomizeViewUseCase,
    getConfigUseCase: GetConfigUseCase,
    profileFeatureAvailabilityUseCase: ProfileFeatureAvailabilityUseCase,
    rankCommentUseCase: RankCommentUseCase,
    startLoginUIFlowUseCase: StartLoginUIFlowUseCase,
    conversationUseCase: GetConversationUseCase,
    reportCommentUseCase: ReportCommentUseCase,
    getShareLinkUseCase: GetShareLinkUseCase,
    singleUseTokenUseCase: SingleUseTokenUseCase,
    commentRepository: CommentRepository,
    deleteCommentUseCase: DeleteCommentUseCase,
    muteCommentUseCase: MuteCommentUseCase,
    networkErrorHandler: NetworkErrorHandler,
    sharedPreferencesProvider: SharedPreferencesProvider,
    getUserIdUseCase: GetUserIdUseCase,
    getUserSSOKeyUseCase: GetUserSSOKeyUseCase,
    authorizationRepository: AuthorizationRepository,
    dispatchers: DispatchersProvider,
    webSDKProvider: WebSDKProvider,
    startLoginFlowModeUseCase: SSOStartLoginFlowModeUseCase,
    activateRealtimeUseCase: ActivateRealtimeUseCase,
    viewActionCallbackUseCase: ViewActionCallbackUseCase,
    updateExtractDataUseCase: UpdateExtractDataUseCase,
    additionalConfigurationProvider: AdditionalConfigurationProvider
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
    votingService,
    loginPromptUseCase,
    networkErrorHandler,
    sharedPreferencesProvider,
    authorizationRepository,
    dispatchers
),
    PreConversationVMContract,
    PreConversationVMInputsContract,
    PreConversationVMOutputsContract {

    // Both contracts are served by this one instance, so the view reaches inputs and outputs
    // through the same object.
    override val inputs: PreConversationVMInputsContract = this
    override val outputs: PreConversationVMOutputsContract = this

    // Created here rather than injected. It is fed only from the realtime collector in init.
    override val onlineViewingUsersViewModel: OnlineViewingUsersCounterViewModeling =
        OnlineViewingUsersCounterViewModel()

    // A mediator because its value comes from the cached-conversation source added in
    // onPostIdSetup. LiveData only observes that source while this mediator has an active
    // observer, so without one no cache updates reach onConversationReceived.
    private val _commentVMsLiveData = MediatorLiveData<List<CommentViewModeling>>()
    override val commentVMsLiveData: LiveData<List<CommentViewModeling>> = _commentVMsLiveData

    // Emits a URL only when openWebPage finds a non-empty one in the config.
    private val _showWebViewLiveData = MutableLiveData<String>()
    override val showWebViewLiveData: LiveData<String> = _showWebViewLiveData

    // Set on every non-null cached conversation, from the style and the message count.
    private val _showCommentButtonTextLiveData = MutableLiveData<PreConversationButtonLabel>()
    override val showCommentButtonTextLiveData: LiveData<PreConversationButtonLabel> = _showCommentButtonTextLiveData

    // Set once in initWithArgs, from a string resource.
    private val _sayControlPlaceholderTextLiveData = MutableLiveData<String>()
    override val sayControlPlaceholderTextLiveData: LiveData<String> = _sayControlPlaceholderTextLiveData

    // First set in initWithArgs from the style alone, then set again per conversation once its
    // read-only flag is known.
    private val _showAddCommentLiveData = MutableLiveData<Boolean>()
    override val showAddCommentLiveData: LiveData<Boolean> = _showAddCommentLiveData

    private val _preConversationStyleLiveData = MutableLiveData<OWPreConversationStyle>()
    override val preConversationStyleLiveData: LiveData<OWPreConversationStyle> = _preConversationStyleLiveData

    // Set only when the conversation has a non-empty community question; otherwise it keeps its
    // previous value.
    private val _showCommunityQuestionLiveData = MutableLiveData<CommunityQuestionModel>()
    override val showCommunityQuestionLiveData: LiveData<CommunityQuestionModel> = _showCommunityQuestionLiveData

    private val _moreCommentsBtnVisibilityLiveData = MutableLiveData<Boolean>()
    override val moreCommentsBtnVisibilityLiveData: LiveData<Boolean> = _moreCommentsBtnVisibilityLiveData

    // Set in setupConfiguration from the config flag and the style.
    private val _showCommunityGuidelinesLiveData = MutableLiveData<OWCommunityGuidelinesStyle>()
    override val showCommunityGuidelinesLiveData: LiveData<OWCommunityGuidelinesStyle> =
        _showCommunityGuidelinesLiveData

    // True when the config has a non-empty website URL for the brand link.
    private val _openWebLogoLiveData = MutableLiveData<Boolean>()
    override val openWebLogoLiveData: LiveData<Boolean> = _openWebLogoLiveData

    // Each request is wrapped in a new LiveEvent, and the payload is always true.
    private val _startLoginFlowLiveData = MutableLiveData<LiveEvent<Boolean>>()
    override val startLoginFlowLiveData: LiveData<LiveEvent<Boolean>> = _startLoginFlowLiveData

    // Asks the use case on every read instead of caching the listener.
    override val spotLayoutListener: SpotLayoutListener?
        get() = getLayoutListenerUseCase.execute()

    /**
     * Whether the show-comments button is on screen, as the fragment last reported it.
     */
    override var isShowMoreCommentsButtonVisible: Boolean = false
        // Changed only by the OnShowMoreBtnVisibilityChanged event.
        private set

    // Kept so that a later post id can detach the old cache source before attaching the new one.
    // It is null until the first onPostIdSetup.
    private var localConversationSource: LiveData<Conversation?>? = null
    // The last tabs given to setConversationFilterTabs, passed on to the full conversation. It is
    // null if tabs were never set.
    private var filterTabs: List<Tab>? = null

    // Read anew from conversationOptions on each access, so every use after initWithArgs sees the
    // style passed in the arguments.
    private val style: OWPreConversationStyle
        get() = conversationOptions.preConversationStyle

    init {
        // filterNotNull skips empty emissions, and collectLatest cancels a handler still running
        // when newer data arrives.
        viewModelScope.launch {
            realtimeDataService.data.filterNotNull().collectLatest { realtimeData ->
                handleRealtimeData(realtimeData)
                // Runs after the base handler, and passes the online-viewing count to the counter
                // view model.
                onlineViewingUsersViewModel.inputs.configureModel(realtimeData.onlineViewingUsers)
            }
        }
    }

    override fun onCleared() {
        // Unsubscribes from the realtime service before the base cleanup. The collector job itself
        // ends with viewModelScope.
        realtimeDataService.removeSubscriber(this)
        super.onCleared()
    }

    /**
     * The options are set before the post id, whose setup reads them.
     */
    override fun initWithArgs(args: PreConversationFragment.PreConversationArguments) {
        // Must be first, because every later step here reads conversationOptions, through style or
        // directly.
        conversationOptions = args.conversationOptions
        // The custom BI data is set before any event of this screen can be sent.
        sendEventUseCase.setCustomBiData(conversationOptions.customBiData)
        handleLocalExtractData(conversationOptions.article)
        // The style is published before any data arrives, so the view can pick its layout early.
        _preConversationStyleLiveData.value = style
        _sayControlPlaceholderTextLiveData.value = resourceProvider.getString(R.string.landazo_core_what_do_you_think)
        // A first guess from the style alone. onConversationReceived later also hides the control
        // for read-only conversations.
        _showAddCommentLiveData.value = !style.isButtonOnlyModeEnabled()
        // The post id is set before loadConversation, which builds its request from currentPostId.
        setupPostId(args.postId)
        loadConversation()
        startListeningForRealTimeData()
        // Runs only when the article has a URL.
        conversationOptions.article?.url?.let { updateExtraData(it) }
    }

    override fun onPostIdSetup(postId: String) {
        super.onPostIdSetup(postId)
        // Detaching the previous source keeps an earlier post's cache from still writing into the
        // same comment list.
        localConversationSource?.let { _commentVMsLiveData.removeSource(it) }
        localConversationSource = commentRepository.observeLocalConversation(postId, false).also {
            // Every emission of the cache, including null, goes through onConversationReceived.
            _commentVMsLiveData.addSource(it) { conversation -> onConversationReceived(conversation) }
        }
    }

    override fun setupConfiguration(config: Config) {
        super.setupConfiguration(config)
        // Shows guidelines only when the flag is exactly true. A missing conversation config or a
        // null flag counts as off.
        _showCommunityGuidelinesLiveData.value =
            if (config.conversationConfig?.communityGuidelinesEnabled == true) style.communityGuidelinesStyle
            else OWCommunityGuidelinesStyle.None
        // A null mobileSdk or a null URL gives false, the same as an empty URL.
        _openWebLogoLiveData.value = !config.mobileSdk?.openWebWebsiteUrl.isNullOrEmpty()
    }

    override fun setConversationFilterTabs(tabs: List<Tab>) {
        super.setConversationFilterTabs(tabs)
        // Keeps a local copy because openConversation passes the tabs on to the next screen.
        filterTabs = tabs
    }

    override fun reloadConversation() {
        super.reloadConversation()
        // After the base reload, a fresh request is sent with the current post, sort, tab and
        // count.
        loadConversation()
    }

    override fun onComeBackFromActivityOrApplication(preConversationShown: Boolean) {
        // The base resume always runs, but reading time restarts only if the widget was on screen.
        resume()
        if (preConversationShown) readingEventHelper.continueReading()
    }

    /**
     * The host opts in to a login before the full conversation with the OTHER login flow mode;
     * registered users go straight on.
     */
    override fun shouldStartLoginFlowOnShowMoreComments(): Boolean =
        startLoginFlowModeUseCase.execute() == SpotSSOStartLoginFlowMode.OTHER && !isRegistered()

    override fun onUIEvent(uiEvent: PreConversationUIEvent) {
        when (uiEvent) {
            is PreConversationUIEvent.OnReplyClicked -> onReplyClicked(uiEvent.comment)
            // Ad visibility is only logged here.
            PreConversationUIEvent.OnAdsVisible, PreConversationUIEvent.OnWebAdsVisible ->
                OWLogger.d("PreConversationVM: ad visible for $currentPostId")
            PreConversationUIEvent.OnBlitzViewClicked ->
                openConversation(userActionType = UserActionEventType.OPEN_BLITZ)
            is PreConversationUIEvent.OnCommentClicked -> openConversation(comment = uiEvent.comment)
            is PreConversationUIEvent.OnCommentAction ->
                handleCommentAction(uiEvent.context, uiEvent.commentsAction, uiEvent.themeParams)
            is PreConversationUIEvent.OnMenuEditClicked -> onEditClicked(uiEvent.comment)
            is PreConversationUIEvent.OnViewVisibilityChanged ->
                onViewVisibilityChanged(uiEvent.isFirstTimeVisible, uiEvent.isVisible)
            is PreConversationUIEvent.OnCompactContainerClicked -> openConversation(comment = uiEvent.comment)
            is PreConversationUIEvent.OnCommentMenuActionClosed -> trackMessageMenuClosedEvent(uiEvent.comment)
            // Each web link passes a selector that openWebPage applies to the mobile SDK config.
            PreConversationUIEvent.OnTermsClicked -> openWebPage { it.openWebTermsUrl }
            PreConversationUIEvent.OnPrivacyClicked -> openWebPage { it.openWebPrivacyUrl }
            PreConversationUIEvent.OnOpenWebBrandClicked -> openWebPage { it.openWebWebsiteUrl }
            // Goes through this class's override, so the base reload is followed by a new load.
            PreConversationUIEvent.OnRetryButtonClicked -> reloadConversation()
            // With the OTHER login mode and an unregistered user, a login is requested instead of
            // navigating.
            PreConversationUIEvent.OnShowMoreBtnClicked ->
                if (shouldStartLoginFlowOnShowMoreComments()) requestLoginFlow() else openConversation()
            is PreConversationUIEvent.OnShowMoreBtnVisibilityChanged ->
                isShowMoreCommentsButtonVisible = uiEvent.isVisible
            is PreConversationUIEvent.Lifecycle -> handleLifecycleEvent(uiEvent.event)
            is PreConversationUIEvent.OnFilterTabClicked -> openConversation(selectedTab = uiEvent.selectedTab)
            // In independent mode the host is told; otherwise the full conversation opens.
            PreConversationUIEvent.OnCommunityQuestionsClicked -> onCommunityQuestionsClicked()
            is PreConversationUIEvent.OnLoginPromptClicked -> startLoginFlow(uiEvent.context, uiEvent.themeParams)
            is PreConversationUIEvent.OnMyProfileClicked -> onMyProfileClicked(uiEvent.context, uiEvent.themeParams)
            // Add-comment handling: analytics first, then login, host callback or navigation.
            PreConversationUIEvent.RedirectToAddComment -> onAddCommentClicked()
            is PreConversationUIEvent.CustomizeView ->
                customizeViewUseCase.customizeView(uiEvent.type, uiEvent.view, uiEvent.isDarkMode)
        }
    }

    // Requests at least one comment, even when the style asks for none. For example,
    // numberOfComments 0 sends count 1, but onConversationReceived then takes 0 and shows an empty
    // list.
    private fun loadConversation() {
        getConversationData(
            GetConversationUseCase.InParams(
                postId = currentPostId,
                extractData = true,
                sortOption = getInitialSortOption(),
                count = maxOf(style.numberOfComments, 1),
                isThread = false,
                tabId = selectedConversationFilterTab.id
            )
        )
    }

    /**
     * The widget shows the first root comments, as many as its style asks for.
     */
    private fun onConversationReceived(conversation: Conversation?) {
        // Published before the null check, so the base LiveData also sees a cleared conversation.
        conversationLiveData.value = conversation
        if (conversation == null) {
            // For null, only the comment list is cleared; labels, flags and the question keep
            // their last values.
            _commentVMsLiveData.value = emptyList()
            return
        }
        val config = configLiveData.value
        // Keeps the order of commentsIds, drops ids with no entry in commentsMapper and drops
        // replies before the cut. For example, ids a, b, c, d where b is a reply, with
        // numberOfComments 2, give view models for a and c.
        _commentVMsLiveData.value = conversation.commentsIds
            .mapNotNull { conversation.commentsMapper[it] }
            .filter { it.isRootComment }
            .take(style.numberOfComments)
            .map { CommentViewModel(it, config) }
        // An empty or missing question leaves both question LiveData values unchanged.
        conversation.communityQuestion?.takeIf { it.isNotEmpty() }?.let {
            communityQuestionLiveData.value = it
            _showCommunityQuestionLiveData.value = CommunityQuestionModel(it, style.communityQuestionStyle)
        }
        val count = conversation.messagesCount
        // Full styles always say "show more". Button-only styles show the count when it is
        // positive: 12 messages gives the _b string with 12, and 0 gives the plain string with no
        // number.
        _showCommentButtonTextLiveData.value = when {
            !style.isButtonOnlyModeEnabled() -> PreConversationButtonLabel(R.string.landazo_core_show_more_comments, null)
            count > 0 -> PreConversationButtonLabel(R.string.landazo_core_show_comments_b, count)
            else -> PreConversationButtonLabel(R.string.landazo_core_show_comments, null)
        }
        // In button-only styles the button is always visible; otherwise it is visible only when
        // there is at least one message.
        _moreCommentsBtnVisibilityLiveData.value = style.isButtonOnlyModeEnabled() || count > 0
        // A read-only conversation hides the add-comment control even in full styles.
        _showAddCommentLiveData.value = !style.isButtonOnlyModeEnabled() && !conversation.readOnly
        // The second argument is true only when the conversation has zero messages.
        setReadOnly(conversation.readOnly, count == 0)
    }

    private fun handleLifecycleEvent(event: LifecycleEvent) {
        when (event) {
            // Pausing saves the reading time so far. Destroying the view reports through the use
            // case that the observer of this post was removed. Other lifecycle events do nothing.
            LifecycleEvent.OnPause -> readingEventHelper.updateCurrentConversationSpendReadingTime()
            LifecycleEvent.OnDestroyView -> execute {
                conversationObserverWasRemovedUseCase.execute(
                    ConversationObserverWasRemovedUseCase.InParams(currentPostId, false)
                )
            }
            else -> Unit
        }
    }

    /**
     * The first time the widget shows counts as a view of the conversation; reading time runs
     * while it is on screen.
     */
    private fun onViewVisibilityChanged(isFirstTimeVisible: Boolean, isVisible: Boolean) {
        // Only the first appearance sends VIEWED. The total is null if no conversation has been
        // received yet.
        if (isFirstTimeVisible) {
            execute {
                sendEventUseCase.sendEvent(
                    AnalyticsEventType.VIEWED,
                    SendEventUseCase.InParam(currentPostId, totalMessage = conversationLiveData.value?.messagesCount)
                )
            }
        }
        // Every visibility change starts or stops the reading timer.
        if (isVisible) readingEventHelper.continueReading()
        else readingEventHelper.updateCurrentConversationSpendReadingTime()
    }

    // Does nothing when the config, its mobileSdk or the selected URL is missing, or when the URL
    // is empty.
    private fun openWebPage(url: (MobileSdk) -> String) {
        configLiveData.value?.mobileSdk?.let(url)?.takeIf { it.isNotEmpty() }?.let {
            _showWebViewLiveData.value = it
        }
    }

    private fun onCommunityQuestionsClicked() {
        if (conversationOptions.viewableMode.isIndependent) {
            viewActionCallbackUseCase.notify(SPViewActionCallbackType.CommunityQuestionsPressed, SPViewSourceType.CONVERSATION)
        } else {
            openConversation()
        }
    }

    private fun onAddCommentClicked() {
        // Tracked before the login check, so a click that ends in a login request is still
        // counted.
        trackCreateOrReplyMessageEvent("comment")
        // The login check comes before independent mode, so an unregistered user is asked to log
        // in even when the host handles writing.
        when {
            shouldStartLoginFlowOnAddingComment() -> requestLoginFlow()
            conversationOptions.viewableMode.isIndependent -> viewActionCallbackUseCase.notify(
                SPViewActionCallbackType.WriteCommentPressed(createCommentInfo.toCommon()),
                SPViewSourceType.CONVERSATION
            )
            else -> openConversation(userActionType = UserActionEventType.ADD_COMMENT)
        }
    }

    private fun onReplyClicked(comment: Comment) {
        // Passes whether the clicked comment has a parent id.
        val replyCommentInfo = getReplyCommentInfo(comment, comment.parentId.isNonEmpty())
        // The event takes its ids from the built reply info, not from the comment's own fields.
        trackCreateOrReplyMessageEvent("reply", replyCommentInfo.replyToId, replyCommentInfo.parentId)
        when {
            shouldStartLoginFlowOnAddingComment() -> requestLoginFlow()
            conversationOptions.viewableMode.isIndependent -> viewActionCallbackUseCase.notify(
                SPViewActionCallbackType.WriteReplyPressed(replyCommentInfo.toCommon()),
                SPViewSourceType.CONVERSATION
            )
            else -> openConversation(UserActionEventType.REPLY_COMMENT, replyCommentInfo = replyCommentInfo)
        }
    }

    // Unlike add and reply, an edit click sends no analytics event.
    private fun onEditClicked(comment: Comment) {
        val editCommentInfo = getEditCommentInfo(comment)
        when {
            // Same order as for replies: login first, then the host callback in independent mode,
            // then navigation.
            shouldStartLoginFlowOnAddingComment() -> requestLoginFlow()
            conversationOptions.viewableMode.isIndependent -> viewActionCallbackUseCase.notify(
                SPViewActionCallbackType.EditCommentPressed(editCommentInfo.toCommon()),
                SPViewSourceType.CONVERSATION
            )
            else -> openConversation(UserActionEventType.EDIT_COMMENT, editCommentInfo = editCommentInfo)
        }
    }

    /**
     * The full conversation of the post, optionally straight into an action, at a comment or on a
     * filter tab.
     */
    private fun openConversation(
        userActionType: UserActionEventType? = null,
        comment: Comment? = null,
        replyCommentInfo: ReplyCommentInfo? = null,
        editCommentInfo: EditCommentInfo? = null,
        selectedTab: Tab.ConversationFilter? = null
    ) {
        // The current createCommentInfo is always passed. The tab given by the caller wins over
        // the currently selected one. The message count is null if nothing has loaded yet.
        navigateTo(
            NavigationDirection.Conversation(
                Arguments(
                    postId = currentPostId,
                    conversationOptions = conversationOptions,
                    userActionType = userActionType,
                    comment = comment,
                    createCommentInfo = createCommentInfo,
                    replyCommentInfo = replyCommentInfo,
                    editCommentInfo = editCommentInfo,
                    totalMessageCount = conversationLiveData.value?.messagesCount,
                    filterTabs = filterTabs,
                    selectedFilterTab = selectedTab ?: selectedConversationFilterTab
                )
            )
        )
    }

    // Uses postValue, so it may be called off the main thread. Each call wraps a new LiveEvent.
    private fun requestLoginFlow() = _startLoginFlowLiveData.postValue(LiveEvent(true))

    // type is "comment" or "reply". For comments both ids are null. The event runs inside the base
    // execute helper.
    private fun trackCreateOrReplyMessageEvent(type: String, messageId: String? = null, rootCommentId: String? = null) {
        execute {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.CREATE_MESSAGE_CLICKED,
                SendEventUseCase.InParam(currentPostId, messageId = messageId, parentId = rootCommentId, type = type)
            )
        }
    }
}
