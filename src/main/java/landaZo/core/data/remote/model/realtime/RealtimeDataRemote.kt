/*
 * Holds one realtime payload in which each property comes from a slash-separated JSON key and maps
 * string keys to lists of entries. New, updated and deleted messages all use CommentRemote lists.
 * Every property is nullable, so a payload without a given key leaves that property null.
 */
package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName

import landaZo.core.data.remote.model.CommentRemote

internal data class RealtimeDataRemote(
    @SerializedName("conversation/count-messages") val messagesCount: Map<String, List<RealtimeMessagesCount>>?,
    @SerializedName("conversation/typing-v2-count") val typingCount: Map<String, List<RealtimeTypingCount>>?,
    @SerializedName("online/users") val onlineUsers: Map<String, List<RealtimeUserRemote>>?,
    @SerializedName("online/users-count") val onlineViewingUsers: Map<String, List<RealtimeOnlineViewingUsersRemote>>?,
    @SerializedName("conversation/typing-v2-users") val typingUsers: Map<String, List<RealtimeTypingUserRemote>>?,
    @SerializedName("conversation/new-messages") val newMessages: Map<String, List<CommentRemote>>?,
    @SerializedName("conversation/updated-messages") val updatedMessages: Map<String, List<CommentRemote>>?,
    @SerializedName("conversation/deleted-messages") val deletedMessages: Map<String, List<CommentRemote>>?,
)
