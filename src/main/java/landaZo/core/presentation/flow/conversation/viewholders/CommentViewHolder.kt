/*
 * Binds a top-level comment row. The properties expose each view of the inflated comment binding
 * to the supertypes that declare them. bind runs the base binding first, then sets separator
 * visibility from the row's position and applies custom spacing. Subclasses call showText,
 * showImage or showLink from init, so their content block stays visible for the holder's whole
 * life.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import landaZo.common.conversation.OWConversationSpacing
import landaZo.common.conversation.OWConversationStyle
import landaZo.core.R
import landaZo.core.databinding.LandazoCoreDisabledOverlayBinding
import landaZo.core.databinding.LandazoCoreItemCommentBinding
import landaZo.core.databinding.LandazoCoreItemCommentFooterBinding
import landaZo.core.databinding.LandazoCoreItemCommentImageBinding
import landaZo.core.databinding.LandazoCoreItemCommentLinesBinding
import landaZo.core.databinding.LandazoCoreItemCommentModerationStatusBinding
import landaZo.core.databinding.LandazoCoreItemCommentTextBinding
import landaZo.core.databinding.LandazoCoreItemCommentUserBinding
import landaZo.core.databinding.LandazoCoreItemPreviewLinkBinding
import landaZo.core.databinding.LandazoCoreLayoutShowHideRepliesBinding
import landaZo.core.utils.toPx
import landaZo.core.utils.updateMargins
import landaZo.core.view.CommentLabel

internal open class CommentViewHolder(
    binding: LandazoCoreItemCommentBinding,
    fields: BaseViewHolder.Fields
) : BaseViewHolder(binding.root, fields),
    ImageContentHolder, LinkContentHolder, TextContentHolder {
    /**
     * Each override hands one view of this binding to the supertype property of the same name, so
     * code written against those types works with this layout.
     */
    override val labelView: CommentLabel = binding.landazoCoreCommentLabel
    override val disabledLayoutView: LandazoCoreDisabledOverlayBinding =
        binding.landazoCoreCommentDisabledView
    override val statusLayout: LandazoCoreItemCommentModerationStatusBinding =
        binding.landazoCoreStatus
    override val replyLines: LandazoCoreItemCommentLinesBinding = binding.replyLines
    override val replyLeaf: ImageView = binding.replyLeaf
    override val viewMoreReplies: LandazoCoreLayoutShowHideRepliesBinding =
        binding.landazoViewMoreReplies
    override val userInfoLayout: LandazoCoreItemCommentUserBinding =
        binding.landazoCoreUserInfo
    override val footerInfoLayout: LandazoCoreItemCommentFooterBinding =
        binding.landazoCoreCommentFooterInfo
    override val topSeparator: View = binding.landazoCoreCommentTopSeparator
    override val bottomSeparator: View = binding.landazoCoreCommentBottomSeparator
    override val textContentLayout: LandazoCoreItemCommentTextBinding =
        binding.landazoCoreTextContent
    override val imageContentLayout: LandazoCoreItemCommentImageBinding =
        binding.landazoCoreImageContentLayout
    override val linkContentLayout: LandazoCoreItemPreviewLinkBinding =
        binding.landazoCorePreviewLinkContentLayout

    /**
     * Separator visibility and margins are set after super.bind, so these are the last values
     * written to those views in this pass.
     */
    override fun bind(args: BindArguments) {
        super.bind(args)
        // Positions 0 and 1 get no top separator; for example, position 1 is GONE and position 2
        // is VISIBLE.
        topSeparator.visibility = if (args.position > 1) View.VISIBLE else View.GONE
        // Shown only when the flag is set and this is the final adapter item; with 10 items that
        // means position 9 only.
        bottomSeparator.visibility =
            if (args.shouldShowBottomSeparatorOfLastComment && args.position == fields.getItemCount() - 1) View.VISIBLE else View.GONE
        setSpacing(args.isPreConversation)
    }

    /**
     * Link text takes fields.brandColor when it is set, and otherwise the brand color resource
     * resolved from this holder's context.
     */
    protected fun showText() {
        textContentLayout.root.visibility = View.VISIBLE
        textContentLayout.root.setLinkTextColor(
            fields.brandColor
                ?: ContextCompat.getColor(
                    context,
                    R.color.landazo_core_brand_color
                )
        )
    }

    protected fun showImage() {
        imageContentLayout.root.visibility = View.VISIBLE
    }

    protected fun showLink() {
        linkContentLayout.root.visibility = View.VISIBLE
    }

    /**
     * The gap is applied only outside pre-conversation, and only when both the style and its
     * spacing are Custom; any failed guard returns before the margins are touched.
     */
    private fun setSpacing(isPreConversation: Boolean) {
        if (isPreConversation) return
        val convStyle = fields.conversationOptions.conversationStyle
        if (convStyle !is OWConversationStyle.Custom) return
        val convSpacing = convStyle.spacing
        if (convSpacing !is OWConversationSpacing.Custom) return
        val betweenComments = convSpacing.betweenComments
        // The same pixel value becomes both the top and the bottom margin, so a conversion giving
        // 8 px leaves 8 px above and below the separator.
        val yDimension = betweenComments.toPx(topSeparator.context)
        topSeparator.updateMargins(top = yDimension, bottom = yDimension)
    }
}
