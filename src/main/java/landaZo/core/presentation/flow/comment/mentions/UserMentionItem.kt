/*
 * Describes one user offered as a mention suggestion, with online status.
 */
package landaZo.core.presentation.flow.comment.mentions

internal data class UserMentionItem(
    val id: String,
    val displayName: String,
    val userName: String,
    val imageId: String,
    val isOnline: Boolean
)
