package landaZo.sdk

import android.content.Context
import landaZo.common.SpotButtonOnlyMode
import landaZo.common.SpotException
import landaZo.common.SpotSSOStartLoginFlowMode
import landaZo.common.ads.SPGoogleAdsProvider
import landaZo.common.analytics.AnalyticsEventDelegate
import landaZo.common.customui.CustomUIDelegate
import landaZo.common.exceptions.SPSdkDisabledException
import landaZo.common.exceptions.SPServerErrorException
import landaZo.common.gif.SpotGiphyProvider
import landaZo.common.login.LoginDelegate
import landaZo.common.model.ConversationCounters
import landaZo.common.model.StartSSOResponse
import landaZo.common.model.UserStatusResponse
import landaZo.common.options.ConversationOptions
import landaZo.core.LandaZoSdkManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.exceptions.SdkDisabledException
import landaZo.core.domain.model.config.Config
import retrofit2.HttpException

/**
 * The SDK's public entry point. The screen calls are its extension functions (LandaZoExt.kt);
 * everything here forwards to [LandaZoSdkManager].
 */
object LandaZo {

    private val manager: LandaZoSdkManager
        get() = LandaZoSdkManager.instance

    /**
     * Must run first, on the main thread, before any other SDK call.
     */
    fun init(context: Context, spotId: String, onInitComplete: ((LandaZoResponse<Config>) -> Unit)? = null) =
        manager.init(context, spotId, onInitComplete)

    fun startSSO(secret: String? = null, onCodeAReceived: (LandaZoResponse<StartSSOResponse>) -> Unit) =
        manager.startSSO(secret, onCodeAReceived)

    fun completeSSO(codeB: String, onSSOCompleted: (LandaZoResponse<String>) -> Unit) =
        manager.completeSSO(codeB, onSSOCompleted)

    fun userStatus(onUserStatusReceived: (LandaZoResponse<UserStatusResponse>) -> Unit) =
        manager.userStatus(onUserStatusReceived)

    fun logout(onLogoutResult: (LandaZoResponse<Unit>) -> Unit) = manager.logout(onLogoutResult)

    fun getConversationCounters(
        conversationIds: List<String>,
        onConversationCountersReceived: (LandaZoResponse<Map<String, ConversationCounters>>) -> Unit
    ) = manager.getConversationCounters(conversationIds, onConversationCountersReceived)

    fun setLoginDelegate(loginDelegate: LoginDelegate?) = manager.setLoginDelegate(loginDelegate)

    fun setCustomUIDelegate(customUIDelegate: CustomUIDelegate?) = manager.setCustomUIDelegate(customUIDelegate)

    fun setAnalyticsEventDelegate(delegate: AnalyticsEventDelegate?) = manager.setAnalyticsEventDelegate(delegate)

    fun setGiphyProvider(giphyProvider: SpotGiphyProvider?) = manager.setGiphyProvider(giphyProvider)

    fun setCustomBIData(map: Map<String, String>) = manager.setCustomBIData(map)

    fun setUseWhiteNavigationColor(useWhiteNavigationColor: Boolean) =
        manager.setUseWhiteNavigationColor(useWhiteNavigationColor)

    fun setEnableLandscape(isEnable: Boolean) = manager.setEnableLandscape(isEnable)

    fun setGoogleAdsProvider(provider: SPGoogleAdsProvider?) = manager.setGoogleAdsProvider(provider)

    @Suppress("DEPRECATION")
    var buttonOnlyMode: SpotButtonOnlyMode
        get() = manager.buttonOnlyMode
        set(value) {
            manager.buttonOnlyMode = value
        }

    var ssoStartLoginFlowMode: SpotSSOStartLoginFlowMode
        get() = manager.ssoStartLoginFlowMode
        set(value) {
            manager.ssoStartLoginFlowMode = value
        }
}

/**
 * A fresh options object on every call: the screen calls change the object they are given.
 */
internal fun createDefaultOptions(): ConversationOptions = ConversationOptions.default()

/**
 * Brings options a host built into the ranges the screens accept (the pre-conversation comment count).
 */
internal fun ConversationOptions.fixConversationOptions(): ConversationOptions =
    copy(preConversationStyle = preConversationStyle.validate())

/**
 * Maps an internal failure onto the public exception family handed to SpotCallback.onFailure.
 */
internal fun Throwable.toSpotException(): SpotException = when (this) {
    is SpotException -> this
    is SdkDisabledException -> SPSdkDisabledException()
    is HttpException -> SPServerErrorException(code(), message(), response()?.errorBody())
    else -> SpotException(message, this)
}
