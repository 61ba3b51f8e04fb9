/*
 * Request body for an appeal: a message, the id of the message appealed, and a reason.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

data class AppealRequest(
    @SerializedName("message")
    val message: String,
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("reason")
    val reason: String
)
