/*
 * Gson request body for reading a conversation, defaulting to offset 0,
 * Constants.COUNT_COMMENTS_ON_PAGE items and depth 2.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName
import landaZo.core.Constants
import landaZo.core.data.remote.model.OWConversationSortOption

/**
 * offset, count, depth and extractData lack SerializedName, so Gson writes them under their
 * property names, and sortBy has no default.
 */
internal data class ReadConversationRequest(
    val offset: Int = 0,
    val count: Int = Constants.COUNT_COMMENTS_ON_PAGE,
    @SerializedName("child_count")
    val childCount: Int? = null,
    @SerializedName("sort_by")
    val sortBy: OWConversationSortOption?,
    @SerializedName("parent_id")
    val parentId: String? = null,
    @SerializedName("message_id")
    val messageId: String? = null,
    @SerializedName("extract_data")
    val extractData: Boolean = false,
    val depth: Int = 2,
    @SerializedName("tab_id")
    val tabId: String? = null,
)
