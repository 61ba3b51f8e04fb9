package landaZo.common.conversation.comment

/**
 * Options that can be requested during comment creation
 */
sealed class OWCommentCreationRequestOption {

    /**
     * Modifies the user's input text through the given action.
     */
    data class ManipulateUserInputText(val action: (OWManipulateTextModel) -> String) : OWCommentCreationRequestOption()
}
