/*
 * Helpers for suspend calls: onBackground runs a block on Dispatchers.IO and returns its value,
 * and executeWithRetry repeats a block while it returns an Error response.
 */
package landaZo.core.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import landaZo.core.Constants
import landaZo.core.data.remote.model.responses.LandaZoResponse

suspend fun <T> onBackground(block: suspend () -> T): T {
    return withContext(Dispatchers.IO) {
        block()
    }
}

suspend inline fun <T> executeWithRetry(
    times: Int = Constants.RETRY_TIMES,
    initialDelay: Long = 1000,
    maxDelay: Long = 2000,
    factor: Double = 2.0,
    block: () -> LandaZoResponse<T>
): LandaZoResponse<T> {
    var currentDelay = initialDelay
    // The final attempt's result is returned even if it is an Error; with the default delays and
    // factor, the waits are 1000 ms and then 2000 ms, capped at maxDelay.
    repeat(times - 1) {
        val result = block()
        if (result !is LandaZoResponse.Error) return result
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block()
}
