/*
 * Hidden-comment row for reported messages. It overrides only bindMessage, to set the
 * removal-cause text.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import landaZo.core.R
import landaZo.core.databinding.LandazoCoreItemCommentHiddenBinding

internal class ReportedViewHolder(
    binding: LandazoCoreItemCommentHiddenBinding,
    fields: BaseIndentViewHolder.Fields,
) : BaseRemovedViewHolder(binding, fields) {
    override fun bindMessage() {
        tvCauseRemoval.setText(R.string.landazo_core_this_message_was_reported)
    }
}
