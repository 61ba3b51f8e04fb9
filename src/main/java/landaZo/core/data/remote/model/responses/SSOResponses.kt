package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName
import landaZo.core.data.remote.model.UserRemote

/**
 * The first SSO step: codeA goes to the host's backend, which answers with codeB.
 */
data class StartSSORemote(
    @SerializedName("code_a")
    val codeA: String?,
    @SerializedName("user")
    val user: UserRemote?
)

data class CompleteSSORemote(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("user")
    val user: UserRemote
)
