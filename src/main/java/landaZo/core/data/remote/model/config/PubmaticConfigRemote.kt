/*
 * Carries the ad identifiers parsed from JSON; profileId is read as a number, the others as
 * strings.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName

data class PubmaticConfigRemote(
    @SerializedName("pub_id")
    val pubId: String,
    @SerializedName("ad_unit_id")
    val adUnitId: String,
    @SerializedName("profile_id")
    val profileId: Int,
)
