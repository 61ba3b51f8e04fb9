package landaZo.core.presentation.flow.preconversation

import kotlin.jvm.internal.Lambda
import landaZo.core.data.cache.model.CommentsAction

/**
 * Bound function of arity 1 that calls handleCommentAction on the receiver.
 */
internal class CommentActionReference(private val receiver: Any) : Lambda<Unit>(1),
    (CommentsAction) -> Unit {
    override fun invoke(p0: CommentsAction) {
        (this.receiver as
            PreConversationFragment
        ).handleCommentAction(p0)
    }
}
