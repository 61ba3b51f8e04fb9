/*
 * Connects the SDK's public calls to their use cases by launching coroutines in this scope, which
 * starts them on the main dispatcher, and running the work on the IO dispatcher. Most results go
 * back to callers on the main dispatcher. initSDK has to run first: it saves the spot id, loads
 * the config and stores in sdkEnable a deferred flag that startSSO and completeSSO await before
 * they contact the server. execute is the shared path for most calls: it logs any failure and
 * reports HTTP failures as network error events. wasAppInitializeEventSend links the
 * APP_INITIALIZED event sent during config load to trackAppOpen.
 */
package landaZo.core

import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.exceptions.SPSdkDisabledException
import landaZo.common.lang.isNonEmpty
import landaZo.common.login.LoginStatus
import landaZo.common.model.CompleteSSOResponse
import landaZo.common.model.ConversationCounters
import landaZo.common.model.StartSSOResponse
import landaZo.common.model.UserStatusResponse
import landaZo.core.android.configuration.AdditionalConfigurationProvider
import landaZo.core.android.preferences.SharedPreferencesManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.data.utils.ErrorEventCreator
import landaZo.core.domain.exceptions.SdkDisabledException
import landaZo.core.domain.model.User
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.usecase.CompleteSSOUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetConversationCountersUseCase
import landaZo.core.domain.usecase.GetUserUseCase
import landaZo.core.domain.usecase.LoadAdIdUseCase
import landaZo.core.domain.usecase.LogoutUseCase
import landaZo.core.domain.usecase.ResetLocalSessionDataUseCase
import landaZo.core.domain.usecase.SendErrorEventUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.domain.usecase.StartSSOUseCase
import landaZo.core.utils.coroutine.DispatchersProvider
import landaZo.core.utils.logger.OWLogger
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own CoroutineScope, so every launch and async below shares coroutineContext and with
 * it coroutineJob as parent.
 */
internal class LandaZoCoroutineScope @Inject constructor(
    private val startSSOUseCase: StartSSOUseCase,
    private val completeSSOUseCase: CompleteSSOUseCase,
    private val getConfigUseCase: GetConfigUseCase,
    private val getConversationCountersUseCase: GetConversationCountersUseCase,
    private val sendEventUseCase: SendEventUseCase,
    private val sendErrorEventUseCase: SendErrorEventUseCase,
    private val errorEventCreator: ErrorEventCreator,
    private val logoutUseCase: LogoutUseCase,
    private val userUseCase: GetUserUseCase,
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val loadAdIdUseCase: LoadAdIdUseCase,
    private val dispatchersProvider: DispatchersProvider,
    private val resetLocalSessionDataUseCase: ResetLocalSessionDataUseCase,
    private val additionalConfigurationProvider: AdditionalConfigurationProvider
) : CoroutineScope {
    /**
     * Holds null until initializeConfig runs, and SSO calls treat null the same as a disabled SDK.
     * Each initializeConfig call puts a new Deferred here without touching the old one. Volatile
     * makes the latest Deferred visible to the IO threads that await it.
     */
    @Volatile
    internal var sdkEnable: Deferred<Boolean>? = null

    /**
     * Turns true only after APP_INITIALIZED was sent without throwing, and stays false if that
     * send fails. It is set inside the config coroutine on the IO dispatcher.
     */
    private var wasAppInitializeEventSend = false
    /**
     * Parent of every coroutine started here. Because it is a plain Job, an exception that escapes
     * a child cancels it, and coroutines launched in this scope after that do not run.
     */
    private val coroutineJob: CompletableJob = Job()
    /**
     * Launches start on main, so work blocks switch to io themselves and callbacks switch back to
     * main.
     */
    override val coroutineContext: CoroutineContext =
        dispatchersProvider.main + coroutineJob

    /**
     * Returns the launched Job. No caller in this class keeps it.
     */
    private fun execute(
        call: suspend () -> Unit,
        onError: ((Throwable) -> Unit)? = null
    ) =
        launch {
            // When call throws, none of the callbacks inside it run, so the caller gets no answer
            // for that request.
            try {
                // executeCall only wraps call in the receiver-typed block that withContext
                // expects. Callbacks inside call do their own switch back to main.
                withContext(dispatchersProvider.io, executeCall(call))
            } catch (throwable: Throwable) {
                OWLogger.e(throwable.message.orEmpty(), throwable)

                // Only retrofit HTTP failures become network error events. Any other throwable is
                // only logged. This catch runs in the launched coroutine's main context.
                if (throwable is HttpException) {
                    sendErrorEventUseCase.execute(
                        "default",
                        errorEventCreator.createNetworkError(throwable)
                    )
                }

                onError?.invoke(throwable)
            }
        }

    /**
     * A repeated spot id takes the light path: it runs on the caller's thread and lets getConfig
     * use data already stored. A new spot id, including the first one, starts a full session reset
     * on io and then loads the config with the network initializeConfig.
     */
    fun initSDK(
        spotId: String,
        onInitComplete: ((LandaZoResponse<Config>) -> Unit)? = null
    ) {
        // The same spot id keeps the local data and tries the local config first
        val oldSpotId = sharedPreferencesProvider.getSpotId()
        // Only the new spot id branch calls prepareSharedPreferences, updateDeviceId and loadAdId.
        if (spotId == oldSpotId) {
            getLandaZoConfig(spotId, onInitComplete, shouldTryLocalFirst = true)
        } else {
            // Read on the caller's thread before launching. A reset happens only when some spot id
            // was stored before.
            val shouldCleanLocalSession = oldSpotId.isNonEmpty()
            // The order matters. Preferences are prepared before any reads or writes. The reset
            // runs before getLandaZoConfig saves the new spot id, so the new id is not wiped.
            // loadAdId starts as soon as initializeConfig returns, which is right after it starts
            // the config coroutine and before the config arrives.
            execute(call = {
                prepareSharedPreferences()
                updateDeviceId()
                clearDataForNewSession()
                if (shouldCleanLocalSession)
                    resetLocalSessionData()

                getLandaZoConfig(spotId, onInitComplete, shouldTryLocalFirst = false)
                loadAdId()
            })
        }
    }

    /**
     * Awaiting sdkEnable makes this wait for a config load still in progress from initSDK, rather
     * than failing early.
     */
    fun startSSO(
        spotId: String,
        secret: String? = null,
        onCodeAReceived: (LandaZoResponse<StartSSOResponse>) -> Unit
    ) {
        // When sdkEnable is null or resolves to false, no SSO request is made and the callback gets an Error.
        execute(call = {
            if (sdkEnable?.await() == true) {
                // An exception from the use case skips every callback and goes to execute's
                // handler.
                val response = startSSOUseCase.execute(
                    StartSSOUseCase.InParams(
                        spotId,
                        "default",
                        secret
                    )
                )
                // Passes the use case response to onCodeAReceived on main, Success or Error alike.
                withContext(
                    dispatchersProvider.main,
                    startSSOCallback(onCodeAReceived, response)
                )
            } else {
                OWLogger.e("The LandaZo SDK was disabled. Please, please contact LANDAZO team via support@vendor.example")
                withContext(dispatchersProvider.main) { onCodeAReceived(LandaZoResponse.Error(SdkDisabledException())) }
            }
        })
    }

    /**
     * Same gate and threading as startSSO, but it sends codeB to finish the flow.
     */
    fun completeSSO(
        codeB: String,
        onSSOCompleted: (LandaZoResponse<CompleteSSOResponse>) -> Unit
    ) {
        execute(call = {
            if (sdkEnable?.await() == true) {
                val response = completeSSOUseCase.execute(codeB)
                withContext(
                    dispatchersProvider.main,
                    completeSSOCallback(onSSOCompleted, response)
                )
            } else {
                OWLogger.e("The LandaZo SDK was disabled. Please, please contact LANDAZO team via support@vendor.example")
                withContext(dispatchersProvider.main) { onSSOCompleted(LandaZoResponse.Error(SdkDisabledException())) }
            }
        })
    }

    /**
     * The encryption mode has to be set before prepareSharedPreferences. When the setting is off,
     * this code leaves the provider's mode as it was.
     */
    private fun prepareSharedPreferences() {
        if (additionalConfigurationProvider.shouldUseEncryptedSharedPreferences()) {
            sharedPreferencesProvider.setEncryptionMode(SharedPreferencesManager.EncryptionMode.USE_ENCRYPTED_SHARED_PREFERENCES)
        }
        sharedPreferencesProvider.prepareSharedPreferences()
    }

    /**
     * Returns at once. The config load, the analytics event and onGetConfig all run in the async
     * block, and the value that block returns is the SDK enabled flag stored in sdkEnable.
     */
    private fun initializeConfig(
        spotId: String,
        shouldTryLocalFirst: Boolean,
        onGetConfig: (LandaZoResponse<Config>) -> Unit
    ) {
        // An earlier Deferred in sdkEnable is replaced, not cancelled, so only SSO calls that
        // start after this line wait on the new load.
        sdkEnable = async(context = dispatchersProvider.io) {
            val response: LandaZoResponse<Config> = try {
                // false asks the network through initializeConfig. true uses getConfig, which
                // initSDK picks when the spot id has not changed.
                if (!shouldTryLocalFirst) {
                    getConfigUseCase.initializeConfig(
                        GetConfigUseCase.InParams(
                            spotId,
                            "default"
                        )
                    )
                } else {
                    getConfigUseCase.getConfig(
                        GetConfigUseCase.InParams(
                            spotId,
                            "default"
                        )
                    )
                }
            } catch (exception: Exception) {
                OWLogger.e(exception.message.orEmpty(), exception)
                // Turning an exception into an Error keeps the Deferred from failing, so awaiting
                // callers read false instead of getting an exception.
                LandaZoResponse.Error(exception)
            }

            try {
                // Sent whether or not the config loaded.
                sendEventUseCase.sendEvent(
                    AnalyticsEventType.APP_INITIALIZED,
                    SendEventUseCase.InParam("default")
                )
                wasAppInitializeEventSend = true
            } catch (exception: Exception) {
                OWLogger.e(exception.message.orEmpty(), exception)
            }

            // The callback runs before the Deferred completes, so an SSO call waiting on sdkEnable
            // resumes only after onInitComplete returns.
            withContext(
                dispatchersProvider.main,
                initializeConfigCallback(onGetConfig, response)
            )

            // For example, Success with mobileSdk.isEnabled true gives true. Success with
            // mobileSdk null gives false, and any Error gives false.
            val config = (response as? LandaZoResponse.Success<Config>)?.data

            return@async config?.mobileSdk?.isEnabled ?: false
        }
    }

    /**
     * execute already runs on io, so the inner switch stays on io. A failure reading the
     * advertising id is only logged.
     */
    private fun loadAdId() {
        execute(call = {
            withContext(
                dispatchersProvider.io,
                loadAdIdCall(this)
            )
        })
    }

    /**
     * Uses launch directly, not execute, and does not switch to io. It looks up the config for the
     * stored spot id, so it depends on initSDK having saved one.
     */
    fun waitingSdkAvailabilityResult(result: (LandaZoResponse<Boolean>) -> Unit) {
        launch {
            val response: LandaZoResponse<Config> = try {
                getConfigUseCase.getConfig(
                    GetConfigUseCase.InParams(
                        sharedPreferencesProvider.getSpotId(),
                        "default"
                    )
                )
            } catch (exception: Exception) {
                OWLogger.e(exception.message.orEmpty(), exception)
                LandaZoResponse.Error(exception)
            }
            when (response) {
                is LandaZoResponse.Success -> {
                    // A loaded config always gives Success, carrying false when the SDK is off or
                    // mobileSdk is missing. Error comes only from a failed load.
                    result(LandaZoResponse.Success(response.data.mobileSdk?.isEnabled == true))
                }
                is LandaZoResponse.Error -> {
                    OWLogger.e("Please ensure that you call the LandaZo.init(Context context, String spotId) method \n before calling another SDK methods)")
                    result(LandaZoResponse.Error(response.error))
                }
            }
        }
    }

    /**
     * The config only has to load; isEnabled is not checked, so this call also runs while the SDK
     * is disabled.
     */
    fun getUserStatus(onUserStatusReceived: (LandaZoResponse<UserStatusResponse>) -> Unit) {
        execute(call = {
            when (val configResponse = getConfigUseCase.getConfig(
                GetConfigUseCase.InParams(
                    sharedPreferencesProvider.getSpotId(),
                    "default"
                )
            )) {
                is LandaZoResponse.Success -> {
                    // A failed config or user request reaches the callback as an Error.
                    when (val response = userUseCase.execute("default")) {
                        is LandaZoResponse.Success -> {
                            // The user model is mapped to an id and a login status on main.
                            withContext(
                                dispatchersProvider.main,
                                getUserStatusCallback(response, onUserStatusReceived)
                            )
                        }
                        is LandaZoResponse.Error -> withContext(dispatchersProvider.main) {
                            onUserStatusReceived(LandaZoResponse.Error(response.error))
                        }
                    }
                }
                is LandaZoResponse.Error -> withContext(dispatchersProvider.main) {
                    onUserStatusReceived(LandaZoResponse.Error(configResponse.error))
                }
            }
        })
    }

    fun conversationCounters(
        conversationIds: List<String>,
        onConversationCountersReceived: (LandaZoResponse<Map<String, ConversationCounters>>) -> Unit
    ) {
        // No SDK gate here. The ids go to the use case as given, an empty list included.
        execute(call = {
            when (val response = getConversationCountersUseCase.execute(conversationIds)) {
                is LandaZoResponse.Success -> {
                    // This callback is delivered on the main dispatcher, like the SSO and user
                    // status callbacks.
                    withContext(dispatchersProvider.main) { onConversationCountersReceived(response) }
                }
                is LandaZoResponse.Error -> {
                    // The Error is rebuilt around the same throwable before it reaches the caller.
                    withContext(dispatchersProvider.main) { onConversationCountersReceived(LandaZoResponse.Error(response.error)) }
                }
            }
        })
    }

    /**
     * The use case response reaches onLogoutResult on main without any change. If the use case
     * throws, the callback does not run.
     */
    fun logout(onLogoutResult: (LandaZoResponse<Unit>) -> Unit) {
        execute(
            logoutCall(
                onLogoutResult,
                this
            )
        )
    }

    // Runs in its caller's call, not launched apart, so it can't clear the session that initSDK's config
    // load makes after it.
    private fun resetLocalSessionData() {
        resetLocalSessionDataUseCase.execute()
    }

    // let not send additional event if try to call this before initialize return
    fun trackAppOpen() {
        // Calls made before APP_INITIALIZED has been sent send nothing and are not queued for
        // later.
        if (wasAppInitializeEventSend) {
            execute(call = {
                sendEventUseCase.sendEvent(
                    AnalyticsEventType.APP_OPENED,
                    SendEventUseCase.InParam("default")
                )
            })
        }
    }

    /**
     * Runs in the background with no SDK gate. A failure is only logged through execute.
     */
    fun trackScreenClosed() {
        execute(call = {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.APP_CLOSED,
                SendEventUseCase.InParam("default")
            )
        })
    }

    /**
     * Like trackScreenClosed, but it sends READING.
     */
    fun sendReadingEvent() {
        execute(call = {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.READING,
                SendEventUseCase.InParam("default")
            )
        })
    }

    /**
     * A new GUID is made only when none is stored, so the device id stays the same when the spot
     * id changes.
     */
    private fun updateDeviceId() {
        val currentGuid = sharedPreferencesProvider.getGuid()
        if (currentGuid.isEmpty()) {
            UUID.randomUUID().toString().also {
                sharedPreferencesProvider.saveGuid(it)
            }
        }
    }

    /**
     * Clears the cached comment content and the white navigation color choice for the new spot id.
     */
    private fun clearDataForNewSession() {
        sharedPreferencesProvider.run {
            saveCachedCommentContent(null)
            saveUseWhiteNavigationColor(false)
        }
    }

    // Saves the spot id and loads the config for it
    private fun getLandaZoConfig(
        spotId: String,
        onInitComplete: ((LandaZoResponse<Config>) -> Unit)? = null,
        shouldTryLocalFirst: Boolean
    ) {
        // Saved before the config load starts, so calls that read getSpotId see the new id even
        // while the load is still running.
        sharedPreferencesProvider.saveSpotId(spotId)
        initializeConfig(spotId, shouldTryLocalFirst, getLandaZoConfigCallback(onInitComplete))
    }

    /**
     * Turns a plain suspend lambda into the CoroutineScope-receiver block that withContext takes.
     */
    private fun executeCall(call: suspend () -> Unit): suspend CoroutineScope.() -> Unit = { call() }

    /**
     * This builder and the two after it only wrap a callback and its response into a block that
     * withContext runs on main.
     */
    private fun startSSOCallback(
        onCodeAReceived: (LandaZoResponse<StartSSOResponse>) -> Unit,
        response: LandaZoResponse<StartSSOResponse>
    ): suspend CoroutineScope.() -> Unit = { onCodeAReceived(response) }

    private fun completeSSOCallback(
        onSSOCompleted: (LandaZoResponse<CompleteSSOResponse>) -> Unit,
        response: LandaZoResponse<CompleteSSOResponse>
    ): suspend CoroutineScope.() -> Unit = { onSSOCompleted(response) }

    private fun initializeConfigCallback(
        onGetConfig: (LandaZoResponse<Config>) -> Unit,
        response: LandaZoResponse<Config>
    ): suspend CoroutineScope.() -> Unit = { onGetConfig(response) }

    /**
     * Reads the advertising id; the caller runs it off the main thread.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun loadAdIdCall(scope: CoroutineScope): suspend CoroutineScope.() -> Unit = {
        loadAdIdUseCase.execute()
    }

    /**
     * A registered user is logged in; anyone else is a guest (logged out).
     */
    private fun getUserStatusCallback(
        userResponse: LandaZoResponse.Success<User>,
        onUserStatusReceived: (LandaZoResponse<UserStatusResponse>) -> Unit
    ): suspend CoroutineScope.() -> Unit = {
        val user = userResponse.data
        onUserStatusReceived(
            LandaZoResponse.Success(
                UserStatusResponse(user.id, if (user.registered) LoginStatus.LOGGEDIN else LoginStatus.LOGOUT)
            )
        )
    }

    /**
     * Captures the callback so execute can run the logout on io and hand the result back on main.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun logoutCall(
        onLogoutResult: (LandaZoResponse<Unit>) -> Unit,
        scope: CoroutineScope
    ): suspend () -> Unit = {
        val response = logoutUseCase.execute("default")
        withContext(dispatchersProvider.main) { onLogoutResult(response) }
    }

    /**
     * With a null onInitComplete the result is dropped, but the config still loads and sdkEnable
     * is still computed. For example, Success with mobileSdk null reaches the caller as
     * Error(SPSdkDisabledException), while an Error passes through unchanged.
     */
    private fun getLandaZoConfigCallback(
        onInitComplete: ((LandaZoResponse<Config>) -> Unit)?
    ): (LandaZoResponse<Config>) -> Unit = { response ->
        // A config whose mobile SDK is not enabled answers init as an Error, as screen calls do.
        val disabled = response is LandaZoResponse.Success && response.data.mobileSdk?.isEnabled != true
        onInitComplete?.invoke(if (disabled) LandaZoResponse.Error(SPSdkDisabledException()) else response)
    }
}
