package landaZo.common.conversation.comment

/**
 * Receives comment creation request options
 */
interface OWAccessoryViewManager {
    /**
     * Each call carries one option; the sealed class lists every option that can be requested.
     */
    fun request(request: OWCommentCreationRequestOption)
}
