/*
 * Runs the floating comment composer's screen logic on top of CommentCreationVM, and exposes
 * itself as both its input and output contracts. A MediatorLiveData turns the config stream into a
 * ConfigDataModel and also sets the sign-on and force-register flags that decide what the post
 * button does. UI events come in through onUIEvent and go to lifecycle, navigation, posting and
 * mention handlers. While the screen is resumed, a coroutine job sends typing notifications on a
 * fixed interval; pause and onCleared cancel it. In independent viewable mode, navigation, profile
 * and sign-up actions go to the host through viewActionCallbackUseCase instead of being handled
 * here.
 */
package landaZo.core.presentation.flow.comment.floating

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import landaZo.common.SPViewActionCallbackType
import landaZo.common.SPViewSourceType
import landaZo.common.conversation.comment.OWAccessoryViewType
import landaZo.common.lang.isNonEmpty
import landaZo.common.options.ConversationOptions
import landaZo.core.OWPermissionsProvider
import landaZo.core.android.OWAccessoryViewManagerInternal
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.repository.CommentRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.usecase.CloudinarySignUseCase
import landaZo.core.domain.usecase.CreateCommentUseCase
import landaZo.core.domain.usecase.CustomizeViewUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetConnectNetworksUseCase
import landaZo.core.domain.usecase.GetGiphyProviderUseCase
import landaZo.core.domain.usecase.SendErrorEventUseCase
import landaZo.core.domain.usecase.StartLoginUIFlowUseCase
import landaZo.core.domain.usecase.TypingCommentUseCase
import landaZo.core.domain.usecase.ViewActionCallbackUseCase
import landaZo.core.domain.usecase.user.GetUserMentionsUseCase
import landaZo.core.presentation.flow.LifecycleEvent
import landaZo.core.presentation.flow.comment.CommentCreationArguments
import landaZo.core.presentation.flow.comment.CommentCreationVM
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.coroutine.DispatchersProvider
import landaZo.core.utils.logger.OWLogger

internal class FloatingCommentCreationVM @Inject constructor(
    typingCommentUseCase: TypingCommentUseCase,
    customizeViewUseCase: CustomizeViewUseCase,
    viewActionCallbackUseCase: ViewActionCallbackUseCase,
    private val accessoryViewManager: OWAccessoryViewManagerInternal,
    errorEventUseCase: SendErrorEventUseCase,
    commentRepository: CommentRepository,
    createCommentUseCase: CreateCommentUseCase,
    startLoginUIFlowUseCase: StartLoginUIFlowUseCase,
    cloudinarySignUseCase: CloudinarySignUseCase,
    getConnectedNetworksUseCase: GetConnectNetworksUseCase,
    getUserMentionsUseCase: GetUserMentionsUseCase,
    permissionsProvider: OWPermissionsProvider,
    getGiphyProviderUseCase: GetGiphyProviderUseCase,
    resourceProvider: ResourceProvider,
    authorizationRepository: AuthorizationRepository,
    sharedPreferencesProvider: SharedPreferencesProvider,
    dispatchers: DispatchersProvider,
    getConfigUseCase: GetConfigUseCase
) : CommentCreationVM(
    createCommentUseCase = createCommentUseCase,
    resourceProvider = resourceProvider,
    startLoginUIFlowUseCase = startLoginUIFlowUseCase,
    typingCommentUseCase = typingCommentUseCase,
    errorEventUseCase = errorEventUseCase,
    customizeViewUseCase = customizeViewUseCase,
    cloudinarySignUseCase = cloudinarySignUseCase,
    getConnectedNetworksUseCase = getConnectedNetworksUseCase,
    viewActionCallbackUseCase = viewActionCallbackUseCase,
    getUserMentionsUseCase = getUserMentionsUseCase,
    permissionsProvider = permissionsProvider,
    commentRepository = commentRepository,
    getGiphyProviderUseCase = getGiphyProviderUseCase,
    sharedPreferencesProvider = sharedPreferencesProvider,
    authorizationRepository = authorizationRepository,
    dispatchers = dispatchers,
    getConfigUseCase = getConfigUseCase
),
    FloatingCommentCreationVMOutputsContract,
    FloatingCommentCreationVMInputsContract,
    FloatingCommentCreationVMContract {

    private val typingCommentUseCase: TypingCommentUseCase = typingCommentUseCase
    private val customizeViewUseCase: CustomizeViewUseCase = customizeViewUseCase
    private val viewActionCallbackUseCase: ViewActionCallbackUseCase = viewActionCallbackUseCase
    private var conversationOptions: ConversationOptions = ConversationOptions.default()
    // Holds the typing loop started by startTyping; it is cancelled in stopTypingComment and
    // onCleared.
    private var periodicJob: Job? = null
    // MediatorLiveData only listens to its sources while it has an active observer, so the flags
    // below are refreshed only while configModelLiveData is observed.
    private val configModelData: MediatorLiveData<ConfigDataModel> = with(MediatorLiveData<ConfigDataModel>()) {
        addSource(getConfigLiveData()) {
            val switchOffOnlineDot = it.conversationConfig?.disableOnlineDotIndicator ?: false
            // Both flags keep their previous values when the config has no init block.
            it.init?.let { initModel ->
                ssoEnabled = initModel.ssoEnabled
                forceRegisterEnabled = initModel.policyForceRegister
            }
            // Stays -1 unless mobileSdk is present, shouldShowCommentCounter is true and a limit
            // is set; for example, true with a limit of 500 gives 500, and false gives -1.
            val characterCounterLimit =
                it.mobileSdk?.takeIf { mobileSdk ->
                    mobileSdk.shouldShowCommentCounter
                }?.commentCounterCharactersLimit ?: -1
            val model = ConfigDataModel(disableOnlineDotIndicator = switchOffOnlineDot,
                maxCommentTextLength = characterCounterLimit)
            value = model
        }
        this
    }

    // Both contracts return this same instance, so callers share one state.
    override val input: FloatingCommentCreationVMInputsContract
        get() = this
    override val output: FloatingCommentCreationVMOutputsContract
        get() = this

    override val configModelLiveData: LiveData<ConfigDataModel>
        get() = configModelData

    override fun onCleared() {
        super.onCleared()
        // The typing job runs in its own CoroutineScope, not a ViewModel scope, so it has to be
        // cancelled here by hand.
        periodicJob?.cancel()
    }

    override fun initWithArgs(args: CommentCreationArguments) {
        setupPostId(args.postId)
        actionTypeLiveData.value = args.userAction
        replyCommentInfo = args.replyCommentInfo
        conversationOptions = args.conversationOptions
        updateInitialCommentData(args.editCommentInfo)
    }

    override fun requestAccessoryView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        callback: OWCommentCreationRequestsCallback
    ) {
        // The callback is registered before the view is requested; if there is no provider or it
        // returns no view, nothing is added to parent.
        accessoryViewManager.setRequestsCallback(callback)
        accessoryViewManager.getAccessoryViewProvider()?.provideView(
            OWAccessoryViewType.BottomToolbar,
            layoutInflater,
            parent
        )?.let(parent::addView)
    }

    override fun updatePostButtonStateIfNeeded(message: String) {
        // Enabled when an unregistered user must register (the button then leads to sign-up); in
        // every other case, enabled only if the trimmed message passes isNonEmpty. For example, a
        // registered user with "  " gets false.
        val enabled =
            (!isUserRegistered() && forceRegisterEnabled) ||
                    (isUserRegistered() && message?.trim().isNonEmpty()) ||
                    (!isUserRegistered() && !forceRegisterEnabled && message?.trim().isNonEmpty())
        // Uses postValue, so this may be called off the main thread.
        postButtonStateEnabledLiveData.postValue(enabled)
    }

    override fun onUIEvent(uiEvent: FloatingCommentCreationUIEvent) {
        when (uiEvent) {
            is FloatingCommentCreationUIEvent.Lifecycle -> handleLifecycleEvent(uiEvent.event)
            FloatingCommentCreationUIEvent.OnCommentInfoCloseClicked -> setDefaultUserAction()
            FloatingCommentCreationUIEvent.OnProfileClicked -> onProfileClick()
            FloatingCommentCreationUIEvent.OnCloseAction -> onBackPressed()
            is FloatingCommentCreationUIEvent.OnPostClicked -> onSignUpOrPostClicked(uiEvent)
            is FloatingCommentCreationUIEvent.CustomizeView -> setupCustomView(uiEvent)
            is FloatingCommentCreationUIEvent.OnTextSpanChanged -> onTextContentChanged(uiEvent.inputText)
            is FloatingCommentCreationUIEvent.AfterTextChanged -> onAfterTextChangedEvent(
                uiEvent.inputText,
                uiEvent.selectionEnd
            )
            FloatingCommentCreationUIEvent.OnAddMentionFailed -> resetMentions()
            is FloatingCommentCreationUIEvent.OnMentionClicked -> onMentionClicked(uiEvent.inputText)
        }
    }

    // Resume starts the typing loop and pause stops it; OnDestroyView releases the accessory view
    // manager, and other events are ignored.
    private fun handleLifecycleEvent(event: LifecycleEvent) {
        when (event) {
            LifecycleEvent.OnResume -> startTyping()
            LifecycleEvent.OnPause -> stopTypingComment()
            LifecycleEvent.OnDestroyView -> {
                accessoryViewManager.onDestroy()
            }
            else -> Unit
        }
    }

    // Uses the same rule as the post button: an unregistered user under force-register is sent to
    // sign-up, and everyone else posts.
    private fun onSignUpOrPostClicked(uiEvent: FloatingCommentCreationUIEvent.OnPostClicked) {
        if (!isUserRegistered() && forceRegisterEnabled) {
            // In independent mode the host owns login, so this only shows progress and notifies
            // the host.
            if (conversationOptions.viewableMode.isIndependent) {
                progressLiveData.postValue(true)
                viewActionCallbackUseCase.notify(
                    viewActionType = SPViewActionCallbackType.SignUpToPostClicked,
                    source = SPViewSourceType.CREATE_COMMENT
                )
            } else {
                onLoginClicked(uiEvent.activityContext, uiEvent.themeParams)
            }
            // Tracked on both sign-up paths, but not when a comment is posted.
            trackLoginFromCreatePostClickedEvent()
        } else {
            // The package name comes from the activity context carried by the event.
            postMessage(uiEvent.activityContext.packageName, uiEvent.isThread)
        }
    }

    private fun setupCustomView(
        uiEvent: FloatingCommentCreationUIEvent.CustomizeView
    ) {
        customizeViewUseCase.customizeView(
            uiEvent.type,
            uiEvent.view,
            uiEvent.isDarkMode
        )
    }

    // Returns the composer to adding a top-level comment, dropping any reply or edit target.
    private fun setDefaultUserAction() {
        actionTypeLiveData.value = UserActionEventType.ADD_COMMENT
        replyCommentInfo = null
        editCommentInfo = null
    }

    override fun stopTypingComment() {
        // Clearing the flag lets the next resume start a new job.
        isUserTyping = false
        periodicJob?.cancel()
    }

    private fun onProfileClick() {
        // Does nothing if no user id is known or the mode is not independent.
        userLiveData.value?.id?.let { userId ->
            if (conversationOptions.viewableMode.isIndependent) {
                viewActionCallbackUseCase.notify(
                    viewActionType = SPViewActionCallbackType.OpenPublisherProfile(userId),
                    source = SPViewSourceType.CREATE_COMMENT
                )
            }
        }
    }

    // In independent mode the host closes the screen, so only a dismissal callback is sent.
    private fun onBackPressed() {
        if (conversationOptions.viewableMode.isIndependent) {
            viewActionCallbackUseCase.notify(
                viewActionType = SPViewActionCallbackType.CommentCreationDismissed,
                source = SPViewSourceType.CREATE_COMMENT
            )
        } else {
            navigateBack()
        }
    }

    private fun startTyping() {
        // Repeated resumes without a pause would otherwise start a second loop.
        if (isUserTyping) {
            return
        }

        isUserTyping = true
        // The interval is at least 3 seconds: a missing value gives 3, 1 gives 3, and 10 gives 10.
        typingDelaySeconds = Math.max(3L, notifyTypingIntervalSecLiveData.value ?: 0L)
        periodicJob = startPeriodicTask(typingDelaySeconds)
    }

    // Sends a typing notification right away and then every intervalSec seconds while active
    private fun startPeriodicTask(intervalSec: Long): Job {
        // The first notification is sent before the first delay.
        return CoroutineScope(Dispatchers.Default).launch {
            while (isActive) {
                sendTypingNotification()
                // The interval is in seconds and delay takes milliseconds, so 3 becomes 3000.
                delay(intervalSec * 1000)
            }
        }
    }

    // Failures are logged, not thrown, so one failed request does not end the loop.
    private suspend fun sendTypingNotification() {
        try {
            // When there is no reply target, an empty messageId is sent.
            typingCommentUseCase.execute(
                postId = currentPostId,
                messageId = replyCommentInfo?.parentId.orEmpty()
            )
        } catch (e: CancellationException) {
            OWLogger.d("Typing event canceled")
        } catch (e: Exception) {
            OWLogger.e("Typing event failed", e)
        }
    }
}
