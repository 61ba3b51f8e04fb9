/*
 * Names each user action that is reported through the view-actions callback. The object cases
 * carry no data; the data-class cases carry the details of their action.
 */
package landaZo.common

import landaZo.common.model.CreateCommentInfo
import landaZo.common.model.EditCommentInfo
import landaZo.common.model.ReplyCommentInfo

sealed class SPViewActionCallbackType {
    data object ArticleHeaderPressed : SPViewActionCallbackType()
    data object CloseConversationPressed : SPViewActionCallbackType()
    data object CloseReportReasons : SPViewActionCallbackType()
    data object CommentCreationDismissed : SPViewActionCallbackType()
    data object CommunityQuestionsPressed : SPViewActionCallbackType()
    data object PostCommentPressed : SPViewActionCallbackType()
    data object SignUpToPostClicked : SPViewActionCallbackType()
    /**
     * The three comment actions each carry the info model for the comment being written, replied
     * to or edited.
     */
    data class WriteCommentPressed(val info: CreateCommentInfo) : SPViewActionCallbackType()
    data class WriteReplyPressed(val info: ReplyCommentInfo) : SPViewActionCallbackType()
    data class EditCommentPressed(val info: EditCommentInfo) : SPViewActionCallbackType()
    data class OpenPublisherProfile(val ssoPrimaryKey: String) : SPViewActionCallbackType()
    /**
     * Carries the ids of the reported comment and of its parent.
     */
    data class OpenReportReasons(val commentId: String, val parentId: String) : SPViewActionCallbackType()
}
