/*
 * Forwards conversation reads, realtime data, async requests, counters and filter-tab metadata for
 * a post straight to the remote data source, keeping no cache or state of its own. Counters and
 * filter tabs come back wrapped in LandaZoResponse, while readConversation and readRealtimeData
 * return bare values.
 */
package landaZo.core.data.repository

import javax.inject.Inject
import landaZo.common.model.ConversationCounters
import landaZo.core.data.remote.datasource.ConversationRemoteDataSource
import landaZo.core.data.remote.model.requests.AsyncRequest
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.RealtimeData

class ConversationRepository @Inject internal constructor(
    private val conversationRemoteDataSource: ConversationRemoteDataSource
) {
    /**
     * Unlike counters and filter tabs, this returns the bare value, so errors are not wrapped in
     * LandaZoResponse here.
     */
    internal suspend fun readConversation(
        postId: String,
        readConversationRequest: ReadConversationRequest
    ): Conversation {
        return conversationRemoteDataSource.readConversation(postId, readConversationRequest)
    }

    /**
     * conversationId, timestamp and myUserId are passed through unchanged, and like
     * readConversation the result is not wrapped in LandaZoResponse.
     */
    suspend fun readRealtimeData(
        postId: String,
        conversationId: String,
        timestamp: Long,
        myUserId: String
    ): RealtimeData =
        conversationRemoteDataSource.readRealtimeData(postId, conversationId, timestamp, myUserId)

    /**
     * Returns Unit, so the caller gets nothing back from the remote call.
     */
    suspend fun async(
        postId: String,
        asyncRequest: AsyncRequest
    ) {
        conversationRemoteDataSource.async(postId, asyncRequest)
    }

    /**
     * conversationIds is forwarded as given; no deduplication or empty-list check happens here.
     */
    suspend fun conversationCounters(
        postId: String,
        conversationIds: List<String>
    ): LandaZoResponse<Map<String, ConversationCounters>> =
        conversationRemoteDataSource.conversationCounters(postId, conversationIds)

    suspend fun conversationFilterTabsMetadata(
        postId: String,
    ): LandaZoResponse<List<Tab>> = conversationRemoteDataSource.conversationFilterTabsMetadata(postId)
}
