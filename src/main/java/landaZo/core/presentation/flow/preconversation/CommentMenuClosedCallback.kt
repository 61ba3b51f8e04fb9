/*
 * Runs when a comment's menu closes, sending OnCommentMenuActionClosed with the captured comment
 * to the fragment's view-model inputs.
 */
package landaZo.core.presentation.flow.preconversation

import landaZo.core.domain.model.CommentMenuData

internal class CommentMenuClosedCallback(
    private val fragment: PreConversationFragment,
    private val commentData: CommentMenuData
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.inputs.onUIEvent(
            PreConversationUIEvent
                .OnCommentMenuActionClosed(
                    commentData.comment
                )
        )
    }
}
