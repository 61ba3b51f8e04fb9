package landaZo.core.presentation.flow.preconversation

import androidx.annotation.StringRes

/**
 * The label of the show-comments button: a string, formatted with the comment count when the count
 * is given (see ButtonLabelObserver).
 */
internal data class PreConversationButtonLabel(
    @StringRes val labelId: Int,
    val messagesCount: Int?
)
