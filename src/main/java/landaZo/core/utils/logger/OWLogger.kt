/*
 * Writes SDK messages to Android's Log under a shared tag. Each public method fixes one level and
 * forwards the message and optional throwable to log, which builds the tag and dispatches on the
 * level.
 */
package landaZo.core.utils.logger

import android.util.Log
import landaZo.core.domain.exceptions.NoInternetConnectionIOException

object OWLogger {

    private const val LOG_TAG = "OpenWebSDK"

    fun e(message: String, exception: Throwable? = null) {
        log(OWLogLevel.ERROR, message = message, throwable = exception)
    }

    fun w(message: String, exception: Throwable? = null) {
        log(logLevel = OWLogLevel.WARN, message = message, throwable = exception)
    }

    fun d(message: String, exception: Throwable? = null) {
        log(logLevel = OWLogLevel.DEBUG, message = message, throwable = exception)
    }

    fun i(message: String, exception: Throwable? = null) {
        log(logLevel = OWLogLevel.INFO, message = message, throwable = exception)
    }

    fun v(message: String, exception: Throwable? = null) {
        log(logLevel = OWLogLevel.VERBOSE, message = message, throwable = exception)
    }

    private fun log(
        logLevel: OWLogLevel,
        tag: String? = null,
        message: String,
        throwable: Throwable? = null
    ) {
        // The public methods never pass a tag, so the tag is always "OpenWebSDK"; a tag of "Net"
        // would give "OpenWebSDK_Net".
        val finalTag = if (tag != null) "${LOG_TAG}_$tag" else LOG_TAG
        when (logLevel) {
            OWLogLevel.VERBOSE -> Log.v(finalTag, message, throwable)
            OWLogLevel.DEBUG -> Log.d(finalTag, message, throwable)
            OWLogLevel.INFO -> Log.i(finalTag, message, throwable)
            OWLogLevel.WARN -> Log.w(finalTag, message, throwable)
            OWLogLevel.ERROR -> {
                // Errors caused by a NoInternetConnectionIOException are written at warn level
                // instead of error.
                if (throwable is NoInternetConnectionIOException) {
                    Log.w(finalTag, message, throwable)
                } else {
                    Log.e(finalTag, message, throwable)
                }
            }
        }
    }
}
