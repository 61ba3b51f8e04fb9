package landaZo.core.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Config of the badge shown next to subscribers' names: an icon (type and name, as comment label
 * icons) or an image URL.
 */
data class OWSubscriberBadgeConfiguration(
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val url: String? = null
)
