/*
 * Comment row that makes its link-preview block visible once, at construction; all other binding
 * comes from CommentViewHolder.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import landaZo.core.databinding.LandazoCoreItemCommentBinding

internal class LinkCommentViewHolder(
    binding: LandazoCoreItemCommentBinding,
    fields: BaseViewHolder.Fields
) : CommentViewHolder(binding, fields) {
    init {
        showLink()
    }
}
