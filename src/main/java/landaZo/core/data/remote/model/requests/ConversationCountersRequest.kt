/*
 * Request body that lists the conversation ids whose counters are requested.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

data class ConversationCountersRequest(
    @SerializedName("conversation_ids")
    val conversationIds: List<String>
)
