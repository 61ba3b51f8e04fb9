/*
 * Adapts CommentCreationVM.typingError to a function type and forwards the throwable and the
 * Long-to-Future provider unchanged.
 */
package landaZo.core.presentation.flow.comment

import java.util.concurrent.Future

/**
 * Handles errors from sending the typing-comment indicator.
 */
internal class TypingErrorHandler(
    private val receiver: CommentCreationVM,
) : (Throwable, (Long) -> Future<*>) -> Unit {
    override fun invoke(
        throwable: Throwable,
        futureProvider: (Long) -> Future<*>,
    ) {
        receiver.typingError(throwable, futureProvider)
    }
}
