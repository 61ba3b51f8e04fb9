/*
 * Gson request body for editing a comment, with each Kotlin property mapped to a snake_case JSON
 * key.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName
import landaZo.core.data.remote.model.ContentRemote
import landaZo.core.data.remote.model.MetaData
import landaZo.core.domain.model.AdditionalCommentData

/**
 * Only content, metadata, additionalData and messageId have no default, and additionalData must be
 * passed explicitly even when null.
 */
internal data class EditCommentRequest(
    @SerializedName("parent_id")
    val parentId: String? = null,
    @SerializedName("conversation_id")
    val conversationId: String? = null,
    @SerializedName("content")
    val content: List<ContentRemote>,
    @SerializedName("metadata")
    val metadata: MetaData,
    @SerializedName("additional_data")
    val additionalData: AdditionalCommentData?,
    @SerializedName("message_id")
    val messageId: String,
)
