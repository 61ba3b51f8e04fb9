/*
 * Maps request-info models between the landaZo.common.model layer and the remote types in this
 * package by copying fields that share a name. Each pair converts both ways symmetrically, except
 * the EditCommentInfo pair, where only the id crosses.
 */
package landaZo.core.data.remote.model

/**
 * Converts between common and remote CreateCommentInfo.
 */
internal fun CreateCommentInfo.toCommon(): landaZo.common.model.CreateCommentInfo = landaZo.common.model.CreateCommentInfo(
    articleTitle = this.articleTitle,
    articleImageUrl = this.articleImageUrl
)

/**
 * Only the article title and image URL are copied, since these are the only fields the two types
 * share.
 */
internal fun landaZo.common.model.CreateCommentInfo.toRemote() = CreateCommentInfo(
    articleTitle = this.articleTitle,
    articleImageUrl = this.articleImageUrl
)

/**
 * Converts between common and remote ReplyCommentInfo.
 */
internal fun ReplyCommentInfo.toCommon(): landaZo.common.model.ReplyCommentInfo = landaZo.common.model.ReplyCommentInfo(
    parentId = this.parentId,
    conversationId = this.conversationId,
    commentCreatorName = this.commentCreatorName,
    replyMessage = this.replyMessage,
    replyToId = this.replyToId,
    commentLevel = this.commentLevel)

/**
 * All six fields, including commentLevel, pass through unchanged because the names match on both
 * sides.
 */
internal fun landaZo.common.model.ReplyCommentInfo.toRemote() = ReplyCommentInfo(
    parentId = this.parentId,
    conversationId = this.conversationId,
    commentCreatorName = this.commentCreatorName,
    replyMessage = this.replyMessage,
    replyToId = this.replyToId,
    commentLevel = this.commentLevel)

/**
 * Converts between common and remote EditCommentInfo.
 */
internal fun EditCommentInfo.toCommon(): landaZo.common.model.EditCommentInfo = landaZo.common.model.EditCommentInfo(
    commentId = this.messageId
)

/**
 * The common model holds only commentId, so labels start as null and content as an empty list. A
 * remote value converted to common and back therefore loses its labels and content.
 */
internal fun landaZo.common.model.EditCommentInfo.toRemote() = EditCommentInfo(
    labels = null,
    content = listOf(),
    messageId = this.commentId
)

/**
 * Report reasons map both ways using only messageId and parentId.
 */
internal fun ReportReasonsInfo.toCommon(): landaZo.common.model.ReportReasonsInfo = landaZo.common.model.ReportReasonsInfo(
    messageId = this.messageId,
    parentId = this.parentId
)

internal fun landaZo.common.model.ReportReasonsInfo.toRemote() = ReportReasonsInfo(
    messageId = this.messageId,
    parentId = this.parentId
)
