/*
 * Reply row that makes its link-preview block visible once, at construction, so every reply bound
 * to it keeps it.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import landaZo.core.databinding.LandazoCoreItemCommentBinding

internal class LinkReplyViewHolder(
    binding: LandazoCoreItemCommentBinding,
    fields: BaseViewHolder.Fields
) : ReplyViewHolder(binding, fields) {
    init {
        showLink()
    }

}
