package landaZo.core.presentation.flow.comment.floating

import landaZo.common.conversation.comment.OWManipulateTextModel

/**
 * Passed to requestAccessoryView by its caller to receive requests to edit the comment text.
 */
internal interface OWCommentCreationRequestsCallback {

    /**
     * Allows to manipulate the text of the comment.
     */
    fun manipulateText(action: (OWManipulateTextModel) -> String)
}
