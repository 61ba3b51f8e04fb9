/*
 * Forwards business-intelligence and error events for a post to the remote analytics source.
 * sendEvent returns the remote response to the caller. sendErrorEvent drops the response, so the
 * caller cannot see a failure.
 */
package landaZo.core.data.repository

import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.model.Event
import landaZo.core.data.remote.datasource.AnalyticsRemoteDataSource
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.ErrorEvent
import landaZo.core.utils.logger.OWLogger
import javax.inject.Inject

internal class AnalyticsRepository @Inject constructor(private val analyticsRemoteDataSource: AnalyticsRemoteDataSource) {

    suspend fun sendEvent(postId: String, event: Event, type: AnalyticsEventType): LandaZoResponse<Unit> {
        val result = analyticsRemoteDataSource.sendAnalyticsEvent(postId, event)
        if (result is LandaZoResponse.Success) {
            // Logs only after a successful send, so events that failed to send leave no debug
            // trace.
            OWLogger.d("BI-Events $event")
        }
        return result
    }

    suspend fun sendErrorEvent(postId: String, event: ErrorEvent) {
        analyticsRemoteDataSource.sendAnalyticsErrorEvent(postId, event)
    }
}
