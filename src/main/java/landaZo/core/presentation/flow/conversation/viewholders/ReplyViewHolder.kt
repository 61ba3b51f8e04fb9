/*
 * Renders a reply row. It reuses the comment binding and bind logic from its parent, then hides
 * both separators and shows a "replying to" label with the parent author's name.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import landaZo.core.R
import landaZo.core.databinding.LandazoCoreItemCommentBinding

internal open class ReplyViewHolder(binding: LandazoCoreItemCommentBinding,
                                    fields: Fields) : CommentViewHolder(binding, fields) {
    private val tvReply: TextView = binding.landazoCoreUserInfo.landazoCoreReply
    private val tvReplyDot: ImageView = binding.landazoCoreUserInfo.landazoCoreReplyDot

    /**
     * The parent bind runs first, so these reply settings are applied last and override any the
     * parent made to the separators or label.
     */
    override fun bind(args: BindArguments) {
        super.bind(args)

        bottomSeparator.isVisible = false
        topSeparator.isVisible = false

        val comment = args.commentVM.outputs.comment
        tvReply.isVisible = true
        tvReplyDot.isVisible = true
        tvReply.text =
            context.getString(R.string.landazo_core_replying_to, comment.parentUserName)
    }
}
