/*
 * Wraps the conversation service's network calls and turns their remote responses into domain
 * objects through the RemoteMapper mappers. Reading a conversation, reading realtime data and
 * sending an async request let any exception reach the caller. The counters and filter-tabs calls
 * catch failures and return LandaZoResponse.Error instead, but rethrow CancellationException. The
 * only state is the injected service, so calls need no set order.
 */
package landaZo.core.data.remote.datasource

import javax.inject.Inject
import kotlinx.coroutines.CancellationException

import landaZo.common.model.ConversationCounters
import landaZo.core.data.api.service.ConversationService
import landaZo.core.data.remote.RemoteMapper
import landaZo.core.data.remote.model.requests.AsyncRequest
import landaZo.core.data.remote.model.requests.ConversationCountersRequest
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import landaZo.core.data.remote.model.requests.RealtimeRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.RealtimeData

internal class ConversationRemoteDataSource @Inject constructor(
    private val conversationService: ConversationService
) {

    suspend fun readConversation(
        postId: String,
        request: ReadConversationRequest
    ): Conversation = with(RemoteMapper.ConversationMapper) {
        conversationService.readConversationAsync(postId, request).toDomain()
    }

    suspend fun readRealtimeData(
        postId: String,
        conversationId: String,
        timestamp: Long,
        myUserId: String
    ): RealtimeData = with(RemoteMapper.RealtimeMapper) {
        // The request carries the conversation id and the timestamp as its time field, and the
        // mapper also needs the conversation id and myUserId to build RealtimeData.
        conversationService.readRealtimeDataAsync(postId, RealtimeRequest(conversationId, time = timestamp)).toDomain(conversationId, myUserId)
    }

    suspend fun async(postId: String, asyncRequest: AsyncRequest) {
        // Whatever the service returns is discarded, and any failure propagates to the caller.
        conversationService.async(postId, asyncRequest)
    }

    /**
     * Any exception from the call or from reading counts becomes LandaZoResponse.Error instead of
     * propagating.
     */
    suspend fun conversationCounters(postId: String, conversationIds: List<String>): LandaZoResponse<Map<String, ConversationCounters>> = try {
        val request = ConversationCountersRequest(conversationIds)
        LandaZoResponse.Success(conversationService.commentsCountersAsync(postId, request).counts)
    } catch (exception: Exception) {
        // Catching Exception would also catch coroutine cancellation, so rethrowing it lets a
        // cancelled caller stop instead of receiving an Error result.
        if (exception is CancellationException) throw exception
        LandaZoResponse.Error(exception)
    }

    suspend fun conversationFilterTabsMetadata(postId: String): LandaZoResponse<List<Tab>> = try {
        val request = conversationService.conversationFilterTabsMetadataAsync(postId)
        // Each remote tab maps one-to-one in order, so an empty tabs list gives Success with an
        // empty list.
        LandaZoResponse.Success(with(RemoteMapper) { request.tabs.map { it.toDomain() } })
    } catch (exception: Exception) {
        if (exception is CancellationException) throw exception
        LandaZoResponse.Error(exception)
    }
}
