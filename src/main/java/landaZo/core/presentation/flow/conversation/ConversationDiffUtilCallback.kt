package landaZo.core.presentation.flow.conversation

import androidx.recyclerview.widget.DiffUtil
import landaZo.core.domain.viewmodels.CommentViewModeling

/**
 * Rows are the same comment when the ids match, and unchanged when the comment's content is equal.
 */
internal class ConversationDiffUtilCallback : DiffUtil.ItemCallback<CommentViewModeling>() {
    override fun areItemsTheSame(oldItem: CommentViewModeling, newItem: CommentViewModeling): Boolean =
        oldItem.outputs.comment.id == newItem.outputs.comment.id

    override fun areContentsTheSame(oldItem: CommentViewModeling, newItem: CommentViewModeling): Boolean =
        oldItem.outputs.comment.equalsContent(newItem.outputs.comment)
}
