/*
 * Immutable profile snapshot with counts and status flags; the private flag is backtick-quoted.
 */
package landaZo.core.domain.model

internal data class Profile(
    val name: String,
    val imageId: String,
    val postsCount: Int,
    val likesCount: Int,
    val score: Int,
    val followed: Boolean,
    val registered: Boolean,
    val `private`: Boolean,
    val online: Boolean
)
