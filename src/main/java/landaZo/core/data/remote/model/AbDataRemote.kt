package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The A/B test groups the server put the user in.
 */
internal data class AbDataRemote(
    @SerializedName("ab_data")
    val abData: List<AbTestDataRemote> = emptyList()
)

internal data class AbTestDataRemote(
    @SerializedName("test_name")
    val testName: String,
    @SerializedName("group")
    val group: String
)
