/*
 * Gson response bodies for conversation reads: per-key counters, filter tab metadata, a comment
 * page and realtime updates. ReadConversationResponse wraps a ConversationRemote plus an optional
 * current user and extract data. The conversation holds the comments, a users map keyed by string,
 * the total message count, and the paging values hasNext and offset.
 */
package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName
import landaZo.common.model.ConversationCounters
import landaZo.core.data.remote.model.CommentRemote
import landaZo.core.data.remote.model.ExtractDataRemote
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.remote.model.UserRemote
import landaZo.core.data.remote.model.config.ConversationFilterTabMetadataRemote
import landaZo.core.data.remote.model.realtime.RealtimeDataRemote

/**
 * One ConversationCounters per string key, with an empty map as the declared default.
 */
internal data class ConversationCountersResponse(
    @SerializedName("counts")
    val counts: Map<String, ConversationCounters> = emptyMap()
)

internal data class ConversationFiltersTabMetadataResponse(
    @SerializedName("tabs")
    val tabs: List<ConversationFilterTabMetadataRemote> = emptyList()
)

/**
 * One page of a conversation: the comments (with their replies), the users they name and the
 * paging state.
 */
internal data class ReadConversationResponse(
    @SerializedName("conversation")
    val conversation: ConversationRemote,
    @SerializedName("user")
    val user: UserRemote? = null,
    @SerializedName("extract_data")
    val extractData: ExtractDataRemote? = null
)

/**
 * sortBy reads best, newest or oldest into OWConversationSortOption through its SerializedName
 * values; readOnly and the counts default to false and 0 when built in code.
 */
internal data class ConversationRemote(
    @SerializedName("conversation_id")
    val conversationId: String,
    @SerializedName("comments")
    val comments: List<CommentRemote> = emptyList(),
    @SerializedName("users")
    val users: Map<String, UserRemote> = emptyMap(),
    @SerializedName("messages_count")
    val messagesCount: Int = 0,
    @SerializedName("has_next")
    val hasNext: Boolean = false,
    @SerializedName("offset")
    val offset: Int = 0,
    @SerializedName("read_only")
    val readOnly: Boolean = false,
    @SerializedName("sort_by")
    val sortBy: OWConversationSortOption? = null
)

/**
 * What changed in a conversation since the given time, and when to ask again.
 */
internal data class RealtimeResponse(
    @SerializedName("data")
    val data: RealtimeDataRemote?,
    @SerializedName("timestamp")
    val timestamp: Long = 0,
    @SerializedName("next_fetch")
    val nextFetch: Long = 0
)
