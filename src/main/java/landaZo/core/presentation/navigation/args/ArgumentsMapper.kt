/*
 * Converts Arguments into the narrower argument types used by the comment-creation and
 * pre-conversation screens, carrying postId and conversationOptions into both.
 */
package landaZo.core.presentation.navigation.args

import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.presentation.flow.comment.CommentCreationArguments
import landaZo.core.presentation.flow.preconversation.PreConversationFragment

/**
 * A non-null createCommentInfo parameter wins, otherwise the stored one is kept; the user action
 * always comes from the parameter, never from userActionType.
 */
internal fun Arguments.toCommentCreationArgs(userAction: UserActionEventType, createCommentInfo: CreateCommentInfo? = null) =
    CommentCreationArguments(
        postId,
        conversationOptions,
        userAction,
        createCommentInfo = createCommentInfo ?: this.createCommentInfo,
        replyCommentInfo = replyCommentInfo,
        editCommentInfo = editCommentInfo
    )

internal fun Arguments.toPreConversationArgs() = PreConversationFragment.PreConversationArguments(
    postId,
    conversationOptions
)
