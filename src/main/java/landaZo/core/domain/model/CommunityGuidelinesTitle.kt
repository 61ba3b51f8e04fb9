/*
 * Holds the HTML string that Gson reads from the key value.
 */
package landaZo.core.domain.model

import com.google.gson.annotations.SerializedName

data class CommunityGuidelinesTitle(
    @SerializedName("value")
    val html: String
)
