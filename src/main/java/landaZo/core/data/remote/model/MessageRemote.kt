/*
 * Holds a message that Gson fills with its id, a type string and a list of content parts.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class MessageRemote(
        @SerializedName("id")
        val id: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("content")
        val content: List<ContentRemote>
)
