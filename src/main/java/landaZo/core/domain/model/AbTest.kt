package landaZo.core.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The group the server put this user in for one A/B test.
 */
data class AbTestData(
    @SerializedName("test_name") val testName: String,
    @SerializedName("group") val group: String
)

/**
 * A test the config knows, with its version.
 */
data class AbTestVersionData(
    @SerializedName("test_name") val testName: String,
    @SerializedName("version") val version: String
)
