/*
 * Request body naming the comment being replied to, under the reply_to key.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class Reply(
    @SerializedName("reply_to")
    val replyToId: String
)
