/*
 * Wraps an existing BaseViewHolder so that extra behaviour can be layered over it while keeping
 * its item view, fields and view bindings. The constructor passes the delegate's itemView and
 * fields to the base class, each binding property reuses the delegate's instance, and bind
 * forwards to the delegate.
 */
package landaZo.core.presentation.flow.conversation.decorators

import android.view.View
import landaZo.core.databinding.LandazoCoreDisabledOverlayBinding
import landaZo.core.databinding.LandazoCoreItemCommentFooterBinding
import landaZo.core.databinding.LandazoCoreItemCommentLinesBinding
import landaZo.core.databinding.LandazoCoreItemCommentModerationStatusBinding
import landaZo.core.databinding.LandazoCoreItemCommentUserBinding
import landaZo.core.databinding.LandazoCoreLayoutShowHideRepliesBinding
import landaZo.core.presentation.flow.conversation.viewholders.BaseViewHolder
import landaZo.core.view.CommentLabel

internal open class ViewHolderDecorator(
    private val delegate: BaseViewHolder
) : BaseViewHolder(delegate.itemView, delegate.fields) {

    /**
     * Each binding is read from the delegate once, when this holder is built, so this holder and
     * the delegate share the same view instances.
     */
    override val disabledLayoutView: LandazoCoreDisabledOverlayBinding = delegate.disabledLayoutView

    override val footerInfoLayout: LandazoCoreItemCommentFooterBinding = delegate.footerInfoLayout

    override val labelView: CommentLabel = delegate.labelView

    override val replyLeaf: View = delegate.replyLeaf

    override val replyLines: LandazoCoreItemCommentLinesBinding = delegate.replyLines

    override val statusLayout: LandazoCoreItemCommentModerationStatusBinding = delegate.statusLayout

    override val userInfoLayout: LandazoCoreItemCommentUserBinding = delegate.userInfoLayout

    override val viewMoreReplies: LandazoCoreLayoutShowHideRepliesBinding = delegate.viewMoreReplies

    override val bottomSeparator: View? = delegate.bottomSeparator

    override val topSeparator: View? = delegate.topSeparator

    /**
     * Because the class is open, a subclass can override bind, call super so the delegate binds
     * first, and then adjust the shared views.
     */
    override fun bind(args: BindArguments) {
        delegate.bind(args)
    }

}
