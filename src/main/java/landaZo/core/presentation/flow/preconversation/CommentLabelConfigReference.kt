package landaZo.core.presentation.flow.preconversation

import kotlin.jvm.internal.Lambda
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels

internal class CommentLabelConfigReference(private val receiver: Any) : Lambda<CommentLabelConfig?>(1),
    (CommentLabels) -> CommentLabelConfig? {
    override fun invoke(p0: CommentLabels): CommentLabelConfig? {
        // The receiver is cast on each call, so a receiver that is not
        // PreConversationVMOutputsContract fails only at invoke, not at construction.
        return (this.receiver as
            PreConversationVMOutputsContract
        ).getCommentLabelConfigForCommentLabels(p0)
    }
}
