/*
 * Holds the state and comment actions the two conversation screens share, on top of
 * BaseViewModel's config, post id and execute helpers. Setting the post id rewires the live
 * indicator to that post's cached stream, and setupConfiguration turns the spot config into the
 * guidelines, translation overrides, dot indicator and login prompt values. Pages load through
 * getConversationData into the local cache, and failures become a ConversationErrorType; realtime
 * polls and availability update the same cache. Comment actions enter through handleCommentAction
 * and come back to the screen as LiveEvent-wrapped dialogs, menus, share links and URLs. The
 * screen has to assign conversationOptions before any load, extract handling or sort lookup reads
 * it.
 */
package landaZo.core.presentation.base

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import landaZo.common.SPViewActionCallbackType
import landaZo.common.SPViewSourceType
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.options.Article
import landaZo.common.options.ConversationOptions
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.common.sort.LandaZoSortOption
import landaZo.core.R
import landaZo.core.android.configuration.AdditionalConfigurationProvider
import landaZo.core.data.ads.ShowBannerModel
import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.data.remote.NetworkErrorHandler
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.remote.model.RankOperation
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.repository.CommentRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.ConversationErrorType
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.CommentMenuData
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.ConversationDialogData
import landaZo.core.domain.model.ConversationModerationDialogData
import landaZo.core.domain.model.ExtractData
import landaZo.core.domain.model.RealTimeAvailability
import landaZo.core.domain.model.RealtimeData
import landaZo.core.domain.model.TranslationTextOverrides
import landaZo.core.domain.model.config.AdsWebViewData
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.model.config.VoteType
import landaZo.core.domain.model.getCommunityGuidelinesHtmlString
import landaZo.core.domain.usecase.ActivateRealtimeUseCase
import landaZo.core.domain.usecase.CustomizeViewUseCase
import landaZo.core.domain.usecase.DeleteCommentUseCase
import landaZo.core.domain.usecase.GetAdProviderTypeUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetConversationUseCase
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
import landaZo.core.presentation.flow.model.ReadOnlyData
import landaZo.core.utils.CommentLabelsService
import landaZo.core.utils.LiveEvent
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.VotingServicing
import landaZo.core.utils.WebSDKProvider
import landaZo.core.utils.copyToClipboard
import landaZo.core.utils.coroutine.DispatchersProvider
import landaZo.core.utils.setHtmlText
import landaZo.core.utils.setHtmlTextCompact
import landaZo.core.view.rankview.VotingData
import landaZo.core.view.typingview.OWLiveIndicatorType

/**
 * Base of the conversation and pre-conversation view models: the conversation of the post from the local
 * cache, its config-driven state (read-only, guidelines, labels, votes, login prompt), filter tabs, realtime,
 * banners, and the comment actions both screens share (rank, menu, share, profile, copy, report, delete, mute).
 */
internal abstract class BaseConversationViewModel(
    protected val customizeViewUseCase: CustomizeViewUseCase,
    protected val getConversationUseCase: GetConversationUseCase,
    protected val deleteCommentUseCase: DeleteCommentUseCase,
    protected val muteCommentUseCase: MuteCommentUseCase,
    protected val reportCommentUseCase: ReportCommentUseCase,
    protected val getShareLinkUseCase: GetShareLinkUseCase,
    val getUserIdUseCase: GetUserIdUseCase,
    val getUserSSOKeyUseCase: GetUserSSOKeyUseCase,
    protected val singleUseTokenUseCase: SingleUseTokenUseCase,
    protected val commentRepository: CommentRepository,
    getConfigUseCase: GetConfigUseCase,
    val profileFeatureAvailabilityUseCase: ProfileFeatureAvailabilityUseCase,
    protected val rankCommentUseCase: RankCommentUseCase,
    protected val startLoginUIFlowUseCase: StartLoginUIFlowUseCase,
    protected val webSDKProvider: WebSDKProvider,
    protected val getAdProviderTypeUseCase: GetAdProviderTypeUseCase,
    protected val shouldShowBannersUseCase: ShouldShowBannersUseCase,
    val getRelevantAdsWebViewData: GetRelevantAdsWebViewData,
    protected val startLoginFlowModeUseCase: SSOStartLoginFlowModeUseCase,
    protected val activateRealtimeUseCase: ActivateRealtimeUseCase,
    val viewActionCallbackUseCase: ViewActionCallbackUseCase,
    protected val updateExtractDataUseCase: UpdateExtractDataUseCase,
    protected val additionalConfigurationProvider: AdditionalConfigurationProvider,
    resourceProvider: ResourceProvider,
    protected val commentLabelsService: CommentLabelsService,
    protected val votingServicing: VotingServicing,
    protected val loginPromptUseCase: LoginPromptUseCase,
    protected val networkErrorHandler: NetworkErrorHandler,
    sharedPreferencesProvider: SharedPreferencesProvider,
    authorizationRepository: AuthorizationRepository,
    dispatchers: DispatchersProvider
) : BaseViewModel(
    sharedPreferencesProvider,
    authorizationRepository,
    dispatchers,
    getConfigUseCase,
    resourceProvider
), BaseConversationVMInputsContract, BaseConversationVMOutputsContract {

    // lateinit: handleExtractData (also reached from getConversationData) and getInitialSortOption
    // read it, and either throws UninitializedPropertyAccessException if the screen has not
    // assigned it first.
    lateinit var conversationOptions: ConversationOptions

    // Defaults to the full conversation. Only setCurrentConversationView changes it.
    var currentViewType: SPViewSourceType = SPViewSourceType.CONVERSATION
        private set

    // Returns this instance, so errors such as a failed login start reach this view model's own
    // handleError unless a subclass overrides the property.
    open val errorHandler: landaZo.core.inerfaces.LandaZoErrorHandler
        get() = this

    // getReplyCommentInfo and getEditReplyCommentInfo read the conversation id and comment map
    // from here. While it is null they fall back to an empty id and no parent.
    val conversationLiveData = MutableLiveData<Conversation?>()

    // There is no replay, so a signal sent while nothing collects is lost. The one-slot buffer
    // lets a single pending signal wait for a slow collector without suspending the sender.
    val refreshFilterTabsMetadataShareFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    // Taken from response.conversation.hasNext after each load, and null when the response leaves
    // it unset. It starts false, so no next page is assumed before the first load.
    private var nextPageAvailable: Boolean? = false

    // Carries the comment to edit, posted from the owner's menu entry, so the screen opens the
    // editor itself.
    private val _showEditFlow = MutableLiveData<LiveEvent<Comment>>()
    override val showEditFlow: LiveData<LiveEvent<Comment>> = _showEditFlow

    private val _finishConversationActivityLiveData = MutableLiveData<LiveEvent<Unit>>()
    override val finishConversationActivityLiveData: LiveData<LiveEvent<Unit>> = _finishConversationActivityLiveData

    private val _showDialog = MutableLiveData<LiveEvent<ConversationDialogData>>()
    override val showDialog: LiveData<LiveEvent<ConversationDialogData>> = _showDialog

    override val commentsMenuLiveData = MutableLiveData<LiveEvent<CommentMenuData>>()

    private val _commentModerationMenuLiveData = MutableLiveData<LiveEvent<ConversationModerationDialogData>>()
    override val commentModerationMenuLiveData: LiveData<LiveEvent<ConversationModerationDialogData>> =
        _commentModerationMenuLiveData

    private val _shareLinkLiveData = MutableLiveData<LiveEvent<String>>()
    override val shareLinkLiveData: LiveData<LiveEvent<String>> = _shareLinkLiveData

    private val _readOnlyLiveData = MutableLiveData<ReadOnlyData>()
    override val readOnlyLiveData: LiveData<ReadOnlyData> = _readOnlyLiveData

    // A mediator so its source can be swapped when the post changes. liveIndicatorSource remembers
    // the current source so the next onPostIdSetup can detach it.
    private val _liveIndicatorTypeLiveData = MediatorLiveData<OWLiveIndicatorType>()
    override val liveIndicatorTypeLiveData: LiveData<OWLiveIndicatorType> = _liveIndicatorTypeLiveData
    private var liveIndicatorSource: LiveData<OWLiveIndicatorType>? = null

    private val _conversationErrorLiveData = MutableLiveData<ConversationErrorType>()
    override val conversationErrorLiveData: LiveData<ConversationErrorType> = _conversationErrorLiveData

    // False until setupConfiguration runs. disableOnlineDotIndicator reads this value directly, so
    // it reflects the last configuration.
    private val _disableOnlineDotIndicatorLiveData = MutableLiveData(false)
    override val disableOnlineDotIndicatorLiveData: LiveData<Boolean> = _disableOnlineDotIndicatorLiveData
    override val disableOnlineDotIndicator: Boolean
        get() = _disableOnlineDotIndicatorLiveData.value ?: false

    // Written by the compact guidelines link handler and by CLICK_ON_URL comment actions. The
    // screen opens the URL in a custom tab.
    val openUrlInCustomTabMutableLiveData = MutableLiveData<LiveEvent<String>>()
    override val openUrlInCustomTabLiveData: LiveData<LiveEvent<String>> = openUrlInCustomTabMutableLiveData

    override val communityQuestionLiveData = MutableLiveData<String>()

    private val _communityGuidelinesLiveData = MutableLiveData<String>()
    override val communityGuidelinesLiveData: LiveData<String> = _communityGuidelinesLiveData

    // Derived from the live indicator through ExtractPaddingVisibility's mapping. As a LiveData
    // map it only updates while something observes it.
    override val extraPaddingViewStateLiveData: LiveData<Boolean> = liveIndicatorTypeLiveData.map(ExtraPaddingVisibility)

    private val _showPreBannerLiveData = MutableLiveData<ShowBannerModel>()
    override val showPreBannerLiveData: LiveData<ShowBannerModel> = _showPreBannerLiveData

    private val _showFullBannerLiveData = MutableLiveData<ShowBannerModel>()
    override val showFullBannerLiveData: LiveData<ShowBannerModel> = _showFullBannerLiveData

    private val _extractLiveData = MutableLiveData<ExtractData?>()
    override val extractLiveData: LiveData<ExtractData?> = _extractLiveData

    override val showPreWebViewAdsLiveData = MutableLiveData<AdsWebViewData>()

    private val _shouldDisplayLoginPromptLiveData = MutableLiveData<Boolean>()
    override val shouldDisplayLoginPromptLiveData: LiveData<Boolean> = _shouldDisplayLoginPromptLiveData

    // Empty until the screen calls setConversationFilterTabs. onCommentCreated requests a tab
    // refresh only when this list is not empty.
    private val _conversationFilterTabsState = MutableStateFlow<List<Tab>>(emptyList())
    override val conversationFilterTabsState: StateFlow<List<Tab>> = _conversationFilterTabsState.asStateFlow()

    // Starts at the default filter, and selectedConversationFilterTab reads the same value
    // synchronously.
    private val _selectedConversationFilterTabState = MutableStateFlow(Tab.ConversationFilter.DEFAULT_TAB)
    override val selectedConversationFilterTabState: StateFlow<Tab.ConversationFilter> =
        _selectedConversationFilterTabState.asStateFlow()

    val selectedConversationFilterTab: Tab.ConversationFilter
        get() = _selectedConversationFilterTabState.value

    // Both flags start false. This is the same value that resetRealtimeAvailability restores and
    // that handleRealtimeData falls back to.
    private val _realTimeAvailability = MutableLiveData(RealTimeAvailability(false, false))
    override val realTimeAvailability: LiveData<RealTimeAvailability> = _realTimeAvailability

    private val _sdkDisableErrorLiveData = MutableLiveData<String>()
    override val sdkDisableErrorLiveData: LiveData<String> = _sdkDisableErrorLiveData

    // Filled by setupConfiguration for the spot language. It stays empty before that, or when the
    // config has no entry for that language.
    private var translationOverrides: Map<TranslationTextOverrides, String> = emptyMap()
    override val translationTextOverrides: Map<TranslationTextOverrides, String>
        get() = translationOverrides

    // Parsed from the config on every read. Before any config is present it falls back to
    // VoteType.LIKE with both flags false.
    override val votingData: VotingData
        get() = configLiveData.value?.let { votingServicing.parseFromConfig(it) }
            ?: VotingData(VoteType.LIKE, false, false)

    /**
     * The article of the post, for the comment creation header.
     */
    val createCommentInfo: CreateCommentInfo
        get() = CreateCommentInfo(extractLiveData.value?.title, extractLiveData.value?.thumbnailUrl)

    // The base setup runs before onPostIdSetup, so the base class has handled the id before the
    // subclass hook sees it.
    override fun setupPostId(postId: String) {
        super.setupPostId(postId)
        onPostIdSetup(postId)
    }

    fun setPostId(postId: String) = setupPostId(postId)

    /**
     * The post changed: the live indicator follows the new post's conversation.
     */
    open fun onPostIdSetup(postId: String) {
        // Detaching the old source first stops the previous post's indicator from still feeding
        // this mediator after the post changes.
        liveIndicatorSource?.let { _liveIndicatorTypeLiveData.removeSource(it) }
        // The new post's stream is registered with a PostIdSetupObserver that is given the
        // mediator. The stream is remembered for the next post change.
        liveIndicatorSource = commentRepository.observeLiveIndicatorType(postId).also {
            _liveIndicatorTypeLiveData.addSource(it, PostIdSetupObserver(_liveIndicatorTypeLiveData))
        }
    }

    fun setCurrentConversationView(viewType: SPViewSourceType) {
        currentViewType = viewType
    }

    override fun setupConfiguration(config: Config) {
        val conversationConfig = config.conversationConfig
        // With no conversation config, the dot indicator stays enabled.
        _disableOnlineDotIndicatorLiveData.value = conversationConfig?.disableOnlineDotIndicator ?: false
        // Guidelines are set only when they are enabled and a title exists. Otherwise the LiveData
        // keeps whatever it held before.
        if (conversationConfig?.communityGuidelinesEnabled == true) {
            conversationConfig.communityGuidelinesTitle?.let {
                _communityGuidelinesLiveData.value = getCommunityGuidelinesHtmlString(it)
            }
        }
        // Overrides are keyed by locale, and only "es" is widened to "es-ES". For example, "es"
        // reads the "es-ES" entry and "fr" reads "fr". A missing entry or missing config gives an
        // empty map.
        val language = sharedPreferencesProvider.getSpotLanguage().let { if (it == "es") "es-ES" else it }
        translationOverrides = conversationConfig?.translationTextOverrides?.get(language).orEmpty()
        // Decided once, each time a configuration is set up.
        _shouldDisplayLoginPromptLiveData.value = loginPromptUseCase.shouldDisplayLoginPromptForGuests()
    }

    override fun setupCurrentBannerAds(isConversationVisible: Boolean, isPreConversationAd: Boolean) {
        // With banners off, nothing runs, so both banner LiveData keep their last value.
        if (!shouldShowBannersUseCase.execute()) return
        execute {
            // The provider type is looked up for the current post.
            when (val provider = getAdProviderTypeUseCase.execute(currentPostId)) {
                // Web view ads take their own path and never build the banner model below.
                AdProviderType.WEB_VIEW_ADS -> showGoogleBannerModel(provider, isPreConversationAd)
                AdProviderType.NO_ADS -> Unit
                else -> {
                    // Every other provider gets a model with the two fixed BANNER_SIZES and an
                    // empty callback. The pre-conversation slot wins: if isPreConversationAd is
                    // true, only the pre banner is posted, whatever isConversationVisible says. If
                    // both are false, nothing is posted.
                    val model = ShowBannerModel(provider, BANNER_SIZES) {}
                    if (isPreConversationAd) _showPreBannerLiveData.postValue(model)
                    else if (isConversationVisible) _showFullBannerLiveData.postValue(model)
                }
            }
        }
    }

    override fun setupCommunityGuidelinesView(
        context: Context?,
        isDarkMode: Boolean,
        communityGuidelinesTextView: TextView,
        htmlString: String?,
        isCompact: Boolean,
        brandColor: Int?
    ) {
        // Null or empty HTML leaves the text view untouched.
        if (htmlString.isNullOrEmpty()) return
        // The compact renderer needs a context, and its link taps go to the custom tab LiveData.
        // Without a context it falls back to plain HTML, where the TextView handles link taps
        // itself.
        if (isCompact && context != null) {
            communityGuidelinesTextView.setHtmlTextCompact(context, htmlString, { url ->
                openUrlInCustomTabMutableLiveData.value = LiveEvent(url)
            }, brandColor)
        } else {
            communityGuidelinesTextView.setHtmlText(htmlString)
            // Without this movement method, links in the plain HTML would not respond to taps.
            communityGuidelinesTextView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun startLoginFlow(activityContext: Context, themeParams: LandaZoThemeParams) {
        val result = startLoginUIFlowUseCase.execute(activityContext, currentPostId, themeParams)
        // Only a failed start needs handling here. The error's text becomes the message passed to
        // handleError.
        if (result is LandaZoResponse.Error) handleError(result.error, result.error.toString())
    }

    override fun setSelectedConversationFilterTab(selectedTab: Tab.ConversationFilter) {
        _selectedConversationFilterTabState.value = selectedTab
    }

    override fun setConversationFilterTabs(tabs: List<Tab>) {
        _conversationFilterTabsState.value = tabs
    }

    override fun observeLoginLiveData(lifecycleOwner: LifecycleOwner) {
        // Each call's lambda captures its own flag, so every observer added here skips only its
        // own first delivery.
        var first = true
        authorizationRepository.observeLoginStatus().observe(lifecycleOwner, Observer {
            // The current status is delivered at once; only a change (login or logout) reloads.
            if (first) {
                first = false
            } else {
                // Each call adds one more observer, so each call made leads to one
                // resume-and-reload per login change.
                resume()
                reloadConversation()
            }
        })
    }

    override fun observeErrorHandling(owner: LifecycleOwner) {
        // The empty observer keeps the error LiveData active for the owner's lifetime without
        // reacting to it here.
        conversationErrorLiveData.observe(owner, Observer { })
    }

    // Owners get edit (only when the config's showCommentEditOption is true) and delete. Others
    // get report, plus mute when data.isMutable. Share is appended last when data.isShareable. For
    // example, an owner with edit off on a shareable comment gets [delete, share]. A non-owner on
    // a mutable, shareable comment gets [report, mute, share].
    override fun getCommentMenuActions(context: Context, data: CommentMenuData): List<MenuAction> {
        val comment = data.comment
        return buildList {
            if (data.isOwner) {
                if (configLiveData.value?.conversationConfig?.showCommentEditOption == true) {
                    add(MenuAction(resourceProvider.getString(R.string.landazo_core_edit)) {
                        // Edit only posts the comment as an event, so the screen does the
                        // navigation.
                        _showEditFlow.postValue(LiveEvent(comment))
                    })
                }
                add(MenuAction(resourceProvider.getString(R.string.landazo_core_delete)) { showDeleteDialog(comment) })
            } else {
                add(MenuAction(resourceProvider.getString(R.string.landazo_core_report)) { showReportDialog(comment) })
                if (data.isMutable) {
                    add(MenuAction(resourceProvider.getString(R.string.landazo_core_mute)) { showMuteDialog(comment) })
                }
            }
            if (data.isShareable) {
                add(MenuAction(resourceProvider.getString(R.string.landazo_core_share)) { getShareLink(comment) })
            }
        }
    }

    // Null when there is no config or no label config. Otherwise the service picks the entry
    // matching these labels.
    override fun getCommentLabelConfigForCommentLabels(commentLabels: CommentLabels): CommentLabelConfig? =
        configLiveData.value?.shared?.commentLabelsConfig
            ?.let { commentLabelsService.getCommentLabelConfig(it, commentLabels) }

    // Uses postValue, so any thread may call it. If several values are posted before the main
    // thread runs, only the last is delivered.
    fun setReadOnly(readOnly: Boolean, isEmpty: Boolean) {
        _readOnlyLiveData.postValue(ReadOnlyData(readOnly, isEmpty))
    }

    fun setNextPageAvailable(isAvailable: Boolean?) {
        nextPageAvailable = isAvailable
    }

    fun isNextPageAvailable(): Boolean? = nextPageAvailable

    // Reached by every load failure that is not an IOException, and reported as ANOTHER_ERROR.
    // Subclasses override it to add their own handling.
    open fun onLoadConversationFailed(error: Throwable) {
        _conversationErrorLiveData.postValue(ConversationErrorType.ANOTHER_ERROR)
    }

    // The shared network error handler sees the error before the screen's error type is posted.
    open fun onNetworkError(error: Throwable) {
        networkErrorHandler.onNetworkError(error)
        _conversationErrorLiveData.postValue(ConversationErrorType.NETWORK_ERROR)
    }

    /**
     * Pull to refresh and retry: the subclass loads the first page again.
     */
    open fun reloadConversation() = Unit

    /**
     * A comment was created in this conversation: the filter tabs shown (their counts, the user's own
     * comments tab) are read again.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun onCommentCreated(comment: Comment) {
        // Without filter tabs there is nothing to refresh, so no signal is sent. The created
        // comment itself is not read.
        if (conversationFilterTabsState.value.isNotEmpty()) emitRefreshFilterTabsMetadata()
    }

    /**
     * Loads a page of the conversation into the local cache, which conversationLiveData follows.
     * An IOException counts as a network error, anything else as a failed load; both are handled on the
     * main thread, since the subclasses hand them to the paginator's LiveData.
     */
    fun getConversationData(params: GetConversationUseCase.InParams) = execute({
        val response = getConversationUseCase.execute(params)
        // hasNext is stored before the extract and the loaded event are handled, so the paging
        // state is current when the load is reported.
        setNextPageAvailable(response.conversation.hasNext)
        // The server's extract goes through handleExtractData, which drops it when the host
        // supplied an article.
        handleExtractData(response.extractData)
        sendLoadedEvent(response)
    }, { error ->
        viewModelScope.launch(dispatchers.main) {
            // For example, a timeout raised as SocketTimeoutException is an IOException, so it
            // goes to onNetworkError and NETWORK_ERROR. An IllegalStateException goes to
            // onLoadConversationFailed and ANOTHER_ERROR.
            if (error is IOException) onNetworkError(error) else onLoadConversationFailed(error)
        }
    })

    /**
     * The host's sort option when it set one, else the spot's config default.
     */
    fun getInitialSortOption(): OWConversationSortOption? =
        conversationOptions.initialSortOption?.let { OWConversationSortOption.valueOf(it.name) }
            ?: configLiveData.value?.init?.sortBy

    // Uses setValue, so it must run on the main thread. A null article leaves the current extract
    // as it is.
    fun handleLocalExtractData(article: Article?) {
        article?.let {
            _extractLiveData.value = ExtractData(url = it.url, title = it.title, thumbnailUrl = it.thumbnailUrl)
        }
    }

    // Posts with postValue, which works from any thread, so getConversationData can call this from
    // its execute block.
    fun handleExtractData(extractData: ExtractData?) {
        // the host's article wins over what the server extracted from the page
        if (conversationOptions.article == null && extractData != null) _extractLiveData.postValue(extractData)
    }

    fun updateExtraData(url: String) = execute {
        // The use case's result is not read here.
        updateExtractDataUseCase.execute(UpdateExtractDataUseCase.InParams(currentPostId, url))
    }

    /** Realtime data that comes before the post id (a screen made while it is already there) is left alone. */
    fun handleRealtimeData(realtimeData: RealtimeData) {
        if (currentPostId.isEmpty()) return
        execute {
            // The current availability is sent with the poll, and both flags count as false when
            // none is set.
            commentRepository.updateConversationInRealtime(
                currentPostId, realtimeData, realTimeAvailability.value ?: RealTimeAvailability(false, false)
            )
        }
    }

    fun startListeningForRealTimeData() = execute {
        // The use case receives this view model as well as the post id, and the availability it
        // returns is posted for observers.
        _realTimeAvailability.postValue(
            activateRealtimeUseCase.execute(ActivateRealtimeUseCase.InParams(currentPostId, this@BaseConversationViewModel))
        )
    }

    fun resetRealtimeAvailability() {
        // Uses setValue, so it must run on the main thread. Observers see both flags off until the
        // new answer is posted.
        _realTimeAvailability.value = RealTimeAvailability(false, false)
        startListeningForRealTimeData()
    }

    /**
     * RealtimeDataService: a realtime request failed, so who is typing is no longer known and the
     * live indicator drops the typing users.
     */
    fun updateTypingViewStateDataFromRealtimeService() {
        // For example, All with 3 new comments becomes NewComments(3), keeping the count and
        // dropping the typing users. Typing becomes None, and any other type is left alone. The
        // current value is read, so a value still waiting in postValue is not seen.
        when (val type = liveIndicatorTypeLiveData.value) {
            is OWLiveIndicatorType.Typing -> _liveIndicatorTypeLiveData.postValue(OWLiveIndicatorType.None)
            is OWLiveIndicatorType.All -> _liveIndicatorTypeLiveData.postValue(OWLiveIndicatorType.NewComments(type.newCommentsCount))
            else -> Unit
        }
    }

    /**
     * RealtimeDataService: a poll has been folded into the cached conversation. Without blitz there is
     * no new-comments button to bring in the comments others posted, so they join the list now.
     */
    fun updateRealtimeDataFromRealtimeService() = execute {
        // An unset availability counts as blitz off. For example, with blitz off and a counter of
        // 2, the two comments are added at once. With blitz on, nothing is added here.
        if (realTimeAvailability.value?.isBlitzEnabled != true && commentRepository.getNewMessagesCounter(currentPostId) > 0) {
            commentRepository.addNewCommentsLocally(currentPostId)
        }
    }

    // True only when the config forces registration and the user is not registered. With no config
    // there is no forced login.
    fun shouldStartLoginFlowOnAddingComment(): Boolean =
        configLiveData.value?.init?.policyForceRegister == true && !isRegistered()

    /**
     * The actions both screens handle the same way; each screen handles the rest itself.
     */
    open fun handleCommentAction(context: Context, commentsAction: CommentsAction, uiTheme: LandaZoThemeParams) {
        val comment = commentsAction.comment
        when (commentsAction.commentsActionType) {
            // A payload that is not a String is ignored.
            CommentsActionType.CLICK_ON_URL -> (commentsAction.payload as? String)?.let {
                openUrlInCustomTabMutableLiveData.postValue(LiveEvent(it))
            }
            CommentsActionType.RANK_LIKE, CommentsActionType.RANK_DISLIKE ->
                RankOperation.getUserRankOperation(comment.rank?.rankedByCurrentUser, commentsAction.commentsActionType)
                    ?.let { rankComment(context, comment, it, uiTheme) }
            // onCommentMenu still tracks the click, but it builds no menu when the action has no
            // sender.
            CommentsActionType.CALL_MENU -> onCommentMenu(comment, commentsAction)
            CommentsActionType.CALL_MODERATION_MENU -> _commentModerationMenuLiveData.postValue(
                LiveEvent(ConversationModerationDialogData(commentsAction.sender, moderationActions(comment)))
            )
            CommentsActionType.CALL_USER_AVATAR, CommentsActionType.CALL_USER_NAME -> execute {
                // Comparing the signed-in user's id with the author's picks both the analytics
                // event and whether the own profile opens.
                val isMine = getUserIdUseCase.execute() == comment.userId
                trackCommentEvent(if (isMine) AnalyticsEventType.MY_PROFILE_CLICKED else AnalyticsEventType.USER_PROFILE_CLICKED, comment)
                openProfileFromComment(comment, context, isMine, uiTheme)
            }
            // Only the first content item's text is copied. Missing or blank text copies nothing.
            CommentsActionType.COPY_MESSAGE_TEXT -> comment.content.firstOrNull()?.text
                ?.takeIf { it.isNotBlank() }?.let { context.copyToClipboard(it) }
            CommentsActionType.SHARE -> getShareLink(comment)
            else -> Unit
        }
    }

    // Opens the user's own profile without a comment, so the event carries only the post id.
    fun onMyProfileClicked(context: Context, themeParams: LandaZoThemeParams) = execute {
        sendEventUseCase.sendEvent(AnalyticsEventType.MY_PROFILE_CLICKED, SendEventUseCase.InParam(currentPostId))
        openProfileFromComment(null, context, true, themeParams)
    }

    suspend fun openProfileWebModule(context: Context, userId: String?, isMyProfile: Boolean, themeParams: LandaZoThemeParams) {
        // The spot id comes from preferences, plus the current post, the theme mode and the host's
        // filter setting. userId may be null.
        val params = WebSDKProvider.Params(
            WebSDKProvider.WebModule.PROFILE,
            sharedPreferencesProvider.getSpotId(),
            currentPostId,
            userId,
            theme = themeParams.themeMode,
            shouldSuppressFinmbFilter = additionalConfigurationProvider.shouldSuppressFinmbFilter()
        )
        webSDKProvider.openWebModule(context, params)
    }

    fun getShareLink(comment: Comment) {
        execute {
            // The click is tracked before the link is requested, so it is recorded even if the
            // request fails.
            trackCommentEvent(AnalyticsEventType.COMMENT_SHARE_CLICKED, comment)
            val link = getShareLinkUseCase.execute(
                GetShareLinkUseCase.InParams(currentPostId, comment.id, comment.parentId.orEmpty())
            )
            _shareLinkLiveData.postValue(LiveEvent(link))
        }
    }

    // A reply targets the thread's root, and a comment without rootComment is its own root. The
    // parent id is set only for a reply to a reply, and depth goes up by one. For example,
    // replying to a root at depth 0 gives its id as root, no parent and depth 1. Replying to a
    // depth-1 reply gives that thread's root, the reply as parent and depth 2.
    fun getReplyCommentInfo(comment: Comment, isReplyToReply: Boolean): ReplyCommentInfo =
        ReplyCommentInfo(
            comment.rootComment ?: comment.id,
            conversationLiveData.value?.conversationId.orEmpty(),
            comment.commentUser?.displayName ?: resourceProvider.getString(R.string.landazo_core_unknown_name),
            comment.content.firstOrNull()?.text.orEmpty(),
            if (isReplyToReply) comment.id else null,
            comment.depth + 1
        )

    fun getEditCommentInfo(comment: Comment): EditCommentInfo = EditCommentInfo(comment.labels, comment.content, comment.id)

    // Rebuilds the reply header from the parent found in the cached comment map, and a comment
    // with no parentId gives null. Depth is kept as it is. The parent id is kept only when the
    // parent is itself a reply. If the parent is not cached, the name falls back to the
    // unknown-name string, the text to empty, and no parent id is set.
    fun getEditReplyCommentInfo(comment: Comment): ReplyCommentInfo? = comment.parentId?.let { parentId ->
        val parent = conversationLiveData.value?.commentsMapper?.get(parentId)
        ReplyCommentInfo(
            comment.rootComment ?: parentId,
            conversationLiveData.value?.conversationId.orEmpty(),
            parent?.commentUser?.displayName ?: resourceProvider.getString(R.string.landazo_core_unknown_name),
            parent?.content?.firstOrNull()?.text.orEmpty(),
            if (parent?.parentId != null) parentId else null,
            comment.depth
        )
    }

    fun trackMessageMenuClosedEvent(comment: Comment) = execute {
        trackCommentEvent(AnalyticsEventType.MESSAGE_CONTEXT_MENU_CLOSED, comment)
    }

    private fun onCommentMenu(comment: Comment, commentsAction: CommentsAction) = execute {
        trackCommentEvent(AnalyticsEventType.MESSAGE_CONTEXT_MENU_CLICKED, comment)
        val isOwner = getUserIdUseCase.execute() == comment.userId
        // Mutable only for another user's comment whose author is known.
        val isMutable = !isOwner && comment.userId != null
        // When the action has no sender, this returns after the click event has already been sent.
        CommentMenuAction(comment, true, isMutable, commentsAction.sender ?: return@execute, this@BaseConversationViewModel)
            .invoke(isOwner)
    }

    private fun moderationActions(comment: Comment): List<MenuAction> = listOf(
        MenuAction(resourceProvider.getString(R.string.landazo_core_delete)) { showDeleteDialog(comment) }
    )

    private fun rankComment(context: Context, comment: Comment, operation: RankOperation, themeParams: LandaZoThemeParams) {
        // Guests may rank only when policyAllowGuestsToLike is true, and a missing config counts
        // as not allowed. An unregistered user is sent to login instead, and nothing is ranked.
        if (configLiveData.value?.init?.policyAllowGuestsToLike != true && !isRegistered()) {
            startLoginFlow(context, themeParams)
            return
        }
        execute {
            rankCommentUseCase.execute(RankCommentUseCase.InParams(currentPostId, comment, operation, false))
        }
    }

    // The report is sent only after the user confirms. Cancel attaches no action.
    private fun showReportDialog(comment: Comment) = _showDialog.postValue(LiveEvent(ConversationDialogData(
        message = resourceProvider.getString(R.string.landazo_core_report_text),
        positiveButtonText = resourceProvider.getString(R.string.landazo_core_report),
        onPositiveButtonClick = { reportComment(comment) },
        negativeButtonText = resourceProvider.getString(R.string.landazo_core_cancel)
    )))

    // The owner's menu and the moderation menu both use this same delete dialog.
    private fun showDeleteDialog(comment: Comment) = _showDialog.postValue(LiveEvent(ConversationDialogData(
        title = resourceProvider.getString(R.string.landazo_core_delete_title),
        message = resourceProvider.getString(R.string.landazo_core_delete_text),
        positiveButtonText = resourceProvider.getString(R.string.landazo_core_delete),
        onPositiveButtonClick = { deleteComment(comment) },
        negativeButtonText = resourceProvider.getString(R.string.landazo_core_cancel)
    )))

    private fun showMuteDialog(comment: Comment) = _showDialog.postValue(LiveEvent(ConversationDialogData(
        title = resourceProvider.getString(R.string.landazo_core_mute_user),
        message = resourceProvider.getString(R.string.landazo_core_mute_user_alert),
        positiveButtonText = resourceProvider.getString(R.string.landazo_core_mute),
        onPositiveButtonClick = { muteComment(comment) },
        negativeButtonText = resourceProvider.getString(R.string.landazo_core_cancel)
    )))

    // Tracked first, then sent. A root comment passes an empty parent id.
    private fun reportComment(comment: Comment) = execute {
        trackCommentEvent(AnalyticsEventType.COMMENT_REPORT_CLICKED, comment)
        reportCommentUseCase.execute(
            ReportCommentUseCase.InParams(currentPostId, comment.id, comment.parentId.orEmpty(), false)
        )
    }

    private fun deleteComment(comment: Comment) = execute {
        trackCommentEvent(AnalyticsEventType.COMMENT_DELETE_CLICKED, comment)
        deleteCommentUseCase.execute(
            DeleteCommentUseCase.InParams(currentPostId, comment.id, comment.parentId.orEmpty(), false)
        )
    }

    private fun muteComment(comment: Comment) = execute {
        trackCommentEvent(AnalyticsEventType.COMMENT_MUTE_CLICKED, comment)
        // Muting needs the author's user id. Without one, the click is tracked but nothing is
        // muted.
        comment.userId?.let { muteCommentUseCase.execute(MuteCommentUseCase.InParams(it, currentPostId, false)) }
    }

    private suspend fun trackCommentEvent(type: AnalyticsEventType, comment: Comment) {
        // Every comment event carries the post, comment, parent and author ids. Parent and author
        // may be null.
        sendEventUseCase.sendEvent(
            type,
            SendEventUseCase.InParam(currentPostId, commentId = comment.id, parentId = comment.parentId, userId = comment.userId)
        )
    }

    private companion object {
        /**
         * Sizes offered to providers other than web view ads: 320 by 50 and 300 by 250.
         */
        val BANNER_SIZES = arrayOf(landaZo.common.ads.SPAdSize(320, 50), landaZo.common.ads.SPAdSize(300, 250))
    }
}
