/*
 * Holds embed metadata that Gson fills from snake_case JSON keys. It has a title, description,
 * type, service, url and thumbnail_url, plus an image_id and a pixel width and height.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class ExtractDataRemote(
        @SerializedName("description")
        val description: String,
        @SerializedName("height")
        val height: Int,
        @SerializedName("image_id")
        val imageId: String,
        @SerializedName("service")
        val service: String,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("width")
        val width: Int
)
