/*
 * Request body for acting on a comment by message id and parent id; report details and reasons
 * default to null, so they can be left out.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

data class ActionCommentRequest(
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("parent_id")
    val parentId: String,
    @SerializedName("report_metadata")
    val reportMetadata: ReportMetadata? = null,
    @SerializedName("reasons")
    val reasons: Reasons? = null
) {
    data class ReportMetadata(
        @SerializedName("user_description")
        val userDescription: String
    )

    /**
     * Main is required, while sub has a default, so callers may give only the main reason.
     */
    data class Reasons(
        @SerializedName("sub")
        val sub: String = "",
        @SerializedName("main")
        val main: String
    )
}
