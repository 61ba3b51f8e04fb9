/*
 * Comment row with a link and text. Its init calls showLink and then showText once, at
 * construction.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import landaZo.core.databinding.LandazoCoreItemCommentBinding

internal class TextLinkCommentViewHolder(
        binding: LandazoCoreItemCommentBinding,
        fields: Fields
) : CommentViewHolder(binding, fields) {
    init {
        showLink()
        showText()
    }
}
