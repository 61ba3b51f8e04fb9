/*
 * Bound one-argument function reference that forwards CommentsAction values to the fragment's
 * handleCommentAction.
 */
package landaZo.core.presentation.flow.preconversation

import kotlin.jvm.internal.FunctionReferenceImpl
import landaZo.core.data.cache.model.CommentsAction

internal class CommentActionReference(boundReceiver: Any) : FunctionReferenceImpl(
    1,
    boundReceiver,
    PreConversationFragment::class.java,
    "handleCommentAction",
    "handleCommentAction(LlandaZo/core/data/cache/model/CommentsAction;)V",
    0
),
    (CommentsAction) -> Any? {
    /**
     * The receiver must be a PreConversationFragment, or the cast throws ClassCastException.
     */
    override fun invoke(action: CommentsAction) {
        (this.receiver as
            PreConversationFragment
        ).handleCommentAction(action)
    }
}
