/*
 * Gson models of the ad setup the server returns: a success flag, optional geo and monetization
 * id, and a list of tags, each with optional strings and an optional size. All fields but success
 * are nullable, so keys the server leaves out read as null.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class AdConfigRemote(
    @SerializedName("geo")
    val geo: String?,
    @SerializedName("monetization_id")
    val monetizationId: String?,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("tags")
    val tags: List<AdTagRemote>?
)

internal data class AdTagRemote(
    @SerializedName("code")
    val code: String?,
    @SerializedName("component")
    val component: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("server")
    val server: String?,
    @SerializedName("size")
    val size: AdTagSizeRemote?,
    @SerializedName("type")
    val type: String?
)

/**
 * Width and height come as strings, so any numeric use needs parsing first.
 */
internal data class AdTagSizeRemote(
    @SerializedName("width")
    val width: String?,
    @SerializedName("height")
    val height: String?
)

/**
 * Day of week (lower-case English name) and hour of day, so the server can pick the tags.
 */
internal data class AdConfigRequest(
    @SerializedName("day")
    val day: String,
    @SerializedName("hour")
    val hour: Int
)
