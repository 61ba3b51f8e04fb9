/*
 * Holds reply and comment totals, read from the capitalized JSON keys Replies and Comments.
 */
package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName

internal data class RealtimeMessagesCount(
    @SerializedName(value = "Replies") val repliesCount: Int,
    @SerializedName(value = "Comments") val commentsCount: Int,
)
