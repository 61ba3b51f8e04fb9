/*
 * Lists the vote styles, each tied by Gson to its lowercase JSON string.
 */
package landaZo.core.domain.model.config

import com.google.gson.annotations.SerializedName

internal enum class VoteType {
    @SerializedName("like")
    LIKE,
    @SerializedName("updown")
    UP_DOWN,
    @SerializedName("recommend")
    RECOMMEND,
    @SerializedName("heart")
    HEART
}
