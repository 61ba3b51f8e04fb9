/*
 * Runs one signed image upload per call: a timestamp and public id are signed through
 * CloudinarySignUseCase, then sent with the image as a form post on the IO dispatcher. The width
 * and height from the JSON reply go to the success callback. One lazily built instance shares its
 * OkHttp client across uploads, and exceptions from any step are passed to onError rather than
 * thrown.
 */
package landaZo.core.utils

import com.google.gson.JsonParser
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import landaZo.core.Constants
import landaZo.core.data.remote.model.requests.CloudinaryLoginRequest
import landaZo.core.domain.usecase.CloudinarySignUseCase
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Uploads comment images to the image host: the comments API signs the upload, then the image
 * (a base64 data URI) is posted with that signature. The upload URL is [Constants.BASE_CLOUDINARY_URL]
 * unless the system property [UPLOAD_URL_PROPERTY] names another one.
 */
internal class CloudinaryFactory private constructor() {

    /**
     * callTimeout bounds the whole call, from connecting through reading the body, at
     * Constants.TIMEOUT seconds.
     */
    private val client = OkHttpClient.Builder()
        .callTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)
        .build()

    /**
     * Calls [onSuccess] with the stored image's width and height, or [onError].
     */
    suspend fun uploadToCloudinary(
        cloudinarySignUseCase: CloudinarySignUseCase,
        postId: String,
        publicId: String,
        base64Image: String,
        onSuccess: (width: Int, height: Int) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        try {
            // Whole seconds, since the division truncates; the same string is both signed and
            // posted, so both must use this one value.
            val timestamp = (System.currentTimeMillis() / Constants.MILLIS_IN_ONE_SECOND).toString()
            val signature = cloudinarySignUseCase.execute(
                CloudinarySignUseCase.InParams(postId, CloudinaryLoginRequest(timestamp, publicId))
            ) ?: throw IOException("The image upload was not signed")
            val body = FormBody.Builder()
                .add("file", base64Image)
                .add("public_id", publicId)
                .add("timestamp", timestamp)
                .add("signature", signature)
                .add("api_key", Constants.CLOUDINARY_API_KEY)
                .build()
            val request = Request.Builder().url(uploadUrl()).post(body).build()
            val (width, height) = withContext(Dispatchers.IO) {
                client.newCall(request).execute().use { response ->
                    val text = response.body?.string().orEmpty()
                    // The body is read before the status check so the failure message includes the
                    // server's reply.
                    if (!response.isSuccessful) throw IOException("Image upload failed: ${response.code} $text")
                    val json = JsonParser.parseString(text).asJsonObject
                    // A reply missing width or height throws here and ends in onError.
                    json.get("width").asInt to json.get("height").asInt
                }
            }
            onSuccess(width, height)
        } catch (e: Exception) {
            // Also catches exceptions thrown by onSuccess itself, so a failing success callback
            // reaches onError too.
            onError(e)
        }
    }

    companion object {
        const val UPLOAD_URL_PROPERTY = "landazo.cloudinary.url"

        private val sharedInstance by lazy { CloudinaryFactory() }

        fun getInstance(): CloudinaryFactory = sharedInstance

        private fun uploadUrl(): String = System.getProperty(UPLOAD_URL_PROPERTY) ?: Constants.BASE_CLOUDINARY_URL
    }
}
