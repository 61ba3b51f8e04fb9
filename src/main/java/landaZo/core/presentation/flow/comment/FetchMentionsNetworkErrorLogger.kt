/*
 * Logs a fixed network-error warning for mention fetches and ignores the throwable's details.
 */
package landaZo.core.presentation.flow.comment

import landaZo.core.utils.logger.OWLogger

internal object FetchMentionsNetworkErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        OWLogger.w("Fetch mentions: network error")
    }
}
