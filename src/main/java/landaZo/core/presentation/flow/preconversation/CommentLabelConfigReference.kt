/*
 * Bound one-argument function reference that maps CommentLabels to a nullable CommentLabelConfig
 * through the outputs contract.
 */
package landaZo.core.presentation.flow.preconversation

import kotlin.jvm.internal.FunctionReferenceImpl
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels

/**
 * Arity 1, the method name and the JVM descriptor identify the target; the bound receiver is kept
 * for invoke.
 */
internal class CommentLabelConfigReference(boundReceiver: Any) : FunctionReferenceImpl(
    1,
    boundReceiver,
    PreConversationVMOutputsContract::class.java,
    "getCommentLabelConfigForCommentLabels",
    "getCommentLabelConfigForCommentLabels(LlandaZo/core/domain/model/CommentLabels;)LlandaZo/core/domain/model/CommentLabelConfig;",
    0
),
    (CommentLabels) -> Any? {
    /**
     * Returns the receiver's result, null included; a receiver that is not the outputs contract
     * throws on cast.
     */
    override fun invoke(commentLabels: CommentLabels): CommentLabelConfig? {
        return (this.receiver as
            PreConversationVMOutputsContract
        ).getCommentLabelConfigForCommentLabels(commentLabels)
    }
}
