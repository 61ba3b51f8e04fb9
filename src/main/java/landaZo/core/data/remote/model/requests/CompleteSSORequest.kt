/*
 * Request body that sends one SSO code string under the key code_b.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

data class CompleteSSORequest(
    @SerializedName("code_b")
    val codeB: String
)
