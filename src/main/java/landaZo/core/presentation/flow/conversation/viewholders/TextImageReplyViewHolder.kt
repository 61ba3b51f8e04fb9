/*
 * Reply row with an image and text. It calls showImage and then showText at construction, and its
 * bind comes from ReplyViewHolder.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import landaZo.core.databinding.LandazoCoreItemCommentBinding

internal class TextImageReplyViewHolder(
    binding: LandazoCoreItemCommentBinding,
    fields: Fields,
) : ReplyViewHolder(binding, fields) {
    init {
        showImage()
        showText()
    }
}
