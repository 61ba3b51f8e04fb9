/*
 * Binds a row for a removed comment in the conversation list. It reuses the reply indent from
 * BaseIndentViewHolder and leaves the removal message to subclasses through bindMessage. It also
 * wires show and hide replies controls that report back through the shared action listener. bind
 * is the single entry point and needs the comment's view model, list position and mode.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import android.view.View
import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.databinding.LandazoCoreItemCommentHiddenBinding
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.viewmodels.CommentViewModeling
import landaZo.core.view.ShowHideRepliesController

internal abstract class BaseRemovedViewHolder(
    binding: LandazoCoreItemCommentHiddenBinding,
    fields: BaseIndentViewHolder.Fields
) : BaseIndentViewHolder<BaseIndentViewHolder.Fields>(binding.root, fields) {
    override val replyLeaf = binding.replyLeaf
    override val replyLines = binding.replyLines
    private val viewCommentSeparator = binding.landazoCoreViewCommentSeparator
    protected val tvCauseRemoval = binding.landazoCoreCauseRemoval
    private val viewMoreReplies = binding.landazoViewMoreReplies

    /**
     * A null brandColor falls back to the brand color from resources.
     */
    internal data class BindArguments(
        val commentVM: CommentViewModeling,
        val position: Int,
        val isPreConversation: Boolean,
        val brandColor: Int? = null
    )

    fun bind(args: BindArguments) {
        val comment = args.commentVM.outputs.comment
        bindReplyIndent(comment)
        bindMessage()

        /**
         * Both callbacks wrap this bind's comment in a CommentsAction, so the listener learns
         * which thread to expand or collapse.
         */
        ShowHideRepliesController(
            viewMoreReplies.root,
            comment,
            args.isPreConversation,
            args.brandColor ?: defaultBrandColor,
            {
                val action = CommentsAction(
                    CommentsActionType.SHOW_MORE_REPLIES,
                    comment
                )
                onItemActionListener.invoke(action)
            },
            {
                val action = CommentsAction(
                    CommentsActionType.HIDE_REPLIES,
                    comment
                )
                onItemActionListener.invoke(action)
            }
        )

        /**
         * In the full conversation the separator is hidden on the first row and on any reply,
         * while in pre-conversation it always shows. Example: position 0 outside pre-conversation
         * gives GONE.
         */
        val shouldHideSeparator = !args.isPreConversation && (args.position < 1 ||
                args.commentVM.outputs.comment.parent != null)
        viewCommentSeparator.visibility =
            if (shouldHideSeparator) View.GONE else View.VISIBLE
    }

    /**
     * Subclasses fill in the removal message here; bind calls it after the indent is set and
     * before the replies control is built.
     */
    abstract fun bindMessage()
}
