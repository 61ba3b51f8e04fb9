/*
 * Inputs for the comment screens: the article for a new comment, the target of a reply, the
 * comment being edited, and the message being reported.
 */
package landaZo.common.model

data class CreateCommentInfo(
    val articleTitle: String?,
    val articleImageUrl: String?
)

data class ReplyCommentInfo(
    val parentId: String,
    val conversationId: String,
    val commentCreatorName: String,
    val replyMessage: String,
    val replyToId: String?,
    val commentLevel: Int
)

data class EditCommentInfo(
    val commentId: String
)

data class ReportReasonsInfo(
    val messageId: String,
    val parentId: String?
)
