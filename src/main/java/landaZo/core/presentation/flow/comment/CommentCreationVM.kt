/*
 * Drives the screen for writing, replying to and editing a comment, keeping the draft as a list of
 * Content entries that mirrors the editor text plus at most one image or GIF. initWithArgs seeds
 * the post id, reply or edit info, action type and conversation options, and many LiveData chains
 * then derive hints, header, labels, counters and button state from those and from the config and
 * user sources of BaseViewModel. Every draft change is written to the shared-preferences cache; a
 * successful post clears it. UI events enter through onUIEvent, typing notifications run on a
 * PeriodicTask, and mention suggestions are published through a StateFlow.
 */
package landaZo.core.presentation.flow.comment

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.Editable
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import landaZo.common.SPViewActionCallbackType
import landaZo.common.SPViewSourceType
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.conversation.comment.OWCommentCreationStyle
import landaZo.common.gif.GiphyMedia
import landaZo.common.gif.GiphyRating
import landaZo.common.gif.SpotGiphyProvider
import landaZo.common.lang.isNonEmpty
import landaZo.common.options.ConversationOptions
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.Constants
import landaZo.core.OWPermissionsProvider
import landaZo.core.R
import landaZo.core.LandaZoPermissionsManager
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.repository.CommentRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.PeriodicTask
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.appenum.UserRegistrationState
import landaZo.core.domain.exceptions.GuestUserCannotPostCommentException
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.CommentLabelsConfig
import landaZo.core.domain.model.Content
import landaZo.core.domain.model.ConversationDialogData
import landaZo.core.domain.model.User
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.usecase.CloudinarySignUseCase
import landaZo.core.domain.usecase.CreateCommentUseCase
import landaZo.core.domain.usecase.CustomizeViewUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetConnectNetworksUseCase
import landaZo.core.domain.usecase.GetGiphyProviderUseCase
import landaZo.core.domain.usecase.SendErrorEventUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.domain.usecase.StartLoginUIFlowUseCase
import landaZo.core.domain.usecase.TypingCommentUseCase
import landaZo.core.domain.usecase.ViewActionCallbackUseCase
import landaZo.core.domain.usecase.user.GetUserMentionsUseCase
import landaZo.core.presentation.base.BaseViewModel
import landaZo.core.presentation.flow.LifecycleEvent
import landaZo.core.presentation.flow.comment.mentions.UserMentionItem
import landaZo.core.presentation.flow.comment.mentions.checkForMentions
import landaZo.core.presentation.flow.comment.mentions.parseInputToContent
import landaZo.core.presentation.mapper.toUiModel
import landaZo.core.utils.CloudinaryFactory
import landaZo.core.utils.CombinedLiveData
import landaZo.core.utils.LiveEvent
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.coroutine.DispatchersProvider
import landaZo.core.utils.logger.OWLogger

/**
 * View model behind the comment creation screen, exposed to the view through its inputs and
 * outputs contracts, which both point back at this instance.
 */
internal open class CommentCreationVM @Inject constructor(
    private val createCommentUseCase: CreateCommentUseCase,
    resourceProvider: ResourceProvider,
    private val startLoginUIFlowUseCase: StartLoginUIFlowUseCase,
    private val typingCommentUseCase: TypingCommentUseCase,
    internal val errorEventUseCase: SendErrorEventUseCase,
    private val customizeViewUseCase: CustomizeViewUseCase,
    private val cloudinarySignUseCase: CloudinarySignUseCase,
    private val getConnectedNetworksUseCase: GetConnectNetworksUseCase,
    private val viewActionCallbackUseCase: ViewActionCallbackUseCase,
    private val getUserMentionsUseCase: GetUserMentionsUseCase,
    private val permissionsProvider: OWPermissionsProvider,
    private val commentRepository: CommentRepository,
    getGiphyProviderUseCase: GetGiphyProviderUseCase,
    sharedPreferencesProvider: SharedPreferencesProvider,
    authorizationRepository: AuthorizationRepository,
    dispatchers: DispatchersProvider,
    getConfigUseCase: GetConfigUseCase
) : BaseViewModel(
    sharedPreferencesProvider,
    authorizationRepository,
    dispatchers,
    getConfigUseCase,
    resourceProvider
),
    CommentCreationVMOutputsContract,
    CommentCreationVMInputsContract,
    CommentCreationVMContract {
    override var inputs: CommentCreationVMInputsContract = this
    override var outputs: CommentCreationVMOutputsContract = this

    /**
     * Copied from config init in setupConfiguration and false until then; when true, a guest
     * allowed to post with a nickname also gets the guest UI shown.
     */
    var ssoEnabled: Boolean = false
    /**
     * Copied from the config policyForceRegister flag; when true, unregistered users get an
     * enabled post button that routes them to login instead of posting.
     */
    var forceRegisterEnabled: Boolean = false

    /**
     * Guards startUserTyping so that only one typing task is started per typing session;
     * stopTypingComment resets it.
     */
    protected var isUserTyping = false
    /**
     * Recomputed on each startTypingComment; it is both the task period and the delay passed to
     * every reschedule.
     */
    protected var typingDelaySeconds: Long = DEFAULT_NOTIFY_TYPING_INTERVAL
    /**
     * At most one typing task exists at a time, because it is cancelled before any replacement.
     */
    private var periodicTask: PeriodicTask<Unit>? = null
    /**
     * Holds the latest mention lookup so that a newer query or a reset can cancel it before its
     * results are published.
     */
    private var fetchMentionsJob: Job? = null

    /**
     * Non-null when replying; its parentId goes into typing events and analytics, and its presence
     * changes the subheader and description.
     */
    protected var replyCommentInfo: ReplyCommentInfo? = null
    /**
     * Set only through setupContentFromEditInfo; a non-null messageId turns posting into an edit
     * and suppresses the success analytics event.
     */
    protected var editCommentInfo: EditCommentInfo? = null
    /**
     * Id of the most recent image upload; the GIF and removal paths clear it so that a pending
     * upload callback no longer matches.
     */
    internal var currentImageId: String? = null

    /**
     * Written with value rather than postValue in initWithArgs, so later steps and the description
     * logic can read the action right away.
     */
    protected var actionTypeLiveData = MutableLiveData<UserActionEventType>()
    /**
     * The draft sent to the server, rebuilt from the editor by parseInputToContent; media entries
     * are always removed before one is added, so at most one image or animation is kept.
     */
    private var commentContentList = mutableListOf<Content>()
    /**
     * Raw editor text; it feeds the length counter and is passed to postError when posting fails.
     */
    private var commentTextLiveData = MutableLiveData("")
    override val postButtonStateEnabledLiveData = MutableLiveData<Boolean>()
    override val progressLiveData = MutableLiveData(false)
    private val _hideKeyboardLiveData = MutableLiveData<LiveEvent<Unit>>()
    private val _showDialogLiveData = MutableLiveData<LiveEvent<ConversationDialogData>>()
    private val isLargeScreenLiveData = MutableLiveData<Boolean>()
    private val extractDataLiveData = MutableLiveData<CreateCommentInfo>()
    /**
     * Starts from the default options so that derived sources have a value before initWithArgs
     * posts the real ones.
     */
    private val conversationOptionsLiveData = MutableLiveData(ConversationOptions.default())
    private val _giphyMediaLiveData = MutableLiveData<GiphyMedia?>()
    private val _commentHintLiveData = MutableLiveData<String>()
    private val _commentCreatedOrReplyLiveData = MutableLiveData<Comment>()
    private val _editCommentLiveData = MutableLiveData<EditCommentInfo>()
    private val _errorRequestFailedLiveData = MutableLiveData<Int>()
    private val _autoRejectedCommentLiveData = MutableLiveData<Comment>()
    private val _updatePostButtonTextLiveData = MutableLiveData<String>()
    private val hideGuestUiLiveData = MutableLiveData<Unit>()
    private val showGuestUiLiveData = MutableLiveData<Unit>()
    private val _showGiphyFragmentLiveData = MutableLiveData<GiphyRating?>()
    private val _imageLoadingLiveData = MutableLiveData<Boolean>()
    private val _showNicknameLiveData = MutableLiveData<Boolean>()
    private val _showLoginButtonLiveData = MutableLiveData<Boolean>()
    /**
     * Content used to prefill the editor, taken from the edit info or from the cached draft.
     */
    private val initialTextMutableData = MutableLiveData<List<Content>>(emptyList())
    private val _initialTextData: LiveData<List<Content>> = initialTextMutableData
    override val initialTextData: LiveData<List<Content>>
        get() = _initialTextData
    /**
     * Current mention suggestions; an empty list means none are shown.
     */
    private val mentionsMutableFlow = MutableStateFlow<List<UserMentionItem>>(emptyList())
    private val _mentionsFlow: StateFlow<List<UserMentionItem>> = mentionsMutableFlow.asStateFlow()
    override val mentionsFlow: StateFlow<List<UserMentionItem>>
        get() = _mentionsFlow

    /**
     * Label ids last reported by the UI; they are turned into CommentLabels only when posting.
     */
    private var commentLabelIds: List<String>? = null

    /**
     * Order matters here: replyCommentInfo is assigned before the conversation options are posted,
     * because the subheader source reads it when the options arrive.
     */
    override fun initWithArgs(
        args: CommentCreationArguments,
        createCommentInfo: CreateCommentInfo?,
        isLargeScreen: Boolean
    ) {
        setupPostId(args.postId)
        isLargeScreenLiveData.postValue(isLargeScreen)
        replyCommentInfo = args.replyCommentInfo
        // Set synchronously so getDescriptionText and the article header visibility see the action
        // as soon as their sources fire.
        actionTypeLiveData.value = args.userAction
        updateInitialCommentData(args.editCommentInfo)
        // Article header data is forwarded only when both title and image URL exist; for example,
        // a title with a null image URL posts null and no header appears.
        if (createCommentInfo?.articleTitle != null && createCommentInfo.articleImageUrl != null)
            extractDataLiveData.postValue(createCommentInfo)
        else
            extractDataLiveData.postValue(null)
        conversationOptionsLiveData.postValue(args.conversationOptions)
        // Edit info is emitted only for EDIT_COMMENT and only when the arguments carry it.
        if (actionTypeLiveData.value == UserActionEventType.EDIT_COMMENT && args.editCommentInfo != null) {
            _editCommentLiveData.postValue(args.editCommentInfo)
        }
        setupCommentHint(args.userAction)
        checkShouldShowLoginButton()
    }

    /**
     * When config.init is null, both flags keep their previous values.
     */
    override fun setupConfiguration(config: Config) {
        config.init?.let {
            ssoEnabled = it.ssoEnabled
            forceRegisterEnabled = it.policyForceRegister
        }
    }

    /**
     * hasValidMessage actually checks the label count: with minSelected 2 and one label selected
     * it is false, and without a labels config it is true. Content also requires non-blank text or
     * media, and no image upload may be in progress.
     */
    override fun updatePostButtonStateIfNeeded(
        message: String?,
        nickname: String?,
        selectedLabelsCount: Int
    ) {
        val hasValidMessage =
            (_commentLabelsConfigLiveData.value?.minSelected)?.let {
                selectedLabelsCount >= it
            } ?: true
        val hasValidNickname = nickname.isNonEmpty()
        val isPostButtonStateEnabled = hasAnyContent(message) &&
                hasValidMessage
                && (_imageLoadingLiveData.value == false || _imageLoadingLiveData.value == null)

        // An unregistered user under force-register gets an enabled button regardless of content,
        // since onPostClicked sends them to login; a registered user needs valid content; a guest
        // without force-register also needs a non-empty nickname. isUserRegistered is false until
        // the user source has emitted.
        val isPostState =
            (!isUserRegistered() && forceRegisterEnabled) ||
                    (isUserRegistered() && isPostButtonStateEnabled) ||
                    (
                            !isUserRegistered() && !forceRegisterEnabled &&
                                    isPostButtonStateEnabled && hasValidNickname
                            )
        postButtonStateEnabledLiveData.postValue(isPostState)
    }

    /**
     * Routes every view event to its handler; the when is exhaustive over the event types and each
     * branch yields Unit.
     */
    override fun onUIEvent(uiEvent: CommentCreationUIEvent): Unit = when (uiEvent) {
        is CommentCreationUIEvent.OnPostClicked -> {
            onPostClicked(uiEvent)
        }
        CommentCreationUIEvent.OpenGifClicked -> {
            openGifClicked()
        }
        CommentCreationUIEvent.OnArticleHeaderClicked -> {
            onArticleHeaderClicked()
        }
        is CommentCreationUIEvent.OnGifSelected -> {
            onGifSelected(uiEvent)
        }
        CommentCreationUIEvent.OnGifOrImageRemoved -> {
            onGifOrImageRemoved()
        }
        is CommentCreationUIEvent.OnImageSelected -> onImageSelected(uiEvent)
        is CommentCreationUIEvent.OnBackPressed -> onBackPressed(uiEvent)
        is CommentCreationUIEvent.Lifecycle -> handleLifecycleEvent(uiEvent.event)
        is CommentCreationUIEvent.OnLoginClicked -> onLoginClicked(
            uiEvent.activityContext,
            uiEvent.themeParams
        )
        is CommentCreationUIEvent.OnSelectedLabelsChanged -> onSelectedLabelsChanged(uiEvent.labelIds)
        is CommentCreationUIEvent.ShowCameraNonNativeAlert -> showCameraNonNativeAlert(uiEvent.activity)
        is CommentCreationUIEvent.CustomizeView -> setupCustomView(uiEvent)
        CommentCreationUIEvent.OnCloseAction -> onCloseAction()
        is CommentCreationUIEvent.AfterTextChanged -> onAfterTextChangedEvent(
            uiEvent.inputText,
            uiEvent.selectionEnd
        )
        // A failed mention insertion cancels any pending lookup and clears the suggestions.
        CommentCreationUIEvent.OnAddMentionFailed -> resetMentions()
        is CommentCreationUIEvent.OnMentionClicked -> onMentionClicked(uiEvent.inputText)
        is CommentCreationUIEvent.OnTextSpanChanged -> onTextContentChanged(uiEvent.inputText)
    }

    /**
     * Delegates to the permissions provider with the comment camera request type;
     * showCameraNonNativeAlert uses the same type.
     */
    override fun isCameraPermissionGranted(activity: Activity): Boolean {
        return permissionsProvider.isPermissionsGranted(
            activity,
            LandaZoPermissionsManager.PermissionsRequestType.CREATE_COMMENT_CAMERA
        )
    }

    override val commentLabels: List<String>?
        get() = commentLabelIds
    /**
     * Read from preferences on every access, so registration state and posting always use the
     * latest saved nickname.
     */
    override val nickname: String
        get() = sharedPreferencesProvider.getNickname()
    override val subheaderVisibilityLiveData: LiveData<Boolean>
        get() = subheaderLiveData
    override val hideKeyboardLiveData: LiveData<LiveEvent<Unit>>
        get() = _hideKeyboardLiveData
    override val showDialogLiveData: LiveData<LiveEvent<ConversationDialogData>>
        get() = _showDialogLiveData
    override val userPostLiveData: LiveData<Pair<User?, UserRegistrationState?>>
        get() = _userPostLiveData
    override val commentCreatedOrReplyLiveData: LiveData<Comment>
        get() = _commentCreatedOrReplyLiveData
    /**
     * Carries a string resource id rather than text; the view resolves it.
     */
    override val errorRequestFailedLiveData: MutableLiveData<Int>
        get() = _errorRequestFailedLiveData
    override val autoRejectedCommentLiveData: LiveData<Comment>
        get() = _autoRejectedCommentLiveData
    override val descriptionLiveData: LiveData<String>
        get() = _descriptionLiveData
    override val commentHintLiveData: LiveData<String>
        get() = _commentHintLiveData
    override val updatePostButtonTextLiveData: LiveData<String>
        get() = _updatePostButtonTextLiveData
    override val articleHeaderData: LiveData<CreateCommentInfo?>
        get() = articleHeaderLiveData
    override val commentLabelsConfigLiveData: LiveData<CommentLabelsConfig?>
        get() = showCommentLabelsConfig
    override val articleReplyMessageLiveData: LiveData<String?>
        get() = _articleReplyMessageLiveData
    override val giphyMediaLiveData: MutableLiveData<GiphyMedia?>
        get() = _giphyMediaLiveData
    override val gifButtonVisibility: LiveData<Boolean>
        get() = _gifButtonVisibility
    override val articleHeaderVisibility: LiveData<Boolean>
        get() = _articleHeaderVisibility
    override val showGiphyFragmentLiveData: LiveData<GiphyRating?>
        get() = _showGiphyFragmentLiveData
    override val disableImageButtonLiveData: LiveData<Boolean>
        get() = _disableImageButtonLiveData
    override val imageLoadingLiveData: MutableLiveData<Boolean>
        get() = _imageLoadingLiveData
    override val showNicknameLiveData: LiveData<Boolean>
        get() = _showNicknameLiveData
    override val showLoginButtonLiveData: LiveData<Boolean>
        get() = _showLoginButtonLiveData
    override val giphyProviderLiveData: LiveData<SpotGiphyProvider>
        get() = _giphyProviderLiveData
    override val editCommentLiveData: LiveData<EditCommentInfo>
        get() = _editCommentLiveData
    override val disableOnlineDotIndicatorLiveData: LiveData<Boolean>
        get() = _disableOnlineDotIndicatorLiveData

    override val counterTextLiveData: LiveData<String>
        get() = _counterTextLiveData
    override val shouldDisplayCounterTextLiveData: LiveData<Boolean>
        get() = _shouldDisplayCounterTextLiveData
    override val maxCommentTextLengthLiveData: LiveData<Int>
        get() = _maxCommentTextLengthLiveData

    /**
     * Lets a comment that holds only an image or a GIF count as having content.
     */
    private val hasMediaContent: Boolean
        get() = commentContentList.any {
            it.type == ContentType.IMAGE || it.type == ContentType.ANIMATION
        }

    /**
     * Section key for comment labels: the article section from the options, or DEFAULT when none
     * is set; the labels combiner may later force it back to DEFAULT.
     */
    private val commentLabelsSectionLiveData: MediatorLiveData<String> =
        MediatorLiveData<String>().apply {
            addSource(conversationOptionsLiveData) { conversationOptions ->
                value = conversationOptions?.articleSection ?: DEFAULT
            }
        }
    /**
     * Derives the maximum text length from each config emission through
     * MaxCommentTextLengthSetter; a null config leaves the value unchanged.
     */
    private val _maxCommentTextLengthLiveData: MediatorLiveData<Int> =
        MediatorLiveData<Int>().apply {
            addSource(getConfigLiveData()) { config ->
                config?.let(MaxCommentTextLengthSetter(this))
            }
        }
    /**
     * The counter is shown only for a positive maximum, so a maximum of 0 or a missing one hides
     * it.
     */
    private val _shouldDisplayCounterTextLiveData: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            addSource(_maxCommentTextLengthLiveData) { maxLength ->
                value = maxLength != null && maxLength > 0
            }
        }
    /**
     * Builds the counter from both sources; for example, a maximum of 500 and the text "hello"
     * give "5/500", a null text counts as 0, and a null maximum yields null.
     */
    private val _counterTextLiveData: CombinedLiveData<Int, String, String> =
        CombinedLiveData(
            source1 = _maxCommentTextLengthLiveData,
            source2 = commentTextLiveData
        ) { maxLength, text ->
            maxLength?.let { "${text?.length ?: 0}/$it" }
        }
    /**
     * Yields null unless the shared config has comment labels enabled, and otherwise looks up the
     * labels for the current section. For an unknown section, that first lookup is emitted, then
     * the DEFAULT posted back to the section source triggers a second pass with the default
     * section.
     */
    private val _commentLabelsConfigLiveData: CombinedLiveData<String, Config, CommentLabelsConfig> =
        CombinedLiveData(
            source1 = commentLabelsSectionLiveData,
            source2 = getConfigLiveData()
        ) { labelSection, config ->
            config?.shared?.takeIf { it.commentLabelsEnabled }?.let { configShared ->
                labelSection?.let { section ->
                    // Unknown sections fall back to the default labels section
                    if (section !in configShared.commentLabelsConfig && section != DEFAULT) {
                        commentLabelsSectionLiveData.postValue(DEFAULT)
                    }
                    configShared.commentLabelsConfig[section]
                }
            }
        }
    /**
     * Re-posts every labels config so the view observes it through a MediatorLiveData.
     */
    private val showCommentLabelsConfig: MediatorLiveData<CommentLabelsConfig> =
        MediatorLiveData<CommentLabelsConfig>().apply {
            addSource(_commentLabelsConfigLiveData) { labelsConfig ->
                postValue(labelsConfig)
            }
        }
    /**
     * Re-queries the GIF provider from its use case on every config emission; the config value
     * itself is not read.
     */
    private val _giphyProviderLiveData: MediatorLiveData<SpotGiphyProvider> =
        MediatorLiveData<SpotGiphyProvider>().apply {
            addSource(getConfigLiveData()) {
                value = getGiphyProviderUseCase.execute()
            }
        }
    /**
     * GIF button visibility is derived from the provider and the config by the GifButtonVisibility
     * combiner.
     */
    private val _gifButtonVisibility: CombinedLiveData<SpotGiphyProvider, Config, Boolean> =
        CombinedLiveData(_giphyProviderLiveData, getConfigLiveData(), GifButtonVisibility)
    /**
     * The subheader is hidden only for the Light creation style when not replying; any other
     * style, or any reply, shows it.
     */
    private val subheaderLiveData: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(conversationOptionsLiveData) {
            if (it.commentCreationStyle == OWCommentCreationStyle.Light && replyCommentInfo == null)
                this.postValue(false)
            else
                this.postValue(true)
        }
    }
    /**
     * The image button is always disabled if the app manifest lacks any permission in
     * NEEDED_PERMISSIONS_FOR_IMAGE; otherwise it follows the config flag and defaults to enabled.
     * For example, one missing permission yields true whatever the config says.
     */
    private val _disableImageButtonLiveData: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            addSource(getConfigLiveData()) { config ->
                val providedPermissions = resourceProvider.getAppDeclaredPermissions() ?: emptyArray()
                val permissionsToCheck = Constants.NEEDED_PERMISSIONS_FOR_IMAGE
                val allTrue = permissionsToCheck.all { it in providedPermissions }
                val disableImageButton = if (allTrue) {
                    config?.conversationConfig?.disableImageUploadButton ?: false
                } else {
                    true
                }
                value = disableImageButton
            }
        }
    /**
     * Defaults to showing the online indicator when the config or its conversation section is
     * missing.
     */
    private val _disableOnlineDotIndicatorLiveData: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            addSource(getConfigLiveData()) { config ->
                value = config?.conversationConfig?.disableOnlineDotIndicator ?: false
            }
        }
    /**
     * Besides pairing the user with a registration state, each emission reconfigures guest UI,
     * nickname field and button text, and turns progress off. isUserRegistered and postMessage
     * read the user and state from here.
     */
    private val _userPostLiveData: CombinedLiveData<User?, Boolean?, Pair<User?, UserRegistrationState?>> =
        CombinedLiveData(getUserLiveData(), getPolicyForceRegisterLiveData()) { user, policyForceRegister ->
            val registrationState = getRegistrationState(user, policyForceRegister)
            setupViewRegardingRegistrationState(registrationState)
            progressLiveData.postValue(false)
            Pair(user, registrationState)
        }
    /**
     * True only when a labels config exists and the screen is known not to be large; a null screen
     * size gives false.
     */
    private val hideArticleDataForLabelsLiveData: CombinedLiveData<CommentLabelsConfig?, Boolean?, Boolean?> =
        CombinedLiveData(
            _commentLabelsConfigLiveData,
            isLargeScreenLiveData
        ) { labelsConfig, isLargeScreen ->
            labelsConfig != null && isLargeScreen == false
        }

    /**
     * The Light style always hides the article header. Otherwise adding shows it, replying hides
     * it, and editing shows it only when the edited comment is found in the repository and is a
     * root comment; a comment that is not found gives null, which the header logic treats as
     * hidden.
     */
    private val _articleHeaderVisibility: CombinedLiveData<UserActionEventType,
            ConversationOptions?,
            Boolean> =
        CombinedLiveData(
            actionTypeLiveData,
            conversationOptionsLiveData,
        ) { action, conversationOptions ->
            if (conversationOptions?.commentCreationStyle == OWCommentCreationStyle.Light)
                false
            else
                when (action) {
                    // With no edit info, an empty id is looked up.
                    UserActionEventType.EDIT_COMMENT -> commentRepository.findComment(
                        editCommentInfo?.messageId ?: ""
                    )?.isRootComment
                    UserActionEventType.REPLY_COMMENT -> false
                    UserActionEventType.ADD_COMMENT -> true
                    else -> false
                }
        }
    /**
     * Starts as null and then passes through the extracted article data only when the visibility
     * source is exactly true.
     */
    private val articleHeaderLiveData: MediatorLiveData<CreateCommentInfo?> =
        MediatorLiveData<CreateCommentInfo?>().apply {
            value = null
            addSource(
                CombinedLiveData(
                    source1 = extractDataLiveData,
                    source2 = _articleHeaderVisibility
                ) { createCommentInfo, isVisible ->
                    if (isVisible == true) createCommentInfo else null
                }
            ) { headerData ->
                postValue(headerData)
            }
        }
    /**
     * The reply message is shown only when labels do not hide article data; if there is no reply
     * message, nothing is posted and the previous value stays, while a true or null flag posts
     * null.
     */
    private val _articleReplyMessageLiveData: MediatorLiveData<String?> =
        MediatorLiveData<String?>().apply {
            addSource(hideArticleDataForLabelsLiveData) {
                if (it == false)
                    replyCommentInfo?.replyMessage?.let { replyMessage -> postValue(replyMessage) }
                else {
                    this.postValue(null)
                }
            }
        }
    /**
     * The description is recomputed whenever the header appears or disappears, and a null
     * description is not posted.
     */
    private val _descriptionLiveData: MediatorLiveData<String> =
        MediatorLiveData<String>().apply {
            addSource(articleHeaderLiveData) {
                getDescriptionText(isHeaderDisplayed = it != null)?.let { descText ->
                    postValue(descText)
                }
            }
        }

    /**
     * Edit info is applied only while none is held yet; any other call, including one with edit
     * info after it is set, reloads the cached draft instead.
     */
    protected fun updateInitialCommentData(editInfo: EditCommentInfo?) {

        if (editCommentInfo == null && editInfo != null) {
            setupContentFromEditInfo(editInfo)
        } else {
            setupContentFromCache()
        }
    }

    /**
     * If the passed edit info has no content, the comment is looked up in the repository; when it
     * is not found editCommentInfo becomes null and the draft starts empty.
     */
    private fun setupContentFromEditInfo(editInfo: EditCommentInfo) {
        editCommentInfo = editInfo
        if (editInfo.content.isEmpty()) {
            editCommentInfo = getCommentInfo(editInfo.messageId)
        }
        commentContentList = (editCommentInfo?.content ?: emptyList()).toMutableList()
        initialTextMutableData.value = commentContentList
    }

    /**
     * Replaces the in-memory draft with a mutable copy of the cached content and prefills the
     * editor with it.
     */
    private fun setupContentFromCache() {
        commentContentList = sharedPreferencesProvider.getCachedCommentContent().toMutableList()
        initialTextMutableData.value = commentContentList
    }

    private fun showCameraNonNativeAlert(activity: Activity) {
        permissionsProvider.showNonNativeAlert(
            activity,
            LandaZoPermissionsManager.PermissionsRequestType.CREATE_COMMENT_CAMERA
        )
    }

    /**
     * The login button is shown only when the connected-networks list is non-empty; on error the
     * button state is left as is and a native error event is sent instead.
     */
    private fun checkShouldShowLoginButton() {
        execute({
            when (val response = getConnectedNetworksUseCase.execute()) {
                is LandaZoResponse.Success -> {
                    _showLoginButtonLiveData.postValue(!response.data.isNullOrEmpty())
                }
                is LandaZoResponse.Error -> {
                    sendErrorEventUseCase.execute(
                        currentPostId,
                        errorEventCreator.createNativeError(response.error.toString())
                    )
                }
            }
        })
    }

    /**
     * Updates the guest UI, nickname field and button text together for each registration state.
     */
    private fun setupViewRegardingRegistrationState(registrationState: UserRegistrationState) {
        when (registrationState) {
            // Guests without a saved nickname see the guest UI only when SSO is enabled, and the
            // nickname field is always shown for them.
            UserRegistrationState.GUEST_CAN_POST_WITH_NICKNAME -> {
                if (ssoEnabled) {
                    showGuestUiLiveData.postValue(Unit)
                } else {
                    hideGuestUiLiveData.postValue(Unit)
                }
                _showNicknameLiveData.postValue(true)
                _updatePostButtonTextLiveData.postValue(
                    getPostButtonTextForUserAction(
                        actionTypeLiveData.value
                    )
                )
            }
            UserRegistrationState.GUEST_CAN_POST -> {
                hideGuestUiLiveData.postValue(Unit)
                _showNicknameLiveData.postValue(true)
                _updatePostButtonTextLiveData.postValue(
                    getPostButtonTextForUserAction(
                        actionTypeLiveData.value
                    )
                )
            }
            // Guests who cannot post get the log-in button text and no nickname field.
            UserRegistrationState.GUEST_NOT_ALLOW_POST -> {
                hideGuestUiLiveData.postValue(Unit)
                _updatePostButtonTextLiveData.postValue(resourceProvider.getString(R.string.landazo_core_log_in_to_post))
                _showNicknameLiveData.postValue(false)
            }
            UserRegistrationState.REGISTERED -> {
                hideGuestUiLiveData.postValue(Unit)
                _updatePostButtonTextLiveData.postValue(
                    getPostButtonTextForUserAction(
                        actionTypeLiveData.value
                    )
                )
                _showNicknameLiveData.postValue(false)
            }
        }
    }

    /**
     * EDIT_COMMENT gets the update text; every other action, including null, gets the post text.
     */
    private fun getPostButtonTextForUserAction(userAction: UserActionEventType?): String =
        if (userAction == UserActionEventType.EDIT_COMMENT) {
            resourceProvider.getString(R.string.landazo_core_update)
        } else {
            resourceProvider.getString(R.string.landazo_core_post)
        }

    /**
     * Checks run in order, so a registered user wins first. A null force-register flag falls
     * through to GUEST_NOT_ALLOW_POST; for example, an unregistered user with the flag false and
     * an empty nickname gets GUEST_CAN_POST_WITH_NICKNAME.
     */
    private fun getRegistrationState(user: User?, forceRegister: Boolean?) = when {
        user?.registered == true -> {
            UserRegistrationState.REGISTERED
        }
        forceRegister == false && nickname.isEmpty() -> {
            UserRegistrationState.GUEST_CAN_POST_WITH_NICKNAME
        }
        forceRegister == false && nickname.isNotEmpty() -> {
            UserRegistrationState.GUEST_CAN_POST
        }
        else -> {
            UserRegistrationState.GUEST_NOT_ALLOW_POST
        }
    }

    /**
     * A hint is set only for replies; other actions keep the hint the view already has.
     */
    private fun setupCommentHint(userAction: UserActionEventType?) {
        if (userAction == UserActionEventType.REPLY_COMMENT) {
            val hint = resourceProvider.getString(R.string.landazo_core_type_your_reply)
            _commentHintLiveData.postValue(hint)
        }
    }

    /**
     * Editing a reply names the replied-to author, or yields null when that name is missing.
     * Adding depends on whether the article header is shown, and the remaining actions yield the
     * reply text only when a reply author name exists.
     */
    private fun getDescriptionText(isHeaderDisplayed: Boolean): String? =
        when (actionTypeLiveData.value) {
            UserActionEventType.EDIT_COMMENT -> {
                if (replyCommentInfo != null) {
                    replyCommentInfo?.commentCreatorName?.let {
                        resourceProvider.getString(
                            R.string.landazo_core_comment_creation_subheader_edit_reply, it
                        )
                    }
                } else {
                    resourceProvider.getString(R.string.landazo_core_comment_creation_subheader_edit_comment)
                }
            }

            UserActionEventType.ADD_COMMENT -> {
                if (isHeaderDisplayed) {
                    resourceProvider.getString(R.string.landazo_core_comment_creation_subheader_commenting_on)
                } else {
                    resourceProvider.getString(R.string.landazo_core_comment_creation_subheader_add_comment)
                }
            }

            else -> {
                (replyCommentInfo?.commentCreatorName)?.let {
                    resourceProvider.getString(
                        R.string.landazo_core_comment_creation_subheader_reply,
                        it
                    )
                }
            }
        }

    /**
     * Runs in execute: it tracks the click, stops typing notifications, shows progress, then sends
     * the draft with user, nickname, labels, edit id and options. Both failure callbacks route to
     * postError with the current text, and the host is notified only in independent viewable mode.
     */
    protected fun postMessage(appId: String, isThread: Boolean) {
        execute(
            {
                trackPostCommentEvent(replyCommentInfo?.parentId)
                stopTypingComment()
                progressLiveData.postValue(true)
                val useCase = createCommentUseCase.execute(
                    CreateCommentUseCase.InParams(
                        postId = currentPostId,
                        messageContent = commentContentList,
                        userData = _userPostLiveData.value?.first,
                        nickname = sharedPreferencesProvider.getNickname(),
                        userRegistrationState = _userPostLiveData.value?.second,
                        replyCommentInfo = replyCommentInfo,
                        labels = getLabelsFromIds(commentLabelIds),
                        messageId = editCommentInfo?.messageId,
                        appId = appId,
                        isThread = isThread,
                        conversationOptions = conversationOptionsLiveData.value!!,
                        conversationConfig = getConfigLiveData().value?.conversationConfig
                    )
                )
                onPostMessageResult(useCase)
                if (conversationOptionsLiveData.value?.viewableMode?.isIndependent == true) {
                    viewActionCallbackUseCase.notify(
                        SPViewActionCallbackType.PostCommentPressed,
                        SPViewSourceType.CREATE_COMMENT
                    )
                }
            }, {
                postError(it, commentTextLiveData.value ?: "")
            }, {
                postError(it, commentTextLiveData.value ?: "")
            }
        )
    }

    /**
     * An auto-rejected comment keeps the cached draft; any other result clears the draft and cache
     * before it is published. The success event is tracked only for new comments, not edits.
     */
    private fun onPostMessageResult(comment: Comment) {
        progressLiveData.postValue(false)

        if (comment.isAutoRejected()) {
            _autoRejectedCommentLiveData.postValue(comment)
        } else {
            updateCachedCommentValue(clearCommentContent = true)
            _commentCreatedOrReplyLiveData.postValue(comment)
        }

        if (editCommentInfo?.messageId == null) {
            trackPostCommentSuccessfullyEvent(comment.parentId)
        }
    }

    /**
     * By default the current draft is saved; with clearCommentContent true, both memory and cache
     * are emptied.
     */
    private fun updateCachedCommentValue(clearCommentContent: Boolean = false) {
        if (clearCommentContent) {
            clearContentCache()
        } else {
            sharedPreferencesProvider.saveCachedCommentContent(commentContentList)
        }
    }

    /**
     * Clears the in-memory list as well as the preference cache, so later saves start from an
     * empty draft.
     */
    private fun clearContentCache() {
        commentContentList.clear()
        sharedPreferencesProvider.saveCachedCommentContent(null)
    }

    private fun onSelectedLabelsChanged(labelIds: List<String>?) {
        commentLabelIds = labelIds
    }

    /**
     * Entry point from the view; repeated calls while typing are ignored until stopTypingComment
     * resets the flag.
     */
    fun startUserTyping() {
        if (!isUserTyping) {
            isUserTyping = true
            startTypingComment()
        }
    }

    /**
     * Whitespace-only text counts as empty unless media is attached; for example, "   " trims to
     * "" and gives false without media.
     */
    private fun hasAnyContent(messageText: String?): Boolean =
        messageText?.trim().isNonEmpty() || hasMediaContent

    /**
     * The interval is at least DEFAULT_NOTIFY_TYPING_INTERVAL: a server value of 1 gives 3
     * seconds, 10 gives 10, and a missing value gives 3.
     */
    private fun startTypingComment() {
        typingDelaySeconds = maxOf(
            DEFAULT_NOTIFY_TYPING_INTERVAL,
            notifyTypingIntervalSecLiveData.value ?: 0L
        )
        val startDelay = INIT_DELAY
        periodicTask?.cancel()
        execute({
            // Cancelled again inside the block, so any task present when it runs is dropped before
            // a new one replaces it.
            periodicTask?.cancel()
            periodicTask = PeriodicTask(
                startDelay = startDelay,
                periodTime = typingDelaySeconds,
                periodUnit = TimeUnit.SECONDS
            )
            val typingTickFunction: () -> Unit = this@CommentCreationVM::sendTypingComment
            val typingResultFunction: (Unit, (delaySeconds: Long) -> Future<*>) -> Unit =
                this@CommentCreationVM::onTypingCommentReceived
            val typingErrorFunction: (Throwable, (delaySeconds: Long) -> Future<*>) -> Unit =
                this@CommentCreationVM::typingError
            // Both the result and the error callbacks reschedule with typingDelaySeconds, so ticks
            // continue after a failed typing event.
            periodicTask?.start(typingTickFunction, typingResultFunction, typingErrorFunction)
        })
    }

    /**
     * Resets the typing flag so that the next startUserTyping starts a new task.
     */
    open fun stopTypingComment() {
        isUserTyping = false
        periodicTask?.cancel()
        periodicTask = null
    }

    /**
     * On failure the current draft is saved to the cache, progress is hidden and the generic
     * unable-to-post message is published.
     */
    private fun postError(throwable: Throwable, message: String) {
        progressLiveData.postValue(false)
        updateCachedCommentValue()
        _errorRequestFailedLiveData.postValue(R.string.landazo_core_unable_post_comment)
        OWLogger.e(throwable.message.orEmpty(), throwable)
    }

    /**
     * Blocks the tick's thread until the suspending typing use case returns; a top-level comment
     * sends an empty parent id.
     */
    internal fun sendTypingComment() {
        runBlocking {
            typingCommentUseCase.execute(
                currentPostId,
                replyCommentInfo?.parentId ?: ""
            )
        }
    }

    /**
     * The typing result carries nothing; the method only schedules the next tick.
     */
    internal fun onTypingCommentReceived(
        typingData: Unit,
        nextFutureSchedule: (delaySeconds: Long) -> Future<*>
    ) {
        nextFutureSchedule(typingDelaySeconds)
    }

    internal fun typingError(
        exception: Throwable,
        nextFutureSchedule: (delaySeconds: Long) -> Future<*>
    ) {
        OWLogger.e("Typing event failed", exception)
        nextFutureSchedule(typingDelaySeconds)
    }

    /**
     * Opens the GIF picker with the rating derived from the config.
     */
    private fun openGifClicked() {
        _showGiphyFragmentLiveData.value = getGiphyRatingType()
    }

    /**
     * An article header tap only notifies the host in independent viewable mode; otherwise it does
     * nothing.
     */
    private fun onArticleHeaderClicked() {
        if (conversationOptionsLiveData.value?.viewableMode?.isIndependent == true) {
            viewActionCallbackUseCase.notify(
                SPViewActionCallbackType.ArticleHeaderPressed,
                SPViewSourceType.CREATE_COMMENT
            )
        }
    }

    /**
     * Clearing currentImageId makes any pending image upload's result be ignored, and existing
     * media is replaced by the GIF. The thumbnail falls back to the original URL when there is no
     * preview.
     */
    private fun onGifSelected(uiEvent: CommentCreationUIEvent.OnGifSelected) {
        currentImageId = null
        _imageLoadingLiveData.value = false
        removeMediaContent()
        commentContentList.add(
            Content(
                type = ContentType.ANIMATION,
                url = uiEvent.media?.original?.url,
                originalHeight = uiEvent.media?.original?.height,
                originalWidth = uiEvent.media?.original?.width,
                title = uiEvent.media?.title,
                thumbnailUrl = uiEvent.media?.preview?.url ?: uiEvent.media?.original?.url,
                thumbnailHeight = uiEvent.media?.preview?.height,
                thumbnailWidth = uiEvent.media?.preview?.width
            )
        )
        _giphyMediaLiveData.value = uiEvent.media
        updateCachedCommentValue()
    }

    /**
     * Clears both the GIF and any pending image id, drops media from the draft and ends the
     * loading state before caching.
     */
    internal fun onGifOrImageRemoved() {
        _giphyMediaLiveData.value = null
        currentImageId = null
        removeMediaContent()
        _imageLoadingLiveData.value = false
        updateCachedCommentValue()
    }

    /**
     * Each image gets a fresh random id, recorded before the upload, and is sent as a base64 JPEG
     * data URI. A successful upload applies only if its id is still current; a failed one clears
     * loading and posts the generic error.
     */
    private fun onImageSelected(uiEvent: CommentCreationUIEvent.OnImageSelected) {
        _imageLoadingLiveData.postValue(true)
        val imageId = UUID.randomUUID().toString()
        val imageString = "data:image/jpeg;base64," +
                Base64.encodeToString(getBytesFromBitmap(uiEvent.bitmap), Base64.DEFAULT)

        currentImageId = imageId
        execute({
            CloudinaryFactory.getInstance().uploadToCloudinary(
                cloudinarySignUseCase,
                currentPostId,
                imageId,
                imageString,
                { width, height ->
                    // Ignore results of uploads replaced by a newer image
                    if (currentImageId == imageId) {
                        updateImageContent(imageId, width, height)
                        _imageLoadingLiveData.postValue(false)
                    }
                },
                { _ ->
                    _imageLoadingLiveData.postValue(false)
                    _errorRequestFailedLiveData.postValue(R.string.landazo_core_unable_post_comment)
                }
            )
        })
    }

    /**
     * Replaces any existing media with an IMAGE entry keyed by the uploaded id and its size, then
     * caches the draft.
     */
    internal fun updateImageContent(
        publicId: String,
        width: Int,
        height: Int
    ) {
        removeMediaContent()
        commentContentList.add(
            Content(
                type = ContentType.IMAGE,
                imageId = publicId,
                originalWidth = width,
                originalHeight = height
            )
        )
        updateCachedCommentValue()
    }

    private fun removeMediaContent() {
        commentContentList.removeAll {
            it.type == ContentType.ANIMATION || it.type == ContentType.IMAGE
        }
    }

    /**
     * Drafts of at least MIN_MESSAGE_LENGTH_TO_CACHE characters prompt a leave dialog; shorter
     * ones are discarded. For example, a 9-character draft is cleared and the screen closes.
     */
    private fun onBackPressed(uiEvent: CommentCreationUIEvent.OnBackPressed) {
        if (uiEvent.commentText.length >= MIN_MESSAGE_LENGTH_TO_CACHE) {
            showLeavePageAlertDialog()
        } else {
            _hideKeyboardLiveData.postValue(LiveEvent(Unit))
            updateCachedCommentValue(clearCommentContent = true)
            onCloseAction()
        }
    }

    /**
     * Leaving through the dialog keeps the draft cached; the negative button has no action and
     * just keeps the user on the screen.
     */
    private fun showLeavePageAlertDialog() {
        val dialogData =
            ConversationDialogData(
                message = resourceProvider.getString(R.string.landazo_core_are_you_sure_go_back),
                positiveButtonText = resourceProvider.getString(R.string.landazo_core_leave_page),
                onPositiveButtonClick = {
                    _hideKeyboardLiveData.postValue(LiveEvent(Unit))
                    updateCachedCommentValue()
                    onCloseAction()
                },
                negativeButtonText = resourceProvider.getString(R.string.landazo_core_continue_writing)
            )

        _showDialogLiveData.postValue(LiveEvent(dialogData))
    }

    /**
     * Edit drafts are never left in the cache. In independent mode the host is told the screen was
     * dismissed instead of navigating back.
     */
    private fun onCloseAction() {
        if (actionTypeLiveData.value == UserActionEventType.EDIT_COMMENT) {
            clearContentCache()
        }
        if (conversationOptionsLiveData.value?.viewableMode?.isIndependent == true) {
            viewActionCallbackUseCase.notify(
                SPViewActionCallbackType.CommentCreationDismissed,
                SPViewSourceType.CREATE_COMMENT
            )
        } else {
            navigateBack()
        }
    }

    /**
     * The text is published, the draft is rebuilt from it and cached, and then the text around the
     * cursor is checked for a mention query.
     */
    protected fun onAfterTextChangedEvent(inputText: Editable, selectionEnd: Int) {
        commentTextLiveData.postValue(inputText.toString())
        commentContentList =
            inputText.parseInputToContent(commentContentList, editCommentInfo)
        updateCachedCommentValue()
        searchReplaceableInText(inputText, selectionEnd)
    }

    /**
     * Compresses at JPEG quality 100 into memory; the bytes become the base64 upload payload.
     */
    private fun getBytesFromBitmap(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }

    /**
     * Pausing stops typing notifications; the next startUserTyping restarts them.
     */
    private fun handleLifecycleEvent(event: LifecycleEvent) {
        if (event == LifecycleEvent.OnPause) {
            stopTypingComment()
        }
    }

    /**
     * An unregistered user is sent to login when the nickname is empty or registration is forced;
     * for example, a guest with nickname "Ann" and no force-register posts. The nickname is saved
     * before posting, and the package name becomes the app id.
     */
    private fun onPostClicked(uiEvent: CommentCreationUIEvent.OnPostClicked) {
        if (!isUserRegistered() && (!uiEvent.nickname.isNonEmpty() || forceRegisterEnabled)) {
            onLoginClicked(uiEvent.activityContext, uiEvent.themeParams)
            trackLoginFromCreatePostClickedEvent()
        } else {
            uiEvent.nickname?.let {
                sharedPreferencesProvider.saveNickname(nickname = it)
            }
            postMessage(uiEvent.activityContext.packageName, uiEvent.isThread)
        }
    }

    /**
     * Labels are attached only when a section is known and at least one id is selected; otherwise
     * null is sent.
     */
    private fun getLabelsFromIds(labelIds: List<String>?): CommentLabels? =
        if (commentLabelsSectionLiveData.value != null && labelIds.isNullOrEmpty()
                .not()
        ) {
            CommentLabels(
                section = commentLabelsSectionLiveData.value,
                ids = labelIds
            )
        } else {
            null
        }

    /**
     * Stays false until the user and policy sources have both produced a state.
     */
    fun isUserRegistered(): Boolean = _userPostLiveData.value?.second?.let {
        it == UserRegistrationState.REGISTERED
    } ?: false

    /**
     * Success needs no handling here. An error shows a guest-specific message when the guest
     * cannot post, otherwise the generic one, and reports a native error event in the background.
     */
    protected fun onLoginClicked(activityContext: Context, themeParams: LandaZoThemeParams) {
        when (val response = startLoginUIFlowUseCase.execute(activityContext, currentPostId, themeParams)) {
            is LandaZoResponse.Error -> {
                val messageResId = if (response.error is GuestUserCannotPostCommentException) {
                    R.string.landazo_core_guest_unable_post_comment
                } else {
                    R.string.landazo_core_unable_post_comment
                }
                _errorRequestFailedLiveData.postValue(messageResId)
                execute({
                    errorEventUseCase.execute(
                        currentPostId, errorEventCreator.createNativeError(response.error.toString())
                    )
                })
            }
            else -> {}
        }
    }

    /**
     * Maps the config GIF level string to a rating; a null or unrecognised level falls back to
     * PG13.
     */
    private fun getGiphyRatingType(): GiphyRating {
        return when (getConfigLiveData().value?.init?.giphyLevel) {
            "G" -> GiphyRating.G
            "PG" -> GiphyRating.PG
            "R" -> GiphyRating.R
            "Y" -> GiphyRating.Y
            else -> GiphyRating.PG13
        }
    }

    /**
     * Passes the view, its type and dark-mode flag to the customization use case.
     */
    private fun setupCustomView(uiEvent: CommentCreationUIEvent.CustomizeView) {
        customizeViewUseCase.customizeView(uiEvent.type, uiEvent.view, uiEvent.isDarkMode)
    }

    /**
     * Builds edit info from the comment held by the repository; null when the comment is not
     * found.
     */
    private fun getCommentInfo(messageId: String): EditCommentInfo? =
        commentRepository.findComment(messageId)?.let {
            EditCommentInfo(
                labels = it.labels,
                content = it.content,
                messageId = it.id
            )
        }

    /**
     * Rebuilds and caches the draft without publishing text or searching for mentions; the
     * mention-click path uses it after inserting a mention.
     */
    open fun onTextContentChanged(inputText: Editable) {
        commentContentList =
            inputText.parseInputToContent(commentContentList, editCommentInfo)
        updateCachedCommentValue()
    }

    /**
     * checkForMentions decides from the cursor position whether to clear suggestions or fetch them
     * for a query.
     */
    private fun searchReplaceableInText(inputText: Editable, selectionEnd: Int) {
        inputText.checkForMentions(
            selectionEnd = selectionEnd,
            onResetMentions = ::resetMentions,
            onFetchMentions = ::fetchMentions
        )
    }

    /**
     * Cancelling first prevents an in-flight lookup from repopulating the list after it is
     * cleared.
     */
    protected fun resetMentions() {
        fetchMentionsJob?.cancel()
        mentionsMutableFlow.value = emptyList()
    }

    /**
     * The inserted mention is parsed into the draft, then the suggestion list closes.
     */
    protected fun onMentionClicked(inputText: Editable) {
        onTextContentChanged(inputText)
        resetMentions()
    }

    private fun fetchMentions(searchText: String) {
        // An empty query still fetches suggestions
        val queryText = if (searchText.isEmpty()) "a" else searchText
        val param = GetUserMentionsUseCase.InParams(
            postId = currentPostId,
            query = queryText,
            count = MENTIONS_ITEMS_COUNT
        )
        // The previous lookup is cancelled so that only the newest query can publish results.
        fetchMentionsJob?.cancel()
        fetchMentionsJob = execute(
            {
                val userMentions = getUserMentionsUseCase.execute(param)
                // A job cancelled while the use case ran does not overwrite newer suggestions.
                // Both error handlers are empty, so a failed lookup leaves the current list as is.
                if (isActive) {
                    mentionsMutableFlow.value = userMentions.userMentions.map {
                        it.toUiModel()
                    }
                }
            },
            { },
            { }
        )
    }

    /**
     * Tracks the post click with the reply's parent id, or null for a top-level comment.
     */
    private fun trackPostCommentEvent(parentId: String?) {
        execute({
            sendEventUseCase.sendEvent(
                type = AnalyticsEventType.COMMENT_POST_CLICKED,
                inParam = SendEventUseCase.InParam(
                    postId = currentPostId,
                    parentId = parentId
                )
            )
        })
    }

    /**
     * Tracks a successful creation with the parent id of the returned comment.
     */
    private fun trackPostCommentSuccessfullyEvent(parentId: String?) {
        execute({
            sendEventUseCase.sendEvent(
                type = AnalyticsEventType.CREATE_MESSAGE_SUCCESSFULLY,
                inParam = SendEventUseCase.InParam(
                    postId = currentPostId,
                    parentId = parentId
                )
            )
        })
    }

    /**
     * Tracks a login started from the post button under a fixed action name.
     */
    protected fun trackLoginFromCreatePostClickedEvent() {
        execute({
            sendEventUseCase.sendEvent(
                type = AnalyticsEventType.LOGIN_CLICKED,
                inParam = SendEventUseCase.InParam(
                    postId = currentPostId,
                    actionName = "comment-sign-up"
                )
            )
        })
    }

    companion object {
        /**
         * Lower bound, in seconds, for the typing notification interval.
         */
        const val DEFAULT_NOTIFY_TYPING_INTERVAL = 3L
        /**
         * Start delay passed to the typing PeriodicTask.
         */
        private const val INIT_DELAY = 0L
        /**
         * Section key used when the article has no section or its section has no labels config.
         */
        private const val DEFAULT = "default"
        private const val MENTIONS_ITEMS_COUNT = 10 // Number of mentions to fetch
        /**
         * Drafts at least this long trigger the leave confirmation on back press.
         */
        internal const val MIN_MESSAGE_LENGTH_TO_CACHE = 10
        // Minimum query length for mention suggestions
        const val MIN_LENGTH_FOR_SUGGESTION_QUERY = 1
    }
}
