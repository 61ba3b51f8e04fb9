/*
 * A Retrofit interface that posts error events and general events as request bodies, tagged with
 * the post id header; neither call reads a response body.
 */
package landaZo.core.data.api.service

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import landaZo.common.model.Event
import landaZo.core.domain.model.ErrorEvent

internal interface AnalyticsService {
    @POST("error")
    suspend fun sendErrorEventAsync(
        @Header("x-post-id") postId: String,
        @Body event: ErrorEvent
    )

    @POST("event")
    suspend fun sendEventAsync(
        @Header("x-post-id") postId: String,
        @Body event: Event
    )
}
