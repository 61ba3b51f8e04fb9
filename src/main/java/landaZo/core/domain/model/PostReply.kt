/*
 * Post value that also carries the optional user name being replied to.
 */
package landaZo.core.domain.model

internal data class PostReply(
    override val type: PostType,
    override val time: Double,
    override val comment: String,
    override val articleDescription: String?,
    override val articleImageUrl: String?,
    val replyToUserName: String?
) : Post
