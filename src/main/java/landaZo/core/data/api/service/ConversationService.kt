/*
 * A Retrofit interface for reading whole conversations. It loads conversation pages and realtime
 * updates, posts to the conversation async endpoint, fetches comment counters and loads the filter
 * tab metadata. Each call is a suspend function tagged with the post id header, and each one that
 * returns a model throws on an HTTP error status.
 */
package landaZo.core.data.api.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import landaZo.core.data.remote.model.requests.AsyncRequest
import landaZo.core.data.remote.model.requests.ConversationCountersRequest
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import landaZo.core.data.remote.model.requests.RealtimeRequest
import landaZo.core.data.remote.model.responses.ConversationCountersResponse
import landaZo.core.data.remote.model.responses.ConversationFiltersTabMetadataResponse
import landaZo.core.data.remote.model.responses.ReadConversationResponse
import landaZo.core.data.remote.model.responses.RealtimeResponse

internal interface ConversationService {

    /**
     * The leading slash resolves this path from the host root rather than under the base URL's
     * path.
     */
    @POST("/conversation/realtime/read")
    suspend fun readRealtimeDataAsync(
        @Header("x-post-id") postId: String,
        @Body request: RealtimeRequest
    ): RealtimeResponse

    /**
     * This call returns nothing, so success is signalled only by the call completing without an
     * exception.
     */
    @POST("conversation/async")
    suspend fun async(
        @Header("x-post-id") postId: String,
        @Body asyncRequest: AsyncRequest
    )

    @POST("conversation/read")
    suspend fun readConversationAsync(
        @Header("x-post-id") postId: String,
        @Body request: ReadConversationRequest
    ): ReadConversationResponse

    @POST("conversation/count")
    suspend fun commentsCountersAsync(
        @Header("x-post-id") postId: String,
        @Body request: ConversationCountersRequest
    ): ConversationCountersResponse

    /**
     * This is the same path that the first matcher in MockInterceptor checks for in a request URI.
     */
    @GET("conversation/tab/metadata")
    suspend fun conversationFilterTabsMetadataAsync(
        @Header("x-post-id") postId: String
    ): ConversationFiltersTabMetadataResponse
}
