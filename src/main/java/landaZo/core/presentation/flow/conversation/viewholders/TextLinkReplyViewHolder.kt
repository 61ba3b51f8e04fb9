/*
 * Reply row with a link and text. It calls showLink and then showText at construction, and its
 * bind comes from ReplyViewHolder.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import landaZo.core.databinding.LandazoCoreItemCommentBinding

internal class TextLinkReplyViewHolder(
    binding: LandazoCoreItemCommentBinding,
    fields: Fields,
) : ReplyViewHolder(binding, fields) {
    init {
        showLink()
        showText()
    }
}
