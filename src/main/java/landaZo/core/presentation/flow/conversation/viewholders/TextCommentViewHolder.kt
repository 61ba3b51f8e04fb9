/*
 * Comment row for plain text. Its init calls showText once, after the base constructor has run.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import landaZo.core.databinding.LandazoCoreItemCommentBinding

internal class TextCommentViewHolder(
    binding: LandazoCoreItemCommentBinding,
    fields: Fields,
) : CommentViewHolder(binding, fields) {
    init {
        showText()
    }
}
