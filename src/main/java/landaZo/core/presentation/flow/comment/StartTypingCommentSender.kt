package landaZo.core.presentation.flow.comment

/**
 * Sends the "user is typing" indicator.
 */
internal class StartTypingCommentSender(
    private val receiver: CommentCreationVM,
) : () -> Unit {
    override fun invoke() {
        // Holds the view model for as long as this function is referenced.
        receiver.sendTypingComment()
    }
}
