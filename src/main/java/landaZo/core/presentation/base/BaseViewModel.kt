/*
 * Keeps the screen's post id, the spot's config and the current user as LiveData, and derives
 * display values from the config: the brand color, the publisher name, the typing interval and the
 * forced-registration flag. setupPostId and resume both lead to loadUser, which fetches the user
 * for the post on the io dispatcher and posts only successful results. execute launches use-case
 * work in viewModelScope and routes a failure either to the caller's handler or to handleError.
 * handleError logs the failure and, once a post id is known, also reports it as a native error
 * event.
 */
package landaZo.core.presentation.base

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import landaZo.common.analytics.AnalyticsEventType
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.data.utils.ErrorEventCreator
import landaZo.core.domain.model.User
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.usecase.EnableLandscapeUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetUserUseCase
import landaZo.core.domain.usecase.LogoutUseCase
import landaZo.core.domain.usecase.SendErrorEventUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.inerfaces.LandaZoErrorHandler
import landaZo.core.sample.ui.base.BaseFragmentViewModel
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.coroutine.DispatchersProvider
import landaZo.core.utils.logger.OWLogger

/**
 * Base of the SDK's screen view models: the post the screen is about, the spot's config and the user
 * as LiveData, and execute() for use-case calls. The six lateinit use cases are set by
 * BaseViewModel_MembersInjector right after the constructor.
 */
internal abstract class BaseViewModel(
    val sharedPreferencesProvider: SharedPreferencesProvider,
    protected val authorizationRepository: AuthorizationRepository,
    protected val dispatchers: DispatchersProvider,
    protected val getConfigUseCase: GetConfigUseCase,
    protected val resourceProvider: ResourceProvider
) : BaseFragmentViewModel(), LandaZoErrorHandler {

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    @Inject
    lateinit var sendEventUseCase: SendEventUseCase

    @Inject
    lateinit var sendErrorEventUseCase: SendErrorEventUseCase

    @Inject
    lateinit var errorEventCreator: ErrorEventCreator

    @Inject
    lateinit var userUseCase: GetUserUseCase

    @Inject
    lateinit var enableLandscapeUseCase: EnableLandscapeUseCase

    /**
     * While this is empty, loadUser and handleError return without doing any work, so the user is
     * loaded and errors are reported only after setupPostId.
     */
    var currentPostId: String = ""
        private set

    /**
     * Seeded at construction from the config that getConfigUseCase already holds, but only when
     * that is a Success. Otherwise it stays without a value until resume finds one, and the mapped
     * LiveData below emit nothing until then.
     */
    private val _configLiveData = MutableLiveData<Config>().apply { existConfig()?.let { value = it } }
    val configLiveData: LiveData<Config> = _configLiveData

    private val _userLiveData = MutableLiveData<User>()
    val userLiveData: LiveData<User> = _userLiveData

    /**
     * A missing or unparsable brand color falls back to the default. For example, "#12" makes
     * Color.parseColor throw, runCatching turns that into null, and the elvis yields
     * DEFAULT_BRAND_COLOR.
     */
    val brandColorLiveData: LiveData<Int> = configLiveData.map { config ->
        config.init?.brandColor?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: DEFAULT_BRAND_COLOR
    }

    val publisherNameLiveData: LiveData<String> = configLiveData.map { it.init?.name.orEmpty() }

    /**
     * A missing conversation config or interval gives 0 seconds.
     */
    val notifyTypingIntervalSecLiveData: LiveData<Long> =
        configLiveData.map { (it.conversationConfig?.notifyTypingIntervalSec ?: 0).toLong() }

    private val policyForceRegisterLiveData: LiveData<Boolean> =
        configLiveData.map { it.init?.policyForceRegister ?: false }

    @JvmName("configLiveDataOf")
    fun getConfigLiveData(): LiveData<Config> = configLiveData

    @JvmName("userLiveDataOf")
    fun getUserLiveData(): LiveData<User> = userLiveData

    fun getPolicyForceRegisterLiveData(): LiveData<Boolean> = policyForceRegisterLiveData

    /**
     * The post the screen is about; the user is (re)loaded for it.
     */
    open fun setupPostId(postId: String) {
        currentPostId = postId
        loadUser()
    }

    /**
     * Prefers the flag of the loaded user; before any user arrives, it falls back to the stored
     * preference.
     */
    fun isRegistered(): Boolean = userLiveData.value?.registered ?: sharedPreferencesProvider.getIsUserRegistered()

    /**
     * The screen is back in front: the config and the user are read again.
     */
    fun resume() {
        // Only a cached Success replaces the value, so a missing config leaves the previous one in
        // place.
        existConfig()?.let { _configLiveData.value = it }
        loadUser()
    }

    /**
     * The system back of a flow's activity, sent as an analytics event (and handed to the host's delegate).
     */
    fun trackOnBackPressedEvent() {
        // The event carries currentPostId, which is still empty if setupPostId has not run.
        execute { sendEventUseCase.sendEvent(AnalyticsEventType.BACK_PRESSED, SendEventUseCase.InParam(currentPostId)) }
    }

    fun getIsLandscapeEnabled(): Boolean = enableLandscapeUseCase.getIsLandscapeEnabled()

    /**
     * Runs block in viewModelScope on the io dispatcher. A throwable ends in failureBlock (or, when there
     * is none, in errorBlock); without either it is logged and reported through handleError.
     */
    fun execute(
        block: suspend CoroutineScope.() -> Unit,
        failureBlock: ((Throwable) -> Unit)? = null,
        errorBlock: ((Throwable) -> Unit)? = null
    ): Job = viewModelScope.launch(dispatchers.io) {
        try {
            block()
        } catch (cancelled: kotlinx.coroutines.CancellationException) {
            throw cancelled
        } catch (throwable: Throwable) {
            // failureBlock wins when both handlers are given, so errorBlock runs only when
            // failureBlock is null.
            val handler = failureBlock ?: errorBlock
            // Either handler runs on the io dispatcher, not the main thread. A handler must
            // therefore use postValue rather than setting LiveData values directly, and must not
            // touch views.
            if (handler != null) handler(throwable) else handleError(throwable, throwable.message.orEmpty())
        }
    }

    /**
     * Makes calls like execute { ... } in trackOnBackPressedEvent bind the lambda to block. With
     * only the three-parameter form, a trailing lambda would bind to errorBlock instead.
     */
    fun execute(block: suspend CoroutineScope.() -> Unit): Job = execute(block, null, null)

    override fun handleError(throwable: Throwable, message: String) {
        OWLogger.e(message, throwable)
        // Before injection, or before a post id exists, an error is only logged, because the
        // report needs the post id.
        if (!::sendErrorEventUseCase.isInitialized || currentPostId.isEmpty()) return
        viewModelScope.launch(dispatchers.io) {
            // A failure of the report itself is dropped here instead of escaping the launched
            // coroutine.
            runCatching {
                sendErrorEventUseCase.execute(currentPostId, errorEventCreator.createNativeError(message))
            }
        }
    }

    private fun loadUser() {
        // Without the injected use case or a post id there is nothing to load, so the user
        // LiveData keeps its value.
        if (!::userUseCase.isInitialized || currentPostId.isEmpty()) return
        viewModelScope.launch(dispatchers.io) {
            // An exception and a non-Success response both leave the user unchanged. postValue is
            // used because this runs off the main thread.
            val response = runCatching { userUseCase.execute(currentPostId) }.getOrNull()
            if (response is LandaZoResponse.Success) _userLiveData.postValue(response.data)
        }
    }

    /**
     * Any response other than a Success gives null.
     */
    private fun existConfig(): Config? = (getConfigUseCase.getExistConfig() as? LandaZoResponse.Success)?.data

    private companion object {
        val DEFAULT_BRAND_COLOR = Color.parseColor("#3F84E5")
    }
}
