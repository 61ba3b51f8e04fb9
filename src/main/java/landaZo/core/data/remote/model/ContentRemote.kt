/*
 * Gson model of one piece of comment content and the enum of its kinds. Every field but type
 * defaults to null, so a piece built in code sets only what its kind needs.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * One part of a comment: its type says which of the other fields are set.
 */
data class ContentRemote(
    @SerializedName("type")
    val type: ContentRemoteType?,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("imageId")
    val imageId: String? = null,
    @SerializedName("originalWidth")
    val originalWidth: Int? = null,
    @SerializedName("originalHeight")
    val originalHeight: Int? = null,
    @SerializedName("previewUrl")
    val previewUrl: String? = null,
    @SerializedName("originalUrl")
    val originalUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("userId")
    val userId: String? = null
)

/**
 * Gson uses the SerializedName strings such as preview-link, while the domain mapper converts by
 * constant name with valueOf, which throws for a name not listed here.
 */
enum class ContentRemoteType {
    @SerializedName("text")
    TEXT,
    @SerializedName("image")
    IMAGE,
    @SerializedName("animation")
    ANIMATION,
    @SerializedName("preview-link")
    PREVIEW_LINK,
    @SerializedName("user-mention")
    USER_MENTION,
    @SerializedName("video")
    VIDEO
}
