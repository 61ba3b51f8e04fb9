/*
 * Profile feed items: the Post interface fixes their shared fields, and PostComment implements it
 * as a plain data class.
 */
package landaZo.core.domain.model

/**
 * An item of a user's profile feed.
 */
internal interface Post {
    val type: PostType
    val time: Double
    val comment: String
    val articleDescription: String?
    val articleImageUrl: String?
}

internal data class PostComment(
    override val type: PostType,
    override val time: Double,
    override val comment: String,
    override val articleDescription: String?,
    override val articleImageUrl: String?
) : Post
