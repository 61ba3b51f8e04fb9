/*
 * Request body that carries a single host URL string for Gson serialization.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

data class AsyncRequest(
    @SerializedName("host_url")
    val hostUrl: String
)
