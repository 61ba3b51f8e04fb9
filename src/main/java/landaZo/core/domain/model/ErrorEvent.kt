/*
 * Error reports for the analytics server, shaped for Gson: ErrorEvent's properties map to
 * snake_case JSON keys, its source to "native" or "http", and each payload is nullable.
 */
package landaZo.core.domain.model

import com.google.gson.annotations.SerializedName
import landaZo.core.domain.appenum.analytics.ExceptionSource

/**
 * Body of an error report posted to the analytics server.
 */
internal data class ErrorEvent(
    @SerializedName("platform") val platform: String,
    @SerializedName("exception_source") val exceptionSource: ExceptionSource,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("is_registered") val isRegistered: Boolean,
    @SerializedName("http_exception_payload") val httpExceptionPayload: HttpExceptionPayload?,
    @SerializedName("native_exception_payload") val nativeExceptionPayload: NativeExceptionPayload?
)

/**
 * Without SerializedName, Gson uses these property names themselves as the JSON keys.
 */
internal data class HttpExceptionPayload(
    val url: String,
    val requestBody: String,
    val response: String
)
