/*
 * Sends an error event for a post to analytics as a best-effort call.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.repository.AnalyticsRepository
import landaZo.core.domain.model.ErrorEvent

internal class SendErrorEventUseCase @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    suspend fun execute(
        postId: String,
        errorEvent: ErrorEvent
    ) {
        // runCatching discards any thrown failure and the result, so a failed send is not passed
        // back to the caller.
        runCatching {
            analyticsRepository.sendErrorEvent(postId, errorEvent)
        }
    }

}
