/*
 * Draws the vertical reply-thread lines to the left of a comment row in a RecyclerView list.
 * Subclasses supply the leaf view and the four-line binding through the abstract properties.
 * bindReplyIndent sets each line's visibility from the comment's ancestor chain, and
 * shouldShowParentCommentLine decides whether a thread continues below a given comment. Fields
 * bundles the conversation options with the listener that subclasses send user actions to.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import landaZo.common.options.ConversationOptions
import landaZo.core.R
import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.databinding.LandazoCoreItemCommentLinesBinding
import landaZo.core.domain.model.Comment
import landaZo.core.utils.FormatHelper
import landaZo.core.utils.gone

/**
 * Most indent lines ever drawn; a deeper reply is drawn with the indent of its nearest ancestor at
 * this depth.
 */
private const val MAX_REPLY_LINES = 4

internal abstract class BaseIndentViewHolder<F : BaseIndentViewHolder.Fields>(
    itemView: View,
    internal val fields: F
) : RecyclerView.ViewHolder(itemView) {
    val onItemActionListener = fields.onItemActionListener
    protected val context: Context = itemView.context
    open class Fields(
        val conversationOptions: ConversationOptions,
        val onItemActionListener: (CommentsAction) -> Unit
    )

    fun bindReplyIndent(originalComment: Comment) {
        // find close parent at level MAX_REPLY_LINES or less
        var repliedTo = originalComment
        /**
         * Example: a reply at depth 6 climbs two parents to reach depth 4. If the parent chain
         * ends first, the loop stops with depth still above 4, and all four lines are still set
         * below.
         */
        while (repliedTo.depth > MAX_REPLY_LINES) {
            repliedTo = repliedTo.parent ?: break
        }
        val depth = repliedTo.depth

        val shouldShow = depth >= 1
        replyLeaf.visibility = if (shouldShow) View.VISIBLE else View.GONE
        replyLines.root.visibility = if (shouldShow) View.VISIBLE else View.GONE

        /**
         * All lines are reset first because a recycled holder may still show lines from an
         * earlier, deeper comment.
         */
        replyLines.replyLine1.gone()
        replyLines.replyLine2.gone()
        replyLines.replyLine3.gone()
        replyLines.replyLine4.gone()

        if (!shouldShow) {
            return
        }

        val lastLineVisible = shouldShowParentCommentLine(repliedTo)

        /**
         * INVISIBLE rather than GONE keeps the column's width, so the lines after it stay aligned.
         */
        replyLines.replyLine1.visibility = if (lastLineVisible) View.VISIBLE else View.INVISIBLE

        if (depth < 2) {
            return
        }
        val parent = repliedTo.parent
        val parentLine1Visible = shouldShowParentCommentLine(parent)
        replyLines.replyLine1.visibility = if (parentLine1Visible) View.VISIBLE else View.INVISIBLE
        replyLines.replyLine2.visibility = if (lastLineVisible) View.VISIBLE else View.INVISIBLE

        if (depth < 3) {
            return
        }
        val parent2 = parent?.parent
        val parentLine2Visible = shouldShowParentCommentLine(parent2)
        replyLines.replyLine1.visibility = if (parentLine2Visible) View.VISIBLE else View.INVISIBLE
        replyLines.replyLine2.visibility = if (parentLine1Visible) View.VISIBLE else View.INVISIBLE
        replyLines.replyLine3.visibility = if (lastLineVisible) View.VISIBLE else View.INVISIBLE

        if (depth < 4) {
            return
        }
        val parent3 = parent2?.parent
        val parentLine3Visible = shouldShowParentCommentLine(parent3)
        replyLines.replyLine1.visibility = if (parentLine3Visible) View.VISIBLE else View.INVISIBLE
        replyLines.replyLine2.visibility = if (parentLine2Visible) View.VISIBLE else View.INVISIBLE
        replyLines.replyLine3.visibility = if (parentLine1Visible) View.VISIBLE else View.INVISIBLE
        replyLines.replyLine4.visibility = if (lastLineVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * True when a thread continues below this comment: the comment has a parent, and either it is
     * not the last id in the parent's repliesIds or the parent has fewer loaded replies than
     * repliesCount. A null comment, a view-more-replies row or a comment with no parent gives
     * false.
     */
    private fun shouldShowParentCommentLine(parentComment: Comment?): Boolean {
        if (parentComment == null) return false
        if (parentComment.isViewMoreRepliesType) return false

        val parentOfParentComment = parentComment.parent ?: return false
        val isCurrentLastChild = parentOfParentComment.repliesIds?.lastOrNull() == parentComment.id
        if (!isCurrentLastChild) return true
        val moreRepliesAvailable = parentOfParentComment.alreadyLoadedCommentRepliesSize < parentOfParentComment.repliesCount
        if (moreRepliesAvailable) return true

        return false
    }

    /**
     * Resolved on first access, so a bind that passes its own brand color never reads the
     * resource.
     */
    protected val defaultBrandColor by lazy {
        ContextCompat.getColor(
            context, R.color.landazo_core_brand_color
        )
    }

    protected val formatHelper = FormatHelper(context)

    /**
     * Subclasses provide these from their own layout binding; bindReplyIndent only toggles their
     * visibility.
     */
    internal abstract val replyLeaf: View
    internal abstract val replyLines: LandazoCoreItemCommentLinesBinding
}
