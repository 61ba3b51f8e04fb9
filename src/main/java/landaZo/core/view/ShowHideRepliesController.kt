/*
 * Drives the show or hide replies row under a comment. On construction it binds the row, resets
 * the progress indicator and arrow, and then either shows a collapse-thread text, shows a
 * view-more-replies count or hides the row, based on the comment's reply counts, depth and hidden
 * state. A click then either calls hideReplies or shows the progress indicator and calls
 * showMoreReplies. When replies are ignored, the row is hidden and gets no click listener.
 */
package landaZo.core.view

import android.view.View
import kotlin.math.min
import landaZo.core.R
import landaZo.core.databinding.LandazoCoreLayoutShowHideRepliesBinding
import landaZo.core.domain.model.Comment

internal class ShowHideRepliesController(private val view: View,
                                         private val comment: Comment,
                                         private val isRepliesIgnoring: Boolean,
                                         private val brandColor: Int,
                                         val showMoreReplies: () -> Unit,
                                         val hideReplies: () -> Unit,
                                         private val isOneTimeLoading: Boolean = true) {

    private var _binding: LandazoCoreLayoutShowHideRepliesBinding? = null

    /**
     * Non-null once init has bound the view; every helper reads the row through this.
     */
    private val binding get() = _binding!!

    init {
        _binding = LandazoCoreLayoutShowHideRepliesBinding.bind(view)

        // Starting state before the branches below: row shown, progress hidden, arrow hidden, text
        // in the brand color.
        binding.isVisible = true
        binding.landazoCoreRepliesProgress.visibility = View.GONE
        binding.landazoCoreArrow.visibility = View.GONE
        binding.landazoCoreViewMoreReplies.visibility = View.VISIBLE
        binding.landazoCoreViewMoreReplies.setTextColor(brandColor)
        if (isRepliesIgnoring) {
            binding.isVisible = false
        } else {
            if (isOneTimeLoading) {
                // Collapse is offered only when replies exist, some are already loaded and they
                // are not hidden.
                if (comment.repliesCount > 0 && comment.alreadyLoadedCommentRepliesSize > 0 && !comment.areRepliesHidden()) {
                    // No collapse link for comments at depth 4 or deeper.
                    if (comment.depth >= 4) {
                        binding.isVisible = false
                    } else {
                        showCollapseText()
                    }
                } else if (comment.repliesCount > 0) {
                    showRepliesText()
                } else {
                    binding.isVisible = false
                }
            } else {
                // Without one-time loading, the row always offers more replies, even when the
                // reply count is zero.
                showRepliesText()
            }
            view.setOnClickListener { onClick() }
        }
    }

    private fun showCollapseText() {
        binding.landazoCoreViewMoreReplies.text = view.context.getString(R.string.landazo_core_view_more_collapse_thread)
        binding.landazoCoreArrow.visibility = View.VISIBLE
        binding.landazoCoreArrow.setImageResource(R.drawable.landazo_core_ic_arrow_hide)
    }

    private fun showRepliesText() {
        binding.landazoCoreViewMoreReplies.text = getViewMoreRepliesText(comment)
        binding.landazoCoreArrow.visibility = View.VISIBLE
        binding.landazoCoreArrow.setImageResource(R.drawable.landazo_core_ic_arrow_view)
    }

    private fun getViewMoreRepliesText(comment: Comment): String {
        //TODO: Remove code duplication

        val viewMoreRepliesText = when {
            comment.repliesCount == 1 -> view.context.getString(R.string.landazo_core_view_more_view_reply)
            comment.repliesCount > 5 -> view.context.getString(R.string.landazo_core_view_more_view_replies_of_total,
                (comment.repliesShownAmount + min(5, comment.repliesCount - comment.repliesShownAmount)).toString(),
                comment.repliesCount.toString())
            comment.repliesShownAmount == 0 -> {
                // A case where no replies have been shown on screen yet
                view.context.getString(R.string.landazo_core_view_more_view_replies, comment.repliesCount.toString())
            }
            else -> {
                // A case where at least the first replies have been shown
                val amountOfRepliesToShow = min(5, comment.repliesCount - comment.repliesShownAmount)
                val totalAmountOfShownReplies = (comment.repliesShownAmount + amountOfRepliesToShow).toString()
                view.context.getString(R.string.landazo_core_view_more_view_replies_of_total,
                    totalAmountOfShownReplies,
                    comment.repliesCount.toString())
            }
        }

        return viewMoreRepliesText
    }

    private fun onClick() {
        // Matches the choice made in init: when replies are showing in one-time mode, a click
        // collapses them; otherwise it loads more and swaps the arrow for the progress indicator.
        if (!comment.areRepliesHidden() && isOneTimeLoading) {
            hideReplies.invoke()
        } else {
            binding.landazoCoreRepliesProgress.changeProgressColorDynamically(brandColor)
            binding.landazoCoreRepliesProgress.visibility = View.VISIBLE
            binding.landazoCoreArrow.visibility = View.GONE
            showMoreReplies.invoke()
        }
    }
}
