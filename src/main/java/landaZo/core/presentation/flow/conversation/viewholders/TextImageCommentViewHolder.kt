/*
 * Comment row with an image and text. Its init calls showImage and then showText, after the base
 * constructor finishes.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import landaZo.core.databinding.LandazoCoreItemCommentBinding

internal class TextImageCommentViewHolder(
        binding: LandazoCoreItemCommentBinding,
        fields: Fields
) : CommentViewHolder(binding, fields) {
    init {
        showImage()
        showText()
    }
}
