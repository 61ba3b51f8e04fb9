/*
 * Fills the delegate's link preview layout from the comment's first PREVIEW_LINK content. The
 * image goes through showPreviewLinkImage, and the title and domain go into their text views. A
 * tap anywhere on the layout reports a CLICK_ON_URL action, carrying the comment and the link's
 * url, to onItemActionListener. Access to the text layout uses the same fallback as the other
 * decorators.
 */
package landaZo.core.presentation.flow.conversation.decorators

import android.view.LayoutInflater

import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.databinding.LandazoCoreItemCommentTextBinding
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.Comment
import landaZo.core.presentation.flow.conversation.viewholders.BaseViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.LinkContentHolder
import landaZo.core.presentation.flow.conversation.viewholders.TextContentHolder
import landaZo.core.utils.showPreviewLinkImage

internal class PreviewLinkDecorator(
    private val delegate: BaseViewHolder
) : ViewHolderDecorator(delegate), TextContentHolder {


    private val textContentLayoutDummy: LandazoCoreItemCommentTextBinding by lazy {
        LandazoCoreItemCommentTextBinding.inflate(LayoutInflater.from(itemView.context), null, false)
    }

    /**
     * Cast at construction: a delegate that is not a LinkContentHolder throws ClassCastException
     * here, before the three child views below are read.
     */
    private val previewLinkLayout = (delegate as LinkContentHolder).linkContentLayout

    private val previewLinkImage = previewLinkLayout.landazoCorePreviewLinkImage

    private val previewLinkTitle = previewLinkLayout.landazoCorePreviewLinkText

    private val previewLinkDomain = previewLinkLayout.landazoCoreDomainName

    override val textContentLayout: LandazoCoreItemCommentTextBinding
        get() = (delegate as? TextContentHolder)?.textContentLayout
                ?: textContentLayoutDummy

    override fun bind(args: BindArguments) {
        super.bind(args)
        bindPreviewLinkContent(args.commentVM.outputs.comment)
    }

    private fun bindPreviewLinkContent(comment: Comment) {
        // Without preview content the method returns early, so the views and the click listener
        // keep their previous state.
        val previewLinkContent =
                comment.content.firstOrNull { it.type == ContentType.PREVIEW_LINK } ?: return

        context.showPreviewLinkImage(previewLinkContent.imageId, previewLinkImage)
        previewLinkTitle.text = previewLinkContent.title
        previewLinkDomain.text = previewLinkContent.domain

        // The listener captures this comment and url, and each bind replaces it, so a recycled
        // holder reports the comment it currently shows.
        previewLinkLayout.root.setOnClickListener {
            onItemActionListener.invoke(
                CommentsAction(
                    CommentsActionType.CLICK_ON_URL,
                    comment,
                    previewLinkContent.url
                )
            )
        }
    }
}
