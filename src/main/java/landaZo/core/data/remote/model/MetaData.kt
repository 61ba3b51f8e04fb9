/*
 * Holds message metadata for Gson. display_name and reply_to may be null, but app_bundle_id is
 * required.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class MetaData(
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("reply_to")
    val replyTo: Reply? = null,
    @SerializedName("app_bundle_id")
    val appBundleId: String
)
