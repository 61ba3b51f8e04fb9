package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName
import landaZo.core.domain.model.AbTestVersionData

/**
 * The versions of the A/B tests running for the spot.
 */
internal data class AbTestVersionsRemote(
    @SerializedName("versions")
    val versions: List<AbTestVersionData>?
)
