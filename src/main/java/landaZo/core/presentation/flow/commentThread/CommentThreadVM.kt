/*
 * Drives the screen for a single comment thread. It fetches the conversation around one message,
 * turns the locally observed thread into the list of comment view models the screen renders, and
 * answers UI events such as ranking, replying, sharing, reporting, muting, deleting, and expanding
 * or collapsing replies. initWithArgs has to run first: it stores the options and thread comment
 * id, sets up the post id, starts the fetch and begins observing config. Config emissions fill the
 * voting, label, online-dot and policy state that later actions read. Backend work runs through
 * execute, and effects for the view are posted as LiveData, one-shot ones wrapped in LiveEvent.
 */
package landaZo.core.presentation.flow.commentThread

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import javax.inject.Inject
import kotlin.math.min
import landaZo.common.SPViewActionCallbackType
import landaZo.common.SPViewSourceType
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.conversation.comment.OWCommentCreationStyle
import landaZo.common.options.ConversationOptions
import landaZo.common.options.ReadOnlyMode
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.android.configuration.AdditionalConfigurationProvider
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.remote.model.RankOperation
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.remote.model.toAnalyticsEventType
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.repository.CommentRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.CommentLabelsConfig
import landaZo.core.domain.model.CommentMenuData
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.ConversationDialogData
import landaZo.core.domain.model.ExtractData
import landaZo.core.domain.model.TranslationTextOverrides
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.model.config.VoteType
import landaZo.core.domain.services.auth.OWAuthenticationLevel
import landaZo.core.domain.services.auth.OWAuthenticationManager
import landaZo.core.domain.services.auth.OWUserAction
import landaZo.core.domain.usecase.CustomizeViewUseCase
import landaZo.core.domain.usecase.DeleteCommentUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetConversationUseCase
import landaZo.core.domain.usecase.GetShareLinkUseCase
import landaZo.core.domain.usecase.GetUserIdUseCase
import landaZo.core.domain.usecase.GetUserSSOKeyUseCase
import landaZo.core.domain.usecase.MarkedViewedCommentUseCase
import landaZo.core.domain.usecase.MuteCommentUseCase
import landaZo.core.domain.usecase.ProfileFeatureAvailabilityUseCase
import landaZo.core.domain.usecase.RankCommentUseCase
import landaZo.core.domain.usecase.ReportCommentUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.domain.usecase.SingleUseTokenUseCase
import landaZo.core.domain.usecase.StartLoginUIFlowUseCase
import landaZo.core.domain.usecase.ViewActionCallbackUseCase
import landaZo.core.domain.viewmodels.CommentViewModel
import landaZo.core.domain.viewmodels.CommentViewModeling
import landaZo.core.presentation.base.BaseViewModel
import landaZo.core.presentation.flow.clarity.CommentClarityFragment
import landaZo.core.presentation.flow.comment.CommentCreationArguments
import landaZo.core.presentation.flow.conversation.ConversationUIHelper
import landaZo.core.presentation.flow.reportreasons.extras.ReportReasonsArgs
import landaZo.core.presentation.flow.reportreasons.state.ReportScreenState
import landaZo.core.sample.ui.base.NavigationDirection
import landaZo.core.utils.CommentLabelsService
import landaZo.core.utils.LiveEvent
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.VotingServicing
import landaZo.core.utils.WebSDKProvider
import landaZo.core.utils.copyToClipboard
import landaZo.core.utils.coroutine.DispatchersProvider
import landaZo.core.view.rankview.VotingData

/**
 * The view model implements its inputs, outputs and combined contract itself, so the inputs and
 * outputs properties just return this instance. Some dependencies are public vals rather than
 * private so code outside the class can reach them.
 */
internal class CommentThreadVM @Inject constructor(
    private val getConversationUseCase: GetConversationUseCase,
    private val rankCommentUseCase: RankCommentUseCase,
    val getUserIdUseCase: GetUserIdUseCase,
    private val muteCommentUseCase: MuteCommentUseCase,
    private val startLoginUIFlowUseCase: StartLoginUIFlowUseCase,
    resourceProvider: ResourceProvider,
    private val getShareLinkUseCase: GetShareLinkUseCase,
    val getUserSSOKeyUseCase: GetUserSSOKeyUseCase,
    val profileFeatureAvailabilityUseCase: ProfileFeatureAvailabilityUseCase,
    val viewActionCallbackUseCase: ViewActionCallbackUseCase,
    private val additionalConfigurationProvider: AdditionalConfigurationProvider,
    val singleUseTokenUseCase: SingleUseTokenUseCase,
    val webSDKProvider: WebSDKProvider,
    private val markedViewedCommentUseCase: MarkedViewedCommentUseCase,
    private val reportCommentUseCase: ReportCommentUseCase,
    private val deleteCommentUseCase: DeleteCommentUseCase,
    private val commentRepository: CommentRepository,
    private val commentLabelsService: CommentLabelsService,
    private val votingServicing: VotingServicing,
    getConfigUseCase: GetConfigUseCase,
    private val customizeViewUseCase: CustomizeViewUseCase,
    sharedPreferencesProvider: SharedPreferencesProvider,
    authorizationRepository: AuthorizationRepository,
    dispatchers: DispatchersProvider
) : BaseViewModel(
    sharedPreferencesProvider,
    authorizationRepository,
    dispatchers,
    getConfigUseCase,
    resourceProvider
), CommentThreadVMInputsContract, CommentThreadVMOutputsContract, CommentThreadVMContract {
    override val inputs: CommentThreadVMInputsContract = this
    override val outputs: CommentThreadVMOutputsContract = this
    // The mediator's only source is the repository's local thread, attached in getThreadData, and
    // each emission is rebuilt into a complete list.
    private val _commentsViewModeling = MediatorLiveData<List<CommentViewModeling>>()
    override val commentsViewModeling: LiveData<List<CommentViewModeling>> = _commentsViewModeling
    // Each URL is wrapped in a LiveEvent so one tapped link is consumed once, not replayed after
    // the view re-subscribes.
    private val openUrlInCustomTabLiveData = MutableLiveData<LiveEvent<String>>()
    override val openUrlInCustomTab: LiveData<LiveEvent<String>> = openUrlInCustomTabLiveData
    private val readOnlyLiveData = MutableLiveData<Boolean>()
    override val readOnly: LiveData<Boolean> get() = readOnlyLiveData
    private val commentLabelsConfigLiveData = MutableLiveData<Map<String, CommentLabelsConfig>>()
    private val disableOnlineDotIndicatorLiveData = MutableLiveData<Boolean>()
    // This reads false until the first config has been posted, and also when config leaves the
    // flag null.
    override val disableOnlineDotIndicator: Boolean
        get() = disableOnlineDotIndicatorLiveData.value ?: false
    private val votingDataLiveData = MutableLiveData<VotingData>()
    // Until config is parsed, the view gets like-type voting with both flags false.
    override val votingData: VotingData
        get() = votingDataLiveData.value ?: VotingData(VoteType.LIKE, false, false)
    // This is internal rather than private so other code in the module can post menu events
    // directly; commentMenu exposes it read-only.
    internal val commentsMenuLiveData = MutableLiveData<LiveEvent<CommentMenuData>>()
    override val commentMenu: LiveData<LiveEvent<CommentMenuData>> = commentsMenuLiveData
    private val showDialogLiveData = MutableLiveData<LiveEvent<ConversationDialogData>>()
    override val showDialog: LiveData<LiveEvent<ConversationDialogData>> = showDialogLiveData
    private val shareLinkLiveData = MutableLiveData<LiveEvent<String>>()
    override val shareLink: LiveData<LiveEvent<String>> = shareLinkLiveData
    private val stopRefreshLiveData = MutableLiveData<Unit>()
    override val stopRefresh: LiveData<Unit> = stopRefreshLiveData
    // Holds the position of threadCommentId in the fetched list; getConversationData posts it only
    // while no value is set yet, so later refreshes and reply pages don't move the highlight.
    private val indexForHighlightLiveData = MutableLiveData<LiveEvent<Int>>()
    override val indexForHighlight: LiveData<LiveEvent<Int>> = indexForHighlightLiveData
    // This is the config as this screen sees it. The menu builder reads it for the edit permission
    // and the report authentication level, and the overrides mediator below is driven by it.
    private val threadConfigLiveData = MutableLiveData<Config>()
    // The text overrides are recomputed each time threadConfigLiveData changes.
    private var translationTextOverridesLiveData =
        MediatorLiveData<Map<TranslationTextOverrides, String>?>().apply {
            // The handler gets the mediator itself, so it can write the computed overrides
            // straight into it.
            val handler = TranslationOverridesConfigHandler(sharedPreferencesProvider, this)
            addSource(threadConfigLiveData) { handler(it) }
        }
    // This reads an empty map before any overrides are computed, or when the handler leaves the
    // value null.
    override val translationTextOverrides: Map<TranslationTextOverrides, String>
        get() = translationTextOverridesLiveData.value.orEmpty()
    private val showErrorLiveData = MutableLiveData<Boolean>()
    override val showError: LiveData<Boolean> get() = showErrorLiveData
    // The view model also acts as its own error handler for the contract.
    override val errorHandler = this

    // This holds defaults only until initWithArgs replaces it with the options passed to the
    // screen.
    override var conversationOptions = ConversationOptions.default()

    private val extractLiveData = MutableLiveData<ExtractData>()
    // Only the first non-null extract data from any fetch is kept; after that, refreshes and reply
    // pages leave the title and thumbnail alone.
    private var shouldUpdateExtractData = true

    // The latest locally observed thread. Reply and edit info look up the conversation id and
    // parent comments here, so both are empty or unknown before the first emission.
    private val conversationLiveData = MutableLiveData<Conversation?>()

    // These policy flags are copied from config.init. Until that arrives, guests may like comments
    // and registration isn't forced.
    private var ssoEnabled = false
    private var allowGuestsToLikeEnabled = true
    private var forceRegisterEnabled = false

    // The comment the thread is built around. It is sent as messageId in the thread fetch and
    // searched for to find the highlight index; it stays empty until initWithArgs.
    private var threadCommentId = ""

    // Post id setup runs before getThreadData, whose fetch and local observation both use
    // currentPostId. observeConfig needs the owner because its observers are tied to that
    // lifecycle.
    override fun initWithArgs(args: CommentThreadFragment.Arguments, owner: LifecycleOwner) {
        conversationOptions = args.conversationOptions
        threadCommentId = args.commentId
        setupPostId(args.postId)
        getThreadData()
        observeConfig(owner)
    }

    // The when is exhaustive over CommentThreadUIEvent as written, so a new event type has to be
    // routed here.
    override fun onUIEvent(uiEvent: CommentThreadUIEvent) {
        when (uiEvent) {
            is CommentThreadUIEvent.HandleCommentAction -> handleCommentAction(uiEvent)
            is CommentThreadUIEvent.OnReplyClicked -> {
                onReplyClicked(uiEvent)
            }
            CommentThreadUIEvent.OnBackClicked -> {
                navigateBack()
            }
            is CommentThreadUIEvent.OnConversationRefresh,
            is CommentThreadUIEvent.OnConversationRetry -> {
                refreshConversation()
            }
            is CommentThreadUIEvent.OnCommentMenuClosed -> {
                trackCommentEvent(AnalyticsEventType.MESSAGE_CONTEXT_MENU_CLOSED, uiEvent.comment)
            }
            is CommentThreadUIEvent.CustomizeView -> {
                setupCustomView(uiEvent)
            }
        }
    }

    // The reply always attaches to the thread root: rootComment if set, else the comment itself.
    // replyToId is filled only for a reply to a reply, and the level is one deeper. For example,
    // replying to reply r (rootComment a, depth 1) as reply-to-reply gives a, replyToId r,
    // commentLevel 2.
    override fun getReplyCommentInfo(comment: Comment, isReplyToReply: Boolean): ReplyCommentInfo =
        ReplyCommentInfo(
            comment.rootComment ?: comment.id,
            conversationId = conversationLiveData.value?.conversationId.orEmpty(),
            commentCreatorName = comment.commentUser?.displayName
                ?: resourceProvider.getString(R.string.landazo_core_unknown_name),
            replyMessage = comment.content.firstOrNull()?.text.orEmpty(),
            replyToId = if (isReplyToReply) comment.id else null,
            commentLevel = comment.depth + 1
        )

    // This returns null until label config has arrived from config, and the service is not called
    // in that case.
    override fun getCommentLabelConfigForCommentLabels(commentLabels: CommentLabels): CommentLabelConfig? =
        commentLabelsConfigLiveData.value
            ?.let { config -> commentLabelsService.getCommentLabelConfig(config, commentLabels) }

    // Both fields are null until a fetch has returned extract data.
    private fun getCreateCommentInfo(): CreateCommentInfo =
        CreateCommentInfo(extractLiveData.value?.title, extractLiveData.value?.thumbnailUrl)

    private fun getEditCommentInfo(comment: Comment): EditCommentInfo =
        EditCommentInfo(comment.labels, comment.content, comment.id)

    // buildMap keeps insertion order, so the menu lists edit before delete for the owner, and
    // report before mute for others. Edit appears only when config explicitly enables it; delete,
    // and for others report, are always added. Each action runs only when its entry is chosen.
    override fun getCommentMenuActions(
        data: CommentMenuData,
        context: Context
    ): Map<String, () -> Unit> =
        buildMap {
            if (data.isOwner) {
                if (threadConfigLiveData.value?.conversationConfig?.showCommentEditOption == true) {
                    put(resourceProvider.getString(R.string.landazo_core_edit)) {
                        showEditingFlow(data.comment)
                    }
                }
                put(resourceProvider.getString(R.string.landazo_core_delete)) {
                    showDeleteDialog(data.comment)
                }
            } else {
                put(resourceProvider.getString(R.string.landazo_core_report)) {
                    // The required level is worked out at click time from whatever config is
                    // current, not when the menu is built.
                    val requiredAuthenticationLevel = OWAuthenticationManager
                        .requiredAuthenticationLevel(
                            OWUserAction.ReportingComment,
                            threadConfigLiveData.value
                        )
                    // Independent mode is checked first: the report is handed to the host through
                    // the callback, with no login or reasons check here.
                    if (conversationOptions.viewableMode.isIndependent) {
                        viewActionCallbackUseCase.notify(
                            SPViewActionCallbackType.OpenReportReasons(
                                data.comment.id,
                                data.comment.parentId ?: ""
                            ),
                            SPViewSourceType.COMMENT_THREAD
                        )
                    } else if (requiredAuthenticationLevel >= OWAuthenticationLevel.LoggedIn && !isRegistered()) {
                        startLoginFlow(context, conversationOptions.theme)
                    } else {
                        // If the report-reasons feature is on, the user is sent to the reasons
                        // screen; otherwise a plain confirmation dialog is shown.
                        if (isReportReasonsEnabled()) {
                            startReportReasonsFlow(data.comment)
                        } else {
                            showReportDialog(data.comment)
                        }
                    }
                }
                // Mute is offered only for mutable comments, and a guest who picks it is sent to
                // login instead of the dialog.
                if (data.isMutable) {
                    put(resourceProvider.getString(R.string.landazo_core_mute)) {
                        if (isRegistered()) {
                            showMuteDialog(data.comment)
                        } else {
                            startLoginFlow(context, conversationOptions.theme)
                        }
                    }
                }
            }
        }

    private fun observeConfig(owner: LifecycleOwner) {
        // Keeps the overrides mediator active so it follows threadConfigLiveData.
        translationTextOverridesLiveData.observe(owner, Observer { })
        // Every config emission refreshes all per-screen values. Because postValue dispatches to
        // the main thread later, readers may briefly see the previous values just after an
        // emission.
        getConfigLiveData().observe(owner, Observer { config ->
            threadConfigLiveData.postValue(config)
            votingDataLiveData.postValue(votingServicing.parseFromConfig(config!!))
            disableOnlineDotIndicatorLiveData.postValue(config.conversationConfig?.disableOnlineDotIndicator)
            commentLabelsConfigLiveData.postValue(config.shared?.commentLabelsConfig)
            // The policy flags change only when the config carries an init section; otherwise they
            // keep their previous or default values.
            config.init?.let {
                allowGuestsToLikeEnabled = it.policyAllowGuestsToLike
                forceRegisterEnabled = it.policyForceRegister
                ssoEnabled = it.ssoEnabled
            }
        })
    }

    private fun getThreadData() {
        // The network fetch starts before the local source is attached, and the list is driven
        // only by the local observation.
        getConversationForThreadData()
        _commentsViewModeling.apply {
            // If observeLocalConversation returns the same LiveData, this drops an earlier
            // registration; MediatorLiveData would otherwise throw when it is added again with a
            // new observer.
            removeSource(commentRepository.observeLocalConversation(currentPostId, isThread = true))
            addSource(commentRepository.observeLocalConversation(currentPostId, isThread = true)) { conversation ->
                conversationLiveData.postValue(conversation)
                if (conversation != null) {
                    val config = getConfigLiveData().value

                    // Parent links are rebuilt on every emission from parentId, so view-more rows
                    // and parent lookups work; a comment whose parent isn't in the mapper gets a
                    // null parent.
                    conversation.commentsMapper.keys.forEach { commentId ->
                        conversation.commentsMapper[commentId]?.parent =
                            conversation.commentsMapper[conversation.commentsMapper[commentId]?.parentId]
                    }
                    // The order follows commentsIds, and ids with no mapper entry are dropped.
                    // Each view model captures the config value current at this moment.
                    val commentData = conversation.commentsIds.mapNotNull { id ->
                        conversation.commentsMapper[id]?.let { comment ->
                            CommentViewModel(comment = comment, config = config)
                        }
                    }
                    // UI data is initialised on the full list before the modified list is derived
                    // from it, so this order must be kept.
                    ConversationUIHelper.initCommentUIData(commentData)
                    val modifiedUIComments =
                        ConversationUIHelper.getModifiedUIComments(commentData)
                    postValue(modifiedUIComments)
                    // Read-only state is re-evaluated on every emission, with conversationOptions
                    // able to override the conversation's own flag.
                    setReadOnly(conversation.readOnly)
                } else {
                    // A null conversation clears the list instead of keeping stale comments.
                    postValue(emptyList())
                }
            }
        }
    }

    // Reply analytics use the reply's replyToId as the comment id, which is null for a direct
    // reply, and fixed section labels.
    private fun trackReplyMessageEvent(replyCommentInfo: ReplyCommentInfo) {
        execute {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.CREATE_MESSAGE_CLICKED,
                SendEventUseCase.InParam(
                    postId = currentPostId,
                    commentId = replyCommentInfo.replyToId,
                    parentId = replyCommentInfo.parentId,
                    sectionInfoName = "main",
                    sectionLocationInfo = "reply"
                )
            )
        }
    }

    private fun handleCommentAction(uiEvent: CommentThreadUIEvent.HandleCommentAction) {
        val commentsAction = uiEvent.commentsAction
        // The user's current rank is read from the row that raised the action, before any switch
        // to the parent.
        val rankedByUser = commentsAction.comment.rank?.rankedByCurrentUser
        val comment = if (commentsAction.comment.isViewMoreRepliesType) {
            // For a view-more-replies row, the action targets its parent comment, linked in
            // getThreadData; this requires that link to be set.
            commentsAction.comment.parent!!
        } else {
            uiEvent.commentsAction.comment
        }
        when (commentsAction.commentsActionType) {
            CommentsActionType.CLICK_ON_URL -> (commentsAction.payload as? String)
                ?.let { url ->
                    openUrlInCustomTabLiveData.postValue(LiveEvent(url))
                }
            CommentsActionType.RANK_LIKE, CommentsActionType.RANK_DISLIKE -> {
                // The operation is derived from the user's existing rank and the button pressed; a
                // null result means no rank call is made.
                val rankOperation = RankOperation.getUserRankOperation(
                    rankedByUser,
                    commentsAction.commentsActionType
                )
                if (rankOperation != null) {
                    rankComment(uiEvent.context, comment, rankOperation, uiEvent.themeParams)
                }
            }
            CommentsActionType.CALL_MENU -> onCommentMenuAction(comment)
            CommentsActionType.CALL_USER_AVATAR -> onProfileClickedFromComment(
                uiEvent.context,
                comment,
                uiEvent.themeParams,
                isAvatarClicked = true
            )
            CommentsActionType.CALL_USER_NAME -> onProfileClickedFromComment(
                uiEvent.context,
                comment,
                uiEvent.themeParams,
                isAvatarClicked = false
            )
            CommentsActionType.COPY_MESSAGE_TEXT -> {
                val textToCopy = comment.content.firstOrNull()?.text
                // Empty or blank first-part text is not copied, so nothing reaches the clipboard.
                if (!textToCopy.isNullOrBlank()) {
                    uiEvent.context.copyToClipboard(textToCopy)
                }
            }
            CommentsActionType.MARK_AS_VIEWED -> markedCommentAsViewed(commentId = comment.id)
            CommentsActionType.SHOW_REJECTED_INFO, CommentsActionType.SHOW_PENDING_INFO -> {
                navigateToClarityScreen(comment)
            }
            CommentsActionType.SHOW_MORE_REPLIES -> {
                // Hidden replies are revealed locally when the already-loaded but unshown replies
                // can fill the next batch, which is five or whatever remains. For example, loaded
                // 8, shown 3, count 10 gives 5 ≥ min(5, 7), so they are shown locally; loaded 4
                // gives 1 < 5, so more are fetched.
                if (comment.alreadyLoadedCommentRepliesSize - comment.repliesShownAmount >= min(5, comment.repliesCount - comment.repliesShownAmount)) {
                    showHiddenReplies(comment)
                } else {
                    // The value passed as depth is used as the request offset: the comment's
                    // offset once some replies are shown, otherwise zero.
                    getReplies(comment.id, if (comment.repliesShownAmount > 0) comment.offset else 0)
                    trackLoadMoreRepliesEvent(comment.id, comment.parentId)
                }
            }
            CommentsActionType.HIDE_REPLIES -> hideReplies(comment)

            CommentsActionType.SHARE -> getShareLink(comment)
            else -> Unit
        }
    }

    private fun refreshConversation() {
        getConversationForThreadData()
    }

    // The thread fetch asks for the newest comments down to depth 5 around threadCommentId, and
    // forces every reply open.
    private fun getConversationForThreadData() =
        getConversationData(
            GetConversationUseCase.InParams(
                postId = currentPostId,
                sortOption = OWConversationSortOption.NEWEST,
                depth = 5,
                messageId = threadCommentId,
                isThread = true,
                tabId = null
            ),
            showAllRepliesOpen = true
        )

    // On success this stores extract data, optionally un-hides replies, sets the first highlight,
    // stops the refresh indicator, and shows the error state when no comment ids came back.
    // Failure and error both end in onFetchError.
    private fun getConversationData(inParams: GetConversationUseCase.InParams, showAllRepliesOpen: Boolean = false) {
        execute(
            block = {
                val outParams = getConversationUseCase.execute(inParams)

                handleExtractData(outParams.extractData)
                if (showAllRepliesOpen) {
                    // For each fetched comment whose parent is in the result, the parent's hidden
                    // replies are revealed through the repository, each in its own execute. The
                    // comment's isHide is then cleared and it is put back in the mapper.
                    outParams.conversation.commentsIds.forEach { id ->
                        outParams.conversation.commentsMapper[id]?.let { comment ->
                            val parentComment = comment.parentId?.let { outParams.conversation.commentsMapper[it] }
                            parentComment?.let { showHiddenReplies(it) }
                            comment.isHide = false
                            outParams.conversation.commentsMapper[id] = comment
                        }
                    }
                }
                indexForHighlightLiveData.value.let {
                    if (it == null) {
                        val currentIndexToHighlight = outParams.conversation.commentsIds.indexOf(threadCommentId)
                        if (currentIndexToHighlight >= 0) {
                            indexForHighlightLiveData.postValue(LiveEvent(currentIndexToHighlight))
                        }
                    }
                }

                stopRefreshLiveData.postValue(Unit)
                showErrorLiveData.postValue(outParams.conversation.commentsIds.isEmpty())
            },
            failureBlock = {
                onFetchError()
            },
            errorBlock = {
                onFetchError()
            }
        )
    }

    // The refresh indicator is stopped on failure too, so a pull-to-refresh doesn't spin forever.
    private fun onFetchError() {
        stopRefreshLiveData.postValue(Unit)
        showErrorLiveData.postValue(true)
    }

    // This reads the already-loaded config without fetching. An error response, or a missing flag,
    // means the plain report dialog is used.
    private fun isReportReasonsEnabled(): Boolean =
        when (val response = getConfigUseCase.getExistConfig()) {
            is LandaZoResponse.Success -> response.data.mobileSdk?.reportReasonsSupport ?: false
            is LandaZoResponse.Error -> false
        }

    // The share analytics event is sent only after the link is obtained, and the link is then
    // posted as a one-shot event.
    private fun getShareLink(comment: Comment) {
        execute {
            val shareLink =
                getShareLinkUseCase.execute(
                    GetShareLinkUseCase.InParams(
                        currentPostId,
                        comment.id,
                        comment.parentId ?: ""
                    )
                )
            trackCommentEvent(AnalyticsEventType.COMMENT_SHARE_CLICKED, comment)
            shareLinkLiveData.postValue(LiveEvent(shareLink))
        }
    }

    // A replies page asks for up to five direct children (depth 1) of the given parent, starting
    // at the given offset. It leaves showAllRepliesOpen false.
    private fun getReplies(comment: String, depth: Int) =
        getConversationData(
            GetConversationUseCase.InParams(
                postId = currentPostId,
                offset = depth,
                sortOption = OWConversationSortOption.NEWEST,
                depth = 1,
                parentId = comment,
                count = 5,
                isThread = true,
                tabId = null
            )
        )

    // Revealing replies only changes repository state for this post's thread; no list is posted
    // from here.
    private fun showHiddenReplies(comment: Comment) {
        execute {
            commentRepository.showHiddenReplies(currentPostId, comment, isThread = true)
        }
    }

    // Collapsing hides the comment and its replies through the repository, in the thread's scope.
    private fun hideReplies(comment: Comment) {
        execute {
            commentRepository.hideCommentAndReplies(currentPostId, comment, isThread = true)
        }
    }

    private fun handleExtractData(responseExtractData: ExtractData?) {
        // Only the first non-null extract is kept; the flag blocks all later updates.
        if (responseExtractData != null && shouldUpdateExtractData) {
            extractLiveData.postValue(responseExtractData)
            shouldUpdateExtractData = false
        }
    }

    private fun markedCommentAsViewed(commentId: String) {
        execute {
            markedViewedCommentUseCase.execute(MarkedViewedCommentUseCase.InParams(currentPostId, commentId))
        }
    }

    private fun setReadOnly(conversationReadOnly: Boolean) {
        // ENABLE and DISABLE force the value whatever the conversation says; DEFAULT passes the
        // conversation's own flag through.
        when (conversationOptions.readOnly) {
            ReadOnlyMode.DEFAULT -> readOnlyLiveData.postValue(conversationReadOnly)
            ReadOnlyMode.ENABLE -> readOnlyLiveData.postValue(true)
            ReadOnlyMode.DISABLE -> readOnlyLiveData.postValue(false)
        }
    }

    private fun rankComment(
        context: Context,
        comment: Comment,
        operation: RankOperation,
        themeParams: LandaZoThemeParams
    ) {
        // Guests are blocked only when the policy disallows guest likes and the user is known to
        // be unregistered; a null user passes. A blocked user gets the login flow and a thread
        // refetch, and no rank is sent.
        if (!allowGuestsToLikeEnabled && userLiveData.value?.registered == false) {
            startLoginFlow(context, themeParams)
            refreshConversation()
            return
        }
        execute {
            // The analytics event is sent before the rank request, inside the same execute.
            trackCommentEvent(operation.toAnalyticsEventType(), comment)
            rankCommentUseCase.execute(RankCommentUseCase.InParams(currentPostId, comment, operation, true))
        }
    }

    private fun startLoginFlow(
        activityContext: Context,
        themeParams: LandaZoThemeParams
    ) {
        // Only a failed start is handled: the error is reported as a native error event, and
        // nothing else happens on success.
        val result = startLoginUIFlowUseCase.execute(activityContext, currentPostId, themeParams)
        if (result is LandaZoResponse.Error) {
            execute {
                val cause = result.error.toString()
                val event = errorEventCreator.createNativeError(cause)
                sendErrorEventUseCase.execute(currentPostId, event)
            }
        }
    }

    // The report itself runs only if the user confirms; cancel does nothing.
    private fun showReportDialog(comment: Comment) {
        val dialogData = ConversationDialogData(
            message = resourceProvider.getString(R.string.landazo_core_report_text),
            positiveButtonText = resourceProvider.getString(R.string.landazo_core_report),
            onPositiveButtonClick = { reportComment(comment) },
            negativeButtonText = resourceProvider.getString(R.string.landazo_core_cancel)
        )
        showDialogLiveData.postValue(LiveEvent(dialogData))
    }

    // Deletion runs only after the user confirms in this dialog.
    private fun showDeleteDialog(comment: Comment) {
        val dialogData = ConversationDialogData(
            title = resourceProvider.getString(R.string.landazo_core_delete_title),
            message = resourceProvider.getString(R.string.landazo_core_delete_text),
            positiveButtonText = resourceProvider.getString(R.string.landazo_core_delete),
            onPositiveButtonClick = { deleteComment(comment) },
            negativeButtonText = resourceProvider.getString(R.string.landazo_core_cancel)
        )
        showDialogLiveData.postValue(LiveEvent(dialogData))
    }

    // Muting runs only on confirm, and muteComment then still needs the comment's user id.
    private fun showMuteDialog(comment: Comment) {
        val dialogData =
            ConversationDialogData(
                title = resourceProvider.getString(R.string.landazo_core_mute_user),
                message = resourceProvider.getString(R.string.landazo_core_mute_user_alert),
                positiveButtonText = resourceProvider.getString(R.string.landazo_core_mute),
                onPositiveButtonClick = { muteComment(comment) },
                negativeButtonText = resourceProvider.getString(R.string.landazo_core_cancel)
            )
        showDialogLiveData.postValue(LiveEvent(dialogData))
    }

    // Tracking is sent before the report request, and a top-level comment sends an empty parent
    // id.
    private fun reportComment(comment: Comment) {
        execute {
            trackCommentEvent(AnalyticsEventType.COMMENT_REPORT_CLICKED, comment)
            reportCommentUseCase.execute(
                ReportCommentUseCase.InParams(
                    currentPostId,
                    comment.id,
                    comment.parentId ?: "",
                    true
                )
            )
        }
    }

    // As with reporting, the event is tracked first and a missing parent id becomes an empty
    // string.
    private fun deleteComment(comment: Comment) {
        execute {
            trackCommentEvent(AnalyticsEventType.COMMENT_DELETE_CLICKED, comment)
            deleteCommentUseCase.execute(
                DeleteCommentUseCase.InParams(
                    currentPostId,
                    comment.id,
                    comment.parentId ?: "", true))
        }
    }

    private fun muteComment(comment: Comment) {
        // A comment with no user id cannot be muted, so nothing is sent or tracked.
        comment.userId?.let {
            execute {
                trackCommentEvent(AnalyticsEventType.COMMENT_MUTE_CLICKED, comment)
                muteCommentUseCase.execute(MuteCommentUseCase.InParams(it, currentPostId, true))
            }
        }
    }

    // Ownership is resolved asynchronously, and the menu handler receives the result; the menu is
    // therefore posted after the user-id lookup completes.
    private fun onCommentMenuAction(comment: Comment) {
        trackCommentEvent(AnalyticsEventType.MESSAGE_CONTEXT_MENU_CLICKED, comment)
        isOwnerOfComment(comment.userId, CommentMenuActionHandler(comment, this))
    }

    // The callback runs inside execute with whether the current user's id equals the given id.
    private fun isOwnerOfComment(postUserId: String?, isOwner: (Boolean) -> Unit) {
        execute {
            getUserIdUseCase.execute().let {
                isOwner(it == postUserId)
            }
        }
    }

    private fun onProfileClickedFromComment(
        context: Context,
        comment: Comment,
        themeParams: LandaZoThemeParams,
        isAvatarClicked: Boolean
    ) {
        // One ownership lookup decides both the analytics event type and whether the own-profile
        // page is opened.
        isOwnerOfComment(comment.userId) { isOwnProfile ->
            trackProfileClickedEvent(comment, isMyProfile = isOwnProfile, isAvatarClicked)
            openProfilePage(context, comment, isOwnProfile, themeParams)
        }
    }

    private fun openProfilePage(
        context: Context,
        comment: Comment,
        isMyProfile: Boolean,
        themeParams: LandaZoThemeParams
    ) {
        execute {
            // Nothing is opened when the comment has no user id.
            comment.userId?.let { userId ->
                openProfileWebModule(context, userId, isMyProfile, themeParams)
            }
        }
    }

    // This builds the profile module parameters from the spot id, post, user, theme and
    // suppression setting, then hands them to the three-argument overload.
    internal fun openProfileWebModule(
        context: Context,
        userId: String,
        isMyProfile: Boolean,
        themeParams: LandaZoThemeParams
    ) {
        val params = WebSDKProvider.Params(
            WebSDKProvider.WebModule.PROFILE,
            sharedPreferencesProvider.getSpotId(),
            currentPostId,
            userId,
            theme = themeParams.themeMode,
            shouldSuppressFinmbFilter = additionalConfigurationProvider.shouldSuppressFinmbFilter()
        )
        execute {
            // Own profile with a single-use token (OpenProfileWebModule.kt).
            openProfileWebModule(context, params, isMyProfile)
        }
    }

    // This is the shared analytics helper for comment actions; it attaches the post, comment,
    // parent and author ids.
    private fun trackCommentEvent(type: AnalyticsEventType, comment: Comment) {
        execute {
            sendEventUseCase.sendEvent(
                type,
                SendEventUseCase.InParam(
                    postId = currentPostId,
                    commentId = comment.id,
                    parentId = comment.parentId,
                    userId = comment.userId
                )
            )
        }
    }

    private fun setupCustomView(uiEvent: CommentThreadUIEvent.CustomizeView) {
        // Forwards the view, its type and the dark-mode flag to the customization use case.
        customizeViewUseCase.customizeView(uiEvent.type, uiEvent.view, uiEvent.isDarkMode)
    }

    // The section name records which part was tapped, and the event type depends on whether the
    // profile is the user's own.
    private fun trackProfileClickedEvent(comment: Comment, isMyProfile: Boolean, isAvatarClicked: Boolean) {
        val inParam = SendEventUseCase.InParam(
            postId = currentPostId,
            commentId = comment.id,
            parentId = comment.parentId,
            targetUserId = comment.userId,
            sectionInfoName = if (isAvatarClicked) "profile-avatar" else "profile-user-name"
        )
        val eventType = if (isMyProfile) {
            AnalyticsEventType.MY_PROFILE_CLICKED
        } else {
            AnalyticsEventType.USER_PROFILE_CLICKED
        }
        execute {
            sendEventUseCase.sendEvent(eventType, inParam)
        }
    }

    // This tracks a load-more request; it is sent only when replies are actually fetched, not when
    // hidden ones are revealed locally.
    private fun trackLoadMoreRepliesEvent(commentId: String, parentId: String?) {
        execute {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.LOAD_MORE_REPLIES_CLICKED,
                SendEventUseCase.InParam(
                    postId = currentPostId,
                    commentId = commentId,
                    parentId = parentId,
                )
            )
        }
    }

    private fun onReplyClicked(uiEvent: CommentThreadUIEvent.OnReplyClicked) {
        // A null or empty parentId counts as a top-level comment, so only real replies produce
        // reply-to-reply info.
        val isReplyToReply = uiEvent.comment.parentId?.isNotEmpty() == true
        val replyCommentInfo = getReplyCommentInfo(uiEvent.comment, isReplyToReply = isReplyToReply)
        navigateToCommentCreation(
            CommentCreationArguments(
                postId = currentPostId,
                conversationOptions = conversationOptions,
                userAction = UserActionEventType.REPLY_COMMENT,
                replyCommentInfo = replyCommentInfo,
                isThread = true
            )
        )
        // Navigation is requested before the reply event is tracked.
        trackReplyMessageEvent(replyCommentInfo)
    }

    // Editing a top-level comment returns null. For a reply, the info describes its parent, with
    // replyToId set only if that parent is itself a reply, and the level stays at the comment's
    // own depth. For example, a depth-2 reply under reply p gives replyToId p, level 2.
    private fun getEditReplyCommentInfo(comment: Comment): ReplyCommentInfo? {
        return comment.parentId?.let { parentId ->
            val parentComment = conversationLiveData.value?.commentsMapper?.get(parentId)
            ReplyCommentInfo(
                comment.rootComment ?: parentId,
                conversationLiveData.value?.conversationId.orEmpty(),
                parentComment?.commentUser?.displayName
                    ?: resourceProvider.getString(R.string.landazo_core_unknown_name),
                parentComment?.content?.firstOrNull()?.text ?: "",
                if (parentComment?.parentId != null) parentId else null,
                comment.depth
            )
        }
    }

    // Edit navigation carries the extract for creation, parent info for a reply, and the comment's
    // labels, content and id.
    private fun showEditingFlow(comment: Comment) {
        navigateToCommentCreation(
            CommentCreationArguments(
                postId = currentPostId,
                conversationOptions = conversationOptions,
                userAction = UserActionEventType.EDIT_COMMENT,
                createCommentInfo = getCreateCommentInfo(),
                replyCommentInfo = getEditReplyCommentInfo(comment),
                editCommentInfo = getEditCommentInfo(comment),
                isThread = true
            )
        )
    }

    private fun navigateToCommentCreation(args: CommentCreationArguments) {
        // Light and Regular go to the same creation screen; only Floating uses the floating
        // destination.
        when (conversationOptions.commentCreationStyle) {
            OWCommentCreationStyle.Floating -> navigateTo(
                NavigationDirection.FloatingCommentCreation(args)
            )
            OWCommentCreationStyle.Light, OWCommentCreationStyle.Regular -> navigateTo(
                NavigationDirection.CommentCreation(args)
            )
        }
    }

    // The clarity screen gets the comment's status, so it can explain a rejected or pending
    // comment.
    private fun navigateToClarityScreen(comment: Comment) {
        navigateTo(
            NavigationDirection.CommentClarity(
                CommentClarityFragment.Arguments(
                    currentPostId,
                    conversationOptions,
                    comment.id,
                    comment.status
                )
            )
        )
    }

    // Report reasons open in thread mode, with an empty parent id for top-level comments.
    private fun startReportReasonsFlow(comment: Comment) {
        val args = ReportReasonsArgs(
            postId = currentPostId,
            conversationOptions = conversationOptions,
            reportScreenState = ReportScreenState.CommentReport,
            messageId = comment.id,
            parentId = comment.parentId ?: "",
            isThread = true
        )
        navigateTo(NavigationDirection.ReportReasonSubmit(args))
    }
}
