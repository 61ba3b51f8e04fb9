/*
 * Describes an image content part for the ContentType interface, using camelCase JSON keys. The
 * type defaults to "image", and the original height and width default to null.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName
import landaZo.core.data.remote.model.requests.ContentType

internal class ImageContentType(
    @SerializedName("type")
    override val type: String = "image",
    @SerializedName("imageId")
    val imageId: String,
    // Optional parameters
    @SerializedName("originalHeight")
    val originalHeight: Int? = null,
    @SerializedName("originalWidth")
    val originalWidth: Int? = null
): ContentType
