/*
 * Holds a read-only flag and a conversation-empty flag as one value, compared by value.
 */
package landaZo.core.presentation.flow.model

internal data class ReadOnlyData(
    val isReadOnly: Boolean,
    val isConversationEmpty: Boolean
)
