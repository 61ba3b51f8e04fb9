/*
 * Callback run when a comment menu closes, which forwards an OnCommentMenuActionClosed event for
 * that menu's comment to the fragment's view model inputs.
 */
package landaZo.core.presentation.flow.conversation.fragments

import landaZo.core.domain.model.CommentMenuData
import landaZo.core.presentation.flow.conversation.ConversationUIEvent

/**
 * Handles comment menu close action
 */
internal class CommentMenuClosedAction(
    private val fragment: ConversationFragment,
    private val commentData: CommentMenuData,
) : () -> Unit {
    override fun invoke() {
        // Only the comment is taken from the captured menu data; no other field of commentData is
        // sent.
        fragment.viewModel.inputs.onUIEvent(
            ConversationUIEvent.OnCommentMenuActionClosed(
                commentData.comment,
            ),
        )
    }
}
