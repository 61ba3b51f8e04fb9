/*
 * Binds a comment's first IMAGE content into the delegate's image view through
 * showCloudinaryImageContent. The image is shown at the fixed MINIMUM_HEIGHT, with a width scaled
 * from the content's original aspect ratio. Like the other decorators, it exposes the delegate's
 * text layout, or a lazily inflated detached one, as its TextContentHolder layout.
 */
package landaZo.core.presentation.flow.conversation.decorators

import android.view.LayoutInflater

import landaZo.core.databinding.LandazoCoreItemCommentTextBinding
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Content
import landaZo.core.presentation.flow.conversation.viewholders.BaseViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.ImageContentHolder
import landaZo.core.presentation.flow.conversation.viewholders.TextContentHolder
import landaZo.core.utils.showCloudinaryImageContent

internal class ImageContentDecorator(
    private val delegate: BaseViewHolder
) : ViewHolderDecorator(delegate), TextContentHolder {


    companion object {
        private const val MINIMUM_HEIGHT = 180
    }

    /**
     * Inflated only on first access and with no parent, so a delegate that lacks a text layout
     * still gives the interface a binding to return.
     */
    private val textContentLayoutDummy: LandazoCoreItemCommentTextBinding by lazy {
        LandazoCoreItemCommentTextBinding.inflate(LayoutInflater.from(itemView.context), null, false)
    }

    private val imageContentLayout = (delegate as ImageContentHolder).imageContentLayout.imageView

    override val textContentLayout: LandazoCoreItemCommentTextBinding
        get() = (delegate as? TextContentHolder)?.textContentLayout
                ?: textContentLayoutDummy

    override fun bind(args: BindArguments) {
        super.bind(args)
        bindImageContent(args.commentVM.outputs.comment)
    }

    private fun bindImageContent(comment: Comment) {
        val imageContent =
                comment.content.firstOrNull { it.type == ContentType.IMAGE } ?: return

        val imageWidth = getContentWidthForHeight(imageContent, MINIMUM_HEIGHT)
        context.showCloudinaryImageContent(imageContent.imageId,
            imageWidth,
            MINIMUM_HEIGHT,
            imageContentLayout
        )
    }

    /**
     * Keeps the original aspect ratio at the given height: an original of 1200 by 800 at height
     * 180 gives 180 * 1.5 = 270. Returns null when either original dimension is missing, and that
     * null width is passed on as is. A zero height makes the float division infinite, which toInt
     * turns into Int.MAX_VALUE.
     */
    private fun getContentWidthForHeight(
        content: Content,
        @Suppress("SameParameterValue") minHeight: Int
    ): Int? {
        return content.originalWidth?.toInt()?.let { width ->
            content.originalHeight?.toInt()?.let { height ->
                (minHeight * (width.toFloat() / height)).toInt()
            }
        }
    }
}
