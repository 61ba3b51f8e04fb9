/*
 * Plain-text reply row. Its init calls showText once, and its bind behaviour comes from
 * ReplyViewHolder.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import landaZo.core.databinding.LandazoCoreItemCommentBinding

internal class TextReplyViewHolder(
        binding: LandazoCoreItemCommentBinding,
        fields: Fields
) : ReplyViewHolder(binding, fields) {
    init {
        showText()
    }
}
