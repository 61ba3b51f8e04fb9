/*
 * Draws the row that shows or hides a comment's replies. The holder gives its base class the
 * indent views from the show/hide layout. bind resolves a colour and passes the comment to a
 * ShowHideRepliesController. The controller's two callbacks turn clicks into SHOW_MORE_REPLIES or
 * HIDE_REPLIES actions, which go to the listener given to bind.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import landaZo.common.options.ConversationOptions
import landaZo.core.R
import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.databinding.LandazoCoreItemCommentLinesBinding
import landaZo.core.databinding.LandazoCoreLayoutShowHideRepliesBinding
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.viewmodels.CommentViewModeling
import landaZo.core.view.ShowHideRepliesController

internal class ShowMoreRepliesViewHolder(
        private val binding: LandazoCoreLayoutShowHideRepliesBinding,
        conversationOptions: ConversationOptions,
        commentsActionCallBack: (CommentsAction) -> Unit
) : BaseIndentViewHolder<BaseIndentViewHolder.Fields>(
        binding.root,
        BaseIndentViewHolder.Fields(
                conversationOptions,
                commentsActionCallBack
        )
) {

    /**
     * Resource colour, read once on first use. It is used only when bind receives no brand colour.
     */
    private val defaultBrandColorColor: Int by lazy {
        ContextCompat.getColor(
                context,
                R.color.landazo_core_brand_color
        )
    }

    /**
     * Indent views from this layout, supplied for the members the base class declares.
     */
    override val replyLines: LandazoCoreItemCommentLinesBinding
        get() = binding.replyLines

    override val replyLeaf: View
        get() = binding.replyLeaf

    /**
     * isPreConversation becomes the controller's isRepliesIgnoring flag. If the view model or its
     * comment is null, nothing is bound, so the row keeps whatever indent and controller it had
     * before.
     */
    fun bind(
            isPreConversation: Boolean,
            brandColor: Int?,
            commentVM: CommentViewModeling?,
            onItemActionListener: (CommentsAction) -> Unit
    ) {
        // A null brandColor falls back to the lazy default. Any passed value, even 0, is used as
        // given.
        val color: Int = brandColor ?: defaultBrandColorColor
        commentVM?.outputs?.comment?.let { comment ->
            bindReplyIndent(comment)

            // A new controller is built on every bind, and each action it sends carries
            // binding.root as its sender.
            ShowHideRepliesController(
                    view = binding.root,
                    comment = comment,
                    isRepliesIgnoring = isPreConversation,
                    brandColor = color,
                    showMoreReplies = {
                        onItemActionListener(
                                CommentsAction(
                                        commentsActionType = CommentsActionType.SHOW_MORE_REPLIES,
                                        comment = comment,
                                        sender = binding.root
                                )
                        )
                    },
                    hideReplies = {
                        onItemActionListener(
                                CommentsAction(
                                        commentsActionType = CommentsActionType.HIDE_REPLIES,
                                        comment = comment,
                                        sender = binding.root
                                )
                        )
                    },
                    isOneTimeLoading = false)
        }
    }
}
