/*
 * Acts as the SDK's single process-wide entry point: init builds the dependency graph, registers
 * the manager as an app-process lifecycle observer and starts the SDK for a spot id, and the other
 * calls depend on that having happened. Every screen call, fragment or intent, takes the same
 * path: prepareForNewPage stores a fresh page view id, handleSdkAvailabilityResponse checks that
 * injection happened and waits for the availability result, and only an enabled result builds the
 * screen. Building the screen runs getPostIdFrom, which also records the current post id. Account
 * and data calls such as SSO, user status, logout and counters pass only the injection check and
 * then forward to the injected coroutine scope. Host-supplied delegates and providers sit in
 * nullable fields that the internal methods read back, and several of those methods use the post
 * id left by the latest screen call.
 */
package landaZo.core

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.UUID
import javax.inject.Inject
import kotlin.DeprecationLevel
import landaZo.common.SPViewActionCallbackType
import landaZo.common.SPViewActionsCallbacks
import landaZo.common.SPViewSourceType
import landaZo.common.SpotButtonOnlyMode
import landaZo.common.SpotLayoutListener
import landaZo.common.SpotSSOStartLoginFlowMode
import landaZo.common.ads.SPGoogleAdsProvider
import landaZo.common.analytics.AnalyticsEventDelegate
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.conversation.comment.OWAccessoryViewManager
import landaZo.common.conversation.comment.OWAccessoryViewProvider
import landaZo.common.conversation.comment.OWCommentCreationStyle
import landaZo.common.customui.CustomUIDelegate
import landaZo.common.customui.CustomizableViewType
import landaZo.common.gif.SpotGiphyProvider
import landaZo.common.login.LoginDelegate
import landaZo.common.model.ConversationCounters
import landaZo.common.model.Event
import landaZo.common.model.OWCommentCreationType
import landaZo.common.model.ReportReasonsInfo
import landaZo.common.model.StartSSOResponse
import landaZo.common.model.UserStatusResponse
import landaZo.common.exceptions.SPSdkDisabledException
import landaZo.common.options.ConversationOptions
import landaZo.common.options.OWViewableMode
import landaZo.core.android.OWAccessoryViewManagerInternal
import landaZo.core.android.di.AndroidModule
import landaZo.core.crashsystem.CrashSystemManager
import landaZo.core.crashsystem.CrashSystemTag
import landaZo.core.data.api.di.CoreServiceModule
import landaZo.core.data.remote.di.CoreRemoteModule
import landaZo.core.data.remote.di.NetworkModule
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.remote.model.toRemote
import landaZo.core.data.repository.di.CoreRepositoryModule
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.di.CoreComponent
import landaZo.core.di.DaggerCoreComponent
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.exceptions.GuestUserCannotPostCommentException
import landaZo.core.domain.model.config.Config
import landaZo.core.presentation.flow.comment.CommentCreationActivity
import landaZo.core.presentation.flow.comment.CommentCreationArguments
import landaZo.core.presentation.flow.commentThread.CommentThreadFragment
import landaZo.core.presentation.flow.reportreasons.ReportReasonsActivity
import landaZo.core.presentation.flow.reportreasons.extras.ReportReasonsArgs
import landaZo.core.presentation.flow.reportreasons.state.ReportScreenState
import landaZo.core.presentation.navigation.NavigationActivity
import landaZo.core.presentation.navigation.NavigationFragment
import landaZo.core.presentation.navigation.args.Arguments
import landaZo.core.presentation.navigation.args.EntryScreen
import landaZo.core.presentation.navigation.args.NavigationArguments
import landaZo.core.sample.ui.base.NavigationDirection
import landaZo.core.utils.FormatHelper
import landaZo.core.utils.OWApplicationLifecycleListener
import landaZo.core.utils.ReadingEventHelper
import landaZo.core.utils.RealtimeDataService
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.logger.OWLogger

/**
 * The class is abstract, and the only instance is the anonymous subclass made in the companion
 * object. As a DefaultLifecycleObserver it receives onStart and onStop for the whole app process
 * once init has registered it.
 */
@Suppress("TooManyFunctions", "TooGenericExceptionCaught")
abstract class LandaZoSdkManager : DefaultLifecycleObserver {

    /**
     * Stays null until initDagger builds the graph. A non-null value means injection has already
     * run, so later initDagger calls do nothing.
     */
    internal var coreComponent: CoreComponent? = null

    /**
     * Assigned only in init, always to the application context. initCrashSystem reads it, and that
     * method runs only from init's success callback, after the assignment.
     */
    private lateinit var context: Context

    /**
     * Holds the encoded post id from the most recent screen call, as set by getPostIdFrom. It is
     * null before the first screen call, so customizeView and customizeStatusBarColor do nothing
     * and callViewActionCallback passes an empty string.
     */
    private var currentPostId: PostId? = null

    /**
     * These host-supplied hooks are all nullable. A null value turns the matching internal
     * forwarding method into a no-op or into its default answer.
     */
    private var analyticsEventDelegate: AnalyticsEventDelegate? = null
    private var giphyProvider: SpotGiphyProvider? = null
    private var viewActionsCallback: SPViewActionsCallbacks? = null
    private var layoutListener: SpotLayoutListener? = null
    private var loginDelegate: LoginDelegate? = null
    private var customUIDelegate: CustomUIDelegate? = null
    private var customBIData: Map<String, String>? = null
    private var googleAdsProvider: SPGoogleAdsProvider? = null
    /**
     * This public flag is only stored here; this class neither reads nor changes it.
     */
    var enableCreateCommentNewDesign = false
    private var enableLandscape = false
    /**
     * The backing value is kept, but both accessors are marked deprecated in favour of the
     * pre-conversation style accessors named in ReplaceWith.
     */
    var buttonOnlyMode: SpotButtonOnlyMode = SpotButtonOnlyMode.DISABLE
        @Deprecated("pre-conversation style", ReplaceWith("getPreConversationStyle"))
        get
        @Deprecated("pre-conversation style", ReplaceWith("setPreConversationStyle"))
        set
    /**
     * This public setting is only stored here; this class does not read it.
     */
    var ssoStartLoginFlowMode: SpotSSOStartLoginFlowMode = SpotSSOStartLoginFlowMode.DEFAULT

    @Inject
    internal lateinit var resourceProvider: ResourceProvider

    @Inject
    internal lateinit var sharedPreferencesProvider: SharedPreferencesProvider

    @Inject
    internal lateinit var realtimeDataService: RealtimeDataService

    @Inject
    internal lateinit var coroutineScope: LandaZoCoroutineScope

    @Inject
    internal lateinit var readingEventHelper: ReadingEventHelper

    @Inject
    internal lateinit var applicationLifecycleListener: OWApplicationLifecycleListener

    @Inject
    internal lateinit var accessoryViewManager: OWAccessoryViewManagerInternal

    /**
     * ProcessLifecycleOwner calls this when the app process comes to the foreground. The observer
     * is only added after injection, so coroutineScope is already set here.
     */
    override fun onStart(owner: LifecycleOwner) {
        OWLogger.d("LifecycleObserver: ${LandaZoSdkManager::class.java.name}:onStart")
        coroutineScope.trackAppOpen()
    }

    /**
     * Called when the app process goes to the background. Reading is stopped first, then the
     * screen-closed event is tracked, and then the reading event is sent.
     */
    override fun onStop(owner: LifecycleOwner) {
        OWLogger.d("LifecycleObserver: ${LandaZoSdkManager::class.java.name}:onStop")
        readingEventHelper.stopReading()
        coroutineScope.trackScreenClosed()
        coroutineScope.sendReadingEvent()
    }

    /**
     * inits the LandaZo SDK, must run first, in order to use additional API's
     */
    fun init(
        context: Context,
        spotId: SpotId,
        onInitComplete: ((LandaZoResponse<Config>) -> Unit)? = null
    ) {
        // The application context is kept rather than the caller's, so the process-wide singleton
        // never holds on to an Activity passed in here.
        this.context = context.applicationContext
        // Injection has to come before the next two lines. addObserver can call onStart at once,
        // and initSDK is called on coroutineScope, and both of these need the injected fields.
        initDagger(context.applicationContext)
        // When the process is already started, LifecycleRegistry sends onStart to a newly added
        // observer during this call. Adding the same observer a second time on a later init is
        // ignored.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // The caller's callback always runs first. The crash system is set up only after a
        // Success, so a failed init leaves it untouched.
        coroutineScope.initSDK(spotId) { response ->
            onInitComplete?.invoke(response)
            if (response is LandaZoResponse.Success) {
                initCrashSystem(spotId)
            }
        }
    }

    /**
     * Tags are applied only when CrashSystemManager.init reports true. The platform tag becomes
     * "android_tablet" or "android_phone", depending on resourceProvider.isTablet().
     */
    @Suppress("SameParameterValue")
    private fun initCrashSystem(spotId: SpotId) {
        val isCrashSystemInitialized = CrashSystemManager.init(context)
        if (isCrashSystemInitialized) {
            CrashSystemManager.setTags(
                listOf(
                    CrashSystemTag.SpotId(spotId),
                    CrashSystemTag.BuildType(),
                    CrashSystemTag.BuildFlavor(),
                    CrashSystemTag.PublisherScheme(resourceProvider.getAppScheme()),
                    CrashSystemTag.PublisherVersion(resourceProvider.getPublisherVersion()),
                    CrashSystemTag.Platform("android_${if (resourceProvider.isTablet()) "tablet" else "phone"}"),
                    CrashSystemTag.AndroidApiLevel(),
                    CrashSystemTag.AndroidVersion(),
                    CrashSystemTag.DeviceModel()
                )
            )
        }
    }

    /**
     * Starts SSO mechanism
     * @param secret - a secret token
     * @param onCodeAReceived - callback returns a [LandaZoResponse<StartSSOResponse>]
     */
    fun startSSO(
        secret: String? = null,
        onCodeAReceived: (LandaZoResponse<StartSSOResponse>) -> Unit
    ) {
        // The spot id is read from shared preferences rather than taken as a parameter. Before
        // init, the callback gets an Error and no SSO request is made.
        runIfDaggerInitialized(onCodeAReceived) {
            coroutineScope.startSSO(
                sharedPreferencesProvider.getSpotId(),
                secret
            ) { onCodeAReceived(it) }
        }
    }

    /**
     * Completes SSO mechanism
     *
     * @param codeB - the code used to complete the SSO flow
     * @param onSSOCompleted - callback returns a [LandaZoResponse<String>]
     */
    @Suppress("LongMethod")
    fun completeSSO(
        codeB: String,
        onSSOCompleted: (LandaZoResponse<String>) -> Unit
    ) {
        // A successful response is reduced to its user id, and a null id becomes an empty string.
        // An Error is rebuilt with the same error object, so callers see the original cause.
        runIfDaggerInitialized(onSSOCompleted) {
            // The caller gets the id of the user the session now belongs to.
            coroutineScope.completeSSO(codeB) { response ->
                onSSOCompleted(
                    when (response) {
                        is LandaZoResponse.Success -> LandaZoResponse.Success(response.data.userId.orEmpty())
                        is LandaZoResponse.Error -> LandaZoResponse.Error(response.error)
                    }
                )
            }
        }
    }

    /**
     * @return fragment representation of the Pre-Conversation screen
     *
     * @param conversationId: PreConversation conversationId
     * @param conversationOptions: Configuration options to customize the visual experience [ConversationOptions]
     * @param onFragmentReceived: callback
     *
     * Exposed API for creating a Pre-Conversation fragment.
     */
    fun getPreConversationFragment(
        conversationId: ConversationId,
        conversationOptions: ConversationOptions,
        onFragmentReceived: (LandaZoResponse<Fragment>) -> Unit
    ) {
        // This runs before the availability check, so a new page view id is saved even when the
        // SDK then answers disabled or with an error.
        prepareForNewPage()
        // The lambda builds the fragment only after the SDK reports itself enabled. Otherwise the
        // callback gets an Error and no fragment is created.
        handleSdkAvailabilityResponse(onFragmentReceived) {
            // getPostIdFrom strips the spot prefix, encodes the id and, as a side effect, makes it
            // the current post id used by the UI customisation hooks.
            val arguments = Arguments(
                postId = getPostIdFrom(conversationId),
                conversationOptions = conversationOptions
            )
            NavigationFragment.newInstance(
                NavigationArguments.Flow(
                    args = arguments,
                    entryScreen = EntryScreen.PRE_CONVERSATION
                )
            )
        }
    }

    /**
    * @return fragment representation of the Conversation screen
    *
    * @param conversationId: Conversation conversationId
    * @param conversationOptions: Configuration options to customize the visual experience [ConversationOptions]
    * @param onFragmentReceived: callback
    *
    * Exposed API for creating a Conversation fragment.
    */
    fun getConversationFragment(
        conversationId: ConversationId,
        conversationOptions: ConversationOptions,
        onFragmentReceived: (LandaZoResponse<Fragment>) -> Unit
    ) {
        prepareForNewPage()
        handleSdkAvailabilityResponse(onFragmentReceived) {
            val postId = getPostIdFrom(conversationId)
            // Arguments is filled by position here: postId, then the options, seven nulls and a
            // final true. Reordering the Arguments constructor parameters would silently change
            // what these values mean.
            val arguments = Arguments(
                postId,
                conversationOptions,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                true
            )
            // The options decide how the fragment is hosted. With PART_OF_FLOW the conversation is
            // the entry screen of a navigation flow; with INDEPENDENT it is a single direction.
            // The when covers both enum values, so adding a mode makes this fail to compile.
            NavigationFragment.newInstance(
                when (conversationOptions.viewableMode) {
                    OWViewableMode.PART_OF_FLOW ->
                        NavigationArguments.Flow(arguments, EntryScreen.CONVERSATION)
                    OWViewableMode.INDEPENDENT ->
                        NavigationArguments.Independent(NavigationDirection.Conversation(arguments))
                }
            )
        }
    }

    /**
     * Only builds the Intent and hands it over through the callback; the caller must start it. The
     * Intent exists only when the SDK reports itself enabled.
     */
    fun getConversationIntent(
        context: Context,
        conversationId: ConversationId,
        conversationOptions: ConversationOptions,
        onIntentReceived: (LandaZoResponse<Intent>) -> Unit
    ) {
        prepareForNewPage()
        handleSdkAvailabilityResponse(onIntentReceived) {
            val arguments = Arguments(
                postId = getPostIdFrom(conversationId),
                conversationOptions = conversationOptions
            )
            // The activity opens the conversation flow (Flow with the CONVERSATION entry screen).
            NavigationActivity.newInstance(context, arguments)
        }
    }

    fun getCreateCommentIntent(
        context: Context,
        conversationId: ConversationId,
        conversationOptions: ConversationOptions,
        onIntentReceived: (LandaZoResponse<Intent>) -> Unit
    ) {
        prepareForNewPage()
        handleSdkAvailabilityResponse(onIntentReceived) {
            // The activity opens the add-comment action on top of the conversation flow.
            val arguments = Arguments(
                postId = getPostIdFrom(conversationId),
                userActionType = UserActionEventType.ADD_COMMENT,
                conversationOptions = conversationOptions
            )
            NavigationActivity.newInstance(context, arguments)
        }
    }

    @Deprecated(
        "Use getCommentCreationFragment instead",
        level = DeprecationLevel.WARNING
    )
    /**
     * The result is an Intent for CommentCreationActivity, and its user action comes from the
     * creation type. ReplyTo passes the reply info in the fourth position, while Edit passes null
     * there and the edit info in the fifth, so each call carries at most one of them.
     */
    fun getCreateCommentFragment(
        context: Context,
        conversationId: ConversationId,
        commentCreationType: OWCommentCreationType,
        conversationOptions: ConversationOptions,
        onIntentReceived: (LandaZoResponse<Intent>) -> Unit
    ) {
        prepareForNewPage()
        handleSdkAvailabilityResponse(onIntentReceived) {
            when (commentCreationType) {
                is OWCommentCreationType.ReplyTo -> {
                    CommentCreationActivity.newInstance(
                        context,
                        getPostIdFrom(conversationId),
                        UserActionEventType.REPLY_COMMENT,
                        commentCreationType.info.toRemote(),
                        conversationOptions = conversationOptions
                    )
                }

                is OWCommentCreationType.Edit -> {
                    CommentCreationActivity.newInstance(
                        context,
                        getPostIdFrom(conversationId),
                        UserActionEventType.EDIT_COMMENT,
                        null,
                        commentCreationType.info.toRemote(),
                        conversationOptions = conversationOptions
                    )
                }

                OWCommentCreationType.Comment -> {
                    CommentCreationActivity.newInstance(
                        context,
                        getPostIdFrom(conversationId),
                        UserActionEventType.ADD_COMMENT,
                        conversationOptions = conversationOptions
                    )
                }
            }
        }
    }

    /**
     * Each creation type is turned into an action plus at most one of reply info or edit info:
     * ReplyTo fills only replyTo, Edit fills only editId, and Comment leaves both null. The style
     * then picks the direction, with Floating going to its own direction and Light and Regular
     * sharing the regular one.
     */
    fun getCommentCreationFragmentIndependent(
        conversationId: ConversationId,
        commentCreationType: OWCommentCreationType,
        conversationOptions: ConversationOptions,
        onFragmentReceived: (LandaZoResponse<Fragment>) -> Unit
    ) {
        prepareForNewPage()
        handleSdkAvailabilityResponse(onFragmentReceived) {
            val (callingIntent, replyTo, editId) = when (commentCreationType) {
                is OWCommentCreationType.ReplyTo -> Triple(
                    UserActionEventType.REPLY_COMMENT,
                    commentCreationType.info.toRemote(),
                    null
                )

                is OWCommentCreationType.Edit -> Triple(
                    UserActionEventType.EDIT_COMMENT,
                    null,
                    commentCreationType.info.toRemote()
                )

                OWCommentCreationType.Comment -> Triple(
                    UserActionEventType.ADD_COMMENT,
                    null,
                    null
                )
            }
            val arguments = CommentCreationArguments(
                postId = getPostIdFrom(conversationId),
                userAction = callingIntent,
                replyCommentInfo = replyTo,
                editCommentInfo = editId,
                conversationOptions = conversationOptions
            )
            // Exhaustive over the comment creation styles, so a new style must be mapped here
            // before this compiles.
            val direction = when (conversationOptions.commentCreationStyle) {
                OWCommentCreationStyle.Floating -> NavigationDirection.FloatingCommentCreation(arguments)
                OWCommentCreationStyle.Light,
                OWCommentCreationStyle.Regular -> NavigationDirection.CommentCreation(arguments)
            }
            NavigationFragment.newInstance(
                NavigationArguments.Independent(direction)
            )
        }
    }

    /**
     * This function is used to display a comment thread intent, which is a specific type of intent that displays a comment
     * thread related to the current conversation
     * @param context Context - context used to create the intent
     * @param conversationId String - the id of the conversation
     * @param commentId String - the id of the comment whose thread is displayed
     * @param conversationOptions ConversationOptions - options for configuring the conversation
     * @param onIntentReceived (LandaZoResponse<Intent>) -> Unit - a callback function that will be called when the intent is received
     */
    fun getCommentThreadIntent(
        context: Context,
        conversationId: ConversationId,
        commentId: CommentId,
        conversationOptions: ConversationOptions,
        onIntentReceived: (LandaZoResponse<Intent>) -> Unit
    ) {
        // A new page view id is saved before the availability check, as in the other screen calls.
        prepareForNewPage()
        handleSdkAvailabilityResponse(onIntentReceived) {
            // Built by position: COMMENT_THREAD is the user action, five nulls follow, then 0,
            // true and the comment id last. The comment id reaches the activity only through this
            // final slot.
            val arguments = Arguments(
                getPostIdFrom(conversationId),
                conversationOptions,
                UserActionEventType.COMMENT_THREAD,
                null,
                null,
                null,
                null,
                null,
                0,
                true,
                commentId
            )
            NavigationActivity.newInstance(context, arguments)
        }
    }

    /**
     * This function is used to display a comment thread
     * related to the current conversation as a Fragment instance.
     *
     * @param conversationId -  The conversation id
     * @param commentId -    The id of the comment whose thread is displayed
     * @param conversationOptions - The configuration options for the conversation
     * @param onFragmentReceived -  Callback function that will be called when the fragment is received
     */
    fun getCommentThreadFragment(
        conversationId: ConversationId,
        commentId: CommentId,
        conversationOptions: ConversationOptions,
        onFragmentReceived: (LandaZoResponse<Fragment>) -> Unit
    ) {
        prepareForNewPage()
        handleSdkAvailabilityResponse(onFragmentReceived) {
            // The thread fragment is always wrapped as an Independent direction, whatever
            // conversationOptions.viewableMode says.
            val postId = getPostIdFrom(conversationId)
            NavigationFragment.newInstance(
                NavigationArguments.Independent(
                    NavigationDirection.CommentThread(
                        CommentThreadFragment.Arguments(
                            postId = postId,
                            commentId = commentId,
                            conversationOptions = conversationOptions
                        )
                    )
                )
            )
        }
    }

    /**
     * @param context - The context used to create the intent
     * @param conversationId - The post id of the conversation
     * @param reportReasonsInfo - the report reason info, containing the id of the reported message and its parent id
     * @param conversationOptions - Configuration options to customize the visual experience [ConversationOptions]
     * @param onIntentReceived - the report reason intent received callback <br>
     */
    @Deprecated("ReportReasonsActivity activity is deprecated and will be removed in future versions")
    fun getReportReasonsIntent(
        context: Context,
        conversationId: ConversationId,
        reportReasonsInfo: ReportReasonsInfo,
        conversationOptions: ConversationOptions,
        onIntentReceived: (LandaZoResponse<Intent>) -> Unit
    ) {
        prepareForNewPage()
        handleSdkAvailabilityResponse(onIntentReceived) {
            // Always opens the comment-report state. The reported message and its parent come
            // straight from reportReasonsInfo, and the post id is recorded as current like in the
            // other screen calls.
            ReportReasonsActivity.newInstance(
                context = context,
                reportScreenState = ReportScreenState.CommentReport,
                postId = this.getPostIdFrom(conversationId),
                messageId = reportReasonsInfo.messageId,
                parentId = reportReasonsInfo.parentId,
                conversationOptions = conversationOptions
            )
        }
    }

    /**
     * @return fragment representation of the Report Reasons screen
     *
     * @param conversationId -  The conversation id
     * @param reportReasonsInfo - the report reason info, containing the id of the reported message and its parent id
     * @param conversationOptions - Configuration options to customize the visual experience [ConversationOptions]
     * @param onFragmentReceived - callback
     *
     * Exposed API for creating a Report Reasons fragment.
     */
    fun getReportReasonsFragment(
        conversationId: ConversationId,
        reportReasonsInfo: ReportReasonsInfo,
        conversationOptions: ConversationOptions,
        onFragmentReceived: (LandaZoResponse<Fragment>) -> Unit
    ) {
        prepareForNewPage()
        handleSdkAvailabilityResponse(onFragmentReceived) {
            // The fragment form uses the same report state and ids as the intent form, passed by
            // position to ReportReasonsArgs, with false as the final argument.
            NavigationFragment.newInstance(
                NavigationArguments.Independent(
                    NavigationDirection.ReportReasonSubmit(
                        ReportReasonsArgs(
                            getPostIdFrom(conversationId),
                            conversationOptions,
                            ReportScreenState.CommentReport,
                            reportReasonsInfo.messageId,
                            reportReasonsInfo.parentId,
                            false
                        )
                    )
                )
            )
        }
    }

    /**
     * Only stores the flag, which is read back through getEnableLandscape. It needs no init and
     * makes no check.
     */
    fun setEnableLandscape(isEnable: Boolean) {
        this.enableLandscape = isEnable
    }

    fun getEnableLandscape(): Boolean {
        return enableLandscape
    }

    /**
     * Passing null clears the delegate. After that startLoginUIFlow throws, renewSSOAuthentication
     * does nothing and the guest login prompt check answers false.
     */
    fun setLoginDelegate(loginDelegate: LoginDelegate?) {
        OWLogger.d("setLoginDelegate in LandaZoSdkManager")
        this.loginDelegate = loginDelegate
    }

    fun setCustomUIDelegate(customUIDelegate: CustomUIDelegate?) {
        this.customUIDelegate = customUIDelegate
    }

    fun setAnalyticsEventDelegate(delegate: AnalyticsEventDelegate?) {
        analyticsEventDelegate = delegate
    }

    fun setGiphyProvider(giphyProvider: SpotGiphyProvider?) {
        this.giphyProvider = giphyProvider
    }
    /**
     * Replaces the whole stored map rather than merging into it. getCustomBIData returns whatever
     * map was last set.
     */
    fun setCustomBIData(map: Map<String, String>) {
        this.customBIData = map
    }

    /**
     * Writes straight to the injected preferences provider without the init guard, so init must
     * have run before this call.
     */
    fun setUseWhiteNavigationColor(useWhiteNavigationColor: Boolean) {
        sharedPreferencesProvider.saveUseWhiteNavigationColor(useWhiteNavigationColor)
    }

    fun setViewActionsCallback(callback: SPViewActionsCallbacks?) {
        viewActionsCallback = callback
    }

    fun setLayoutListener(layoutListener: SpotLayoutListener?) {
        this.layoutListener = layoutListener
    }

    fun getLayoutListener(): SpotLayoutListener? {
        return layoutListener
    }

    fun setGoogleAdsProvider(provider: SPGoogleAdsProvider?) {
        this.googleAdsProvider = provider
    }

    internal fun getGoogleAdsProvider(): SPGoogleAdsProvider? {
        return googleAdsProvider
    }

    /**
     * The caller's callback goes to the scope unchanged. Before init it gets the not-initialised
     * Error instead.
     */
    fun userStatus(onUserStatusReceived: (LandaZoResponse<UserStatusResponse>) -> Unit) {
        runIfDaggerInitialized(onUserStatusReceived) {
            coroutineScope.getUserStatus(onUserStatusReceived)
        }
    }

    /**
     * Logout current user
     * @param onLogoutResult - callback returns a [LandaZoResponse<Unit>]
     */
    fun logout(onLogoutResult: (LandaZoResponse<Unit>) -> Unit) {
        // The logout result is forwarded unchanged. Only the init check runs first; there is no
        // availability wait.
        runIfDaggerInitialized(onLogoutResult) {
            coroutineScope.logout { onLogoutResult(it) }
        }
    }

    /**
     * Get ConversationCounters by conversation ids
     * @param conversationIds - list of conversation ids strings
     * @param onConversationCountersReceived - callback returns a LandaZoResponse with a map of ConversationCounters
     */
    fun getConversationCounters(
        conversationIds: List<ConversationId>,
        onConversationCountersReceived: (LandaZoResponse<Map<ConversationId, ConversationCounters>>) -> Unit
    ) {
        // Each id is only encoded with encodePostId. Unlike getPostIdFrom, this skips removing the
        // spot prefix and leaves currentPostId unchanged.
        runIfDaggerInitialized(onConversationCountersReceived) {
            coroutineScope.conversationCounters(
                conversationIds.map { FormatHelper.encodePostId(it) }
            ) { onConversationCountersReceived(it) }
        }
    }

    /**
     * Calls the injected manager without the init guard, so this also requires init to have run.
     */
    fun setAccessoryViewProvider(viewProvider: OWAccessoryViewProvider): OWAccessoryViewManager {
        return accessoryViewManager.setAccessoryViewProvider(viewProvider)
    }

    internal fun getGiphyProvider(): SpotGiphyProvider? {
        return giphyProvider
    }

    internal fun getCustomBIData(): Map<String, String>? {
        return customBIData
    }

    /**
     * Returns false when no login delegate is set.
     */
    internal fun shouldDisplayLoginPromptForGuests(): Boolean {
        return loginDelegate?.shouldDisplayLoginPromptForGuests() ?: false
    }

    // region - SDK internal methods

    /**
     * Internal method
     * Not public - Internal usage in the SDK
     */
    internal fun customizeView(
        viewType: CustomizableViewType,
        view: View,
        isDarkModeEnabled: Boolean
    ) {
        // The stored post id is encoded, so it is decoded back before the delegate receives it.
        // Nothing happens until a screen call has set a post id, or when no delegate is set.
        currentPostId?.let {
            val decodedPostId = FormatHelper.decodePostId(it)
            customUIDelegate?.customizeView(viewType, view, isDarkModeEnabled, decodedPostId)
        }
    }

    /**
     * Follows the same rule as customizeView: the decoded current post id is passed on, and there
     * is no call while the post id or the delegate is missing.
     */
    internal fun customizeStatusBarColor(window: Window, isDarkModeEnabled: Boolean) {
        currentPostId?.let {
            val decodedPostId = FormatHelper.decodePostId(it)
            customUIDelegate?.customizeStatusBarColor(window, isDarkModeEnabled, decodedPostId)
        }
    }

    /**
     * Internal method
     * Not public - Internal usage in the SDK
     */
    @Throws(GuestUserCannotPostCommentException::class)
    internal fun startLoginUIFlow(activityContext: Context) {
        // With no login delegate set, the call fails with GuestUserCannotPostCommentException,
        // which callers must handle.
        loginDelegate?.startLoginUIFlow(activityContext) ?: throw GuestUserCannotPostCommentException()
    }

    /**
     * Internal method
     * Not public - Internal usage in the SDK
     */
    internal fun renewSSOAuthentication(userId: String) {
        // Does nothing when no login delegate is set.
        loginDelegate?.renewSSOAuthentication(userId)
    }

    /**
     * Events are dropped when no analytics delegate is set.
     */
    internal fun trackEvent(type: AnalyticsEventType, event: Event) {
        analyticsEventDelegate?.trackEvent(type, event)
    }

    /**
     * Internal method
     * Not public - Internal usage in the SDK
     */
    internal fun callViewActionCallback(
        type: SPViewActionCallbackType,
        source: SPViewSourceType
    ) {
        // Unlike the customisation hooks, this passes the still-encoded current post id, or an
        // empty string before any screen call.
        viewActionsCallback?.callback(type, source, currentPostId ?: "")
    }

    /**
     * Internal method
     * Not public - Internal usage in the SDK
     */
    internal fun initDagger(context: Context) {
        // Runs once per process. A second call keeps the first graph and the context it was built
        // with, and does not inject again.
        if (coreComponent == null) {
            val daggerBuilder = DaggerCoreComponent.builder()
            val androidModule = AndroidModule(context)
            val networkModule = NetworkModule(context)
            val remoteModule = CoreRemoteModule()
            val repositoryModule = CoreRepositoryModule()
            val serviceModule = CoreServiceModule()
            coreComponent = daggerBuilder
                .androidModule(androidModule)
                .networkModule(networkModule)
                .remoteModule(remoteModule)
                .repositoryModule(repositoryModule)
                .serviceModule(serviceModule)
                .build()
            // Fills every @Inject field of this instance. Those fields are what
            // runIfDaggerInitialized and prepareForNewPage test for.
            coreComponent?.injectLandaZo(this)
        }
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so the anonymous subclass is created only
         * once, even when several threads read instance for the first time together.
         */
        private val instanceDelegate = lazy { object : LandaZoSdkManager() {} }

        val instance: LandaZoSdkManager
            get() = instanceDelegate.value
    }

    /**
     * Internal method
     * Not public - Internal usage in the SDK
     */
    private fun <T> runIfDaggerInitialized(
        spotResponse: (LandaZoResponse<T>) -> Unit,
        runMethod: () -> Unit,
    ) {
        // The coroutineScope field stands in for "injection done", because all injected fields are
        // set together by injectLandaZo. Before that, the caller gets a synchronous Error and
        // runMethod is skipped.
        if (!::coroutineScope.isInitialized) {
            OWLogger.e(
                "Please ensure that you call the LandaZo.init() method before calling another SDK methods"
            )
            spotResponse(
                LandaZoResponse.Error(
                    Error(
                        "Please ensure that you call the LandaZo.init() method before calling another SDK methods"
                    )
                )
            )
        } else {
            runMethod()
        }
    }

    /**
     * Internal method
     * Not public - Internal usage in the SDK
     */
    private fun getPostIdFrom(conversationId: ConversationId): String {
        // String.replace removes every "<spotId>_" occurrence. For example, with spot id "sp1",
        // "sp1_news-7" becomes "news-7" before encoding, and an id without the prefix passes
        // through unchanged.
        val postId = conversationId.replace(sharedPreferencesProvider.getSpotId() + "_", "")
            .let { FormatHelper.encodePostId(it) }
        // Every screen call overwrites the current post id, so the UI hooks follow the most
        // recently requested screen.
        setupPostId(postId)
        return postId
    }

    private fun setupPostId(postId: String) {
        currentPostId = postId
    }

    /**
     * Internal method
     * Not public - Internal usage in the SDK
     */
    private fun <T> handleSdkAvailabilityResponse(
        onResponse: (LandaZoResponse<T>) -> Unit,
        resultFactory: () -> T
    ) {
        // There are three outcomes: not initialised gives an Error at once; an availability error
        // is passed on with its cause; a Success carries a Boolean saying whether the SDK is
        // enabled.
        runIfDaggerInitialized(onResponse) {
            coroutineScope.waitingSdkAvailabilityResult { response ->
                when (response) {
                    is LandaZoResponse.Success -> {
                        // resultFactory runs only here, inside the callback. Its side effects,
                        // such as recording the current post id, happen only when the SDK is
                        // enabled.
                        if (response.data) {
                            onResponse(LandaZoResponse.Success(resultFactory()))
                        } else {
                            onResponse(LandaZoResponse.Error(SPSdkDisabledException()))
                        }
                    }

                    is LandaZoResponse.Error -> {
                        onResponse(LandaZoResponse.Error(response.error))
                    }
                }
            }
        }
    }

    private fun prepareForNewPage() {
        // Before init there is nothing to save to; the screen call then answers with its Error.
        if (!::sharedPreferencesProvider.isInitialized) return
        // A random UUID string is saved as the new page view id, so each screen call starts a
        // separate page view.
        val pageViewId = UUID.randomUUID()
            .toString()
            .replace("\n", "")
        sharedPreferencesProvider.savePageViewId(pageViewId)
        OWLogger.i("new pageViewId was generated: $pageViewId")
    }
    // endregion - SDK internal methods
}
