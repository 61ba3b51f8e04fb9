/*
 * Decorates a conversation view holder that shows animated content. After the base decorator
 * binds, it finds the comment's first ANIMATION content and passes its original URL to
 * showAnimationContent together with the delegate's image view. It also satisfies
 * TextContentHolder by forwarding to the delegate's text layout, or to a detached fallback when
 * the delegate has none.
 */
package landaZo.core.presentation.flow.conversation.decorators

import android.view.LayoutInflater

import landaZo.core.databinding.LandazoCoreItemCommentTextBinding
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.Content
import landaZo.core.presentation.flow.conversation.viewholders.BaseViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.ImageContentHolder
import landaZo.core.presentation.flow.conversation.viewholders.TextContentHolder
import landaZo.core.utils.showAnimationContent

internal class AnimationContentDecorator(
    private val delegate: BaseViewHolder
) : ViewHolderDecorator(delegate), TextContentHolder {

    private val textContentLayoutDummy: LandazoCoreItemCommentTextBinding by lazy {
        LandazoCoreItemCommentTextBinding.inflate(LayoutInflater.from(itemView.context), null, false)
    }

    /**
     * Resolved at construction, so a delegate that is not an ImageContentHolder throws
     * ClassCastException when the decorator is created.
     */
    private val imageContentLayout = (delegate as ImageContentHolder).imageContentLayout.imageView

    override val textContentLayout: LandazoCoreItemCommentTextBinding
        get() = (delegate as? TextContentHolder)?.textContentLayout
                ?: textContentLayoutDummy

    override fun bind(args: BindArguments) {
        super.bind(args)
        bindAnimationContent(args.commentVM.outputs.comment.content)
    }

    private fun bindAnimationContent(contents: List<Content>) {
        val animationContent =
                contents.firstOrNull { it.type == ContentType.ANIMATION }
        // With no ANIMATION content nothing is loaded, and the image view keeps whatever it showed
        // before.
        animationContent?.let {
            context.showAnimationContent(animationContent.originalUrl, imageContentLayout)
        }
    }
}
