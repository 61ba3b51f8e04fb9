package landaZo.core.domain.model

/**
 * An alert with a message, a positive button and optionally a title and a negative button.
 */
data class ConversationDialogData(
    val title: String? = null,
    val message: String,
    val positiveButtonText: String,
    val onPositiveButtonClick: () -> Unit = {},
    val negativeButtonText: String? = null,
    val onNegativeButtonClick: () -> Unit = {}
)
