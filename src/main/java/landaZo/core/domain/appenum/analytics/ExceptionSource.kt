/*
 * Error origin, serialized by Gson as "native" or "http".
 */
package landaZo.core.domain.appenum.analytics

import com.google.gson.annotations.SerializedName

enum class ExceptionSource {
    @SerializedName("native") NATIVE,
    @SerializedName("http") HTTP
}
