/*
 * Builds a realtime request body made of a timestamp in whole seconds and a data object that lists
 * one conversation under eight named channel keys. The constructor parameters are not stored as
 * properties. They only feed the timestamp and the nested RealtimeDataRequest, which repeats the
 * same conversation id in every channel entry.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName
import landaZo.core.Constants

internal class RealtimeRequest(
    conversationId: String,
    messageIds: List<String>? = null,
    time: Long = System.currentTimeMillis() / Constants.MILLIS_IN_ONE_SECOND,
) {
    /**
     * The default time is evaluated at each construction as current epoch milliseconds divided by
     * Constants.MILLIS_IN_ONE_SECOND, so integer division drops any fractional second.
     */
    @SerializedName("timestamp")
    val timestamp: Long = time

    @SerializedName("data")
    val data: RealtimeDataRequest = RealtimeDataRequest(conversationId, messageIds)

    data class ConversationData(
        @SerializedName("conversation_id")
        val conversationId: String,
        @SerializedName("message_ids")
        val messageIds: List<String>? = null,
    )

    /**
     * Only typingCount, deletedMessages and typingUsers carry message ids, and there a null
     * messageIds becomes an empty list, so those three entries always hold a list.
     */
    class RealtimeDataRequest(conversationId: String, messageIds: List<String>? = null) {
        @SerializedName("conversation/count-messages")
        val messagesCount: List<ConversationData> =
            listOf(ConversationData(conversationId = conversationId))

        @SerializedName("conversation/typing-v2-count")
        val typingCount: List<ConversationData> =
            listOf(ConversationData(conversationId = conversationId, messageIds = messageIds ?: emptyList()))

        @SerializedName("online/users")
        val onlineUsers: List<ConversationData> =
            listOf(ConversationData(conversationId = conversationId))

        @SerializedName("online/users-count")
        val onlineViewingUsers: List<ConversationData> =
            listOf(ConversationData(conversationId = conversationId))

        @SerializedName("conversation/new-messages")
        val newMessages: List<ConversationData> =
            listOf(ConversationData(conversationId = conversationId))

        @SerializedName("conversation/updated-messages")
        val updatedMessages: List<ConversationData> =
            listOf(ConversationData(conversationId = conversationId))

        @SerializedName("conversation/deleted-messages")
        val deletedMessages: List<ConversationData> =
            listOf(ConversationData(conversationId = conversationId, messageIds = messageIds ?: emptyList()))

        @SerializedName("conversation/typing-v2-users")
        val typingUsers: List<ConversationData> =
            listOf(ConversationData(conversationId = conversationId, messageIds = messageIds ?: emptyList()))
    }
}
