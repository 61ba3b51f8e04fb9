/*
 * A mentioned user's id, names, image id and online state.
 */
package landaZo.core.domain.model

data class UserMention(
    val id: String,
    val displayName: String?,
    val userName: String?,
    val imageId: String?,
    val isOnline: Boolean
)
