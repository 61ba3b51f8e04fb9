/*
 * Wraps CommentCreationVM.onTypingCommentReceived as a two-argument function and passes the Unit
 * result and the Long-to-Future provider through unchanged.
 */
package landaZo.core.presentation.flow.comment

import java.util.concurrent.Future

/**
 * Handles the result of a typing-comment request.
 */
internal class TypingCommentReceivedHandler(
    private val receiver: CommentCreationVM,
) : (Unit, (Long) -> Future<*>) -> Unit {
    override fun invoke(
        unit: Unit,
        futureProvider: (Long) -> Future<*>,
    ) {
        receiver.onTypingCommentReceived(unit, futureProvider)
    }
}
