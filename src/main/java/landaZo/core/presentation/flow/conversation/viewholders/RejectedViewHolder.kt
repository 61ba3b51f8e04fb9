/*
 * Removed-comment row that shows the rejected-message text; bindMessage is the only part it
 * supplies to BaseRemovedViewHolder.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import landaZo.core.R
import landaZo.core.databinding.LandazoCoreItemCommentHiddenBinding

internal class RejectedViewHolder(
    binding: LandazoCoreItemCommentHiddenBinding,
    fields: BaseIndentViewHolder.Fields
) : BaseRemovedViewHolder(binding, fields) {
    override fun bindMessage() {
        tvCauseRemoval.setText(R.string.landazo_core_this_message_was_rejected)
    }
}
