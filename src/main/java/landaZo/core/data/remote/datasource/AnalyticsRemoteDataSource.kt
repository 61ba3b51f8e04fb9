/*
 * Sends analytics events for a post through AnalyticsService. Regular events report their outcome
 * as a LandaZoResponse, while error events return nothing and let any exception reach the caller.
 */
package landaZo.core.data.remote.datasource

import javax.inject.Inject

import landaZo.common.model.Event
import landaZo.core.data.api.service.AnalyticsService
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.ErrorEvent

internal class AnalyticsRemoteDataSource @Inject constructor(
    private val analyticsService: AnalyticsService
) {

    /**
     * Failures are wrapped directly in LandaZoResponse.Error instead of going through a base
     * handler.
     */
    suspend fun sendAnalyticsEvent(postId: String, eventRequest: Event): LandaZoResponse<Unit> = try {
        analyticsService.sendEventAsync(postId, eventRequest)
        LandaZoResponse.Success(Unit)
    } catch (ex: Exception) {
        LandaZoResponse.Error(ex)
    }

    /**
     * There is no try/catch here, so any exception from sendErrorEventAsync propagates to the
     * caller.
     */
    suspend fun sendAnalyticsErrorEvent(postId: String, eventRequest: ErrorEvent) {
        analyticsService.sendErrorEventAsync(postId, eventRequest)
    }
}
