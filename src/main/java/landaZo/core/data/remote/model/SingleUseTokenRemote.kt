/*
 * Response carrying a single-use token, which is null when the key is missing.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class SingleUseTokenRemote(
    @SerializedName("single_use_token")
    val singleUseToken: String?
)
