package landaZo.sdk

import android.content.Context
import landaZo.common.SpotException
import landaZo.common.exceptions.SPSdkDisabledException
import landaZo.common.exceptions.SPServerErrorException
import landaZo.common.options.ConversationOptions
import landaZo.core.LandaZoSdkManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.exceptions.SdkDisabledException
import landaZo.core.domain.model.config.Config
import retrofit2.HttpException

/**
 * The SDK's public entry point: init, and the screen calls as its extension functions (LandaZoExt.kt).
 * A host makes the other calls (SSO, user status, logout, counters, delegates) on [LandaZoSdkManager].
 */
object LandaZo {

    /**
     * Must run first, on the main thread, before any other SDK call.
     */
    fun init(context: Context, spotId: String, onInitComplete: ((LandaZoResponse<Config>) -> Unit)? = null) =
        LandaZoSdkManager.instance.init(context, spotId, onInitComplete)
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
