/*
 * Bundles a comment with three flags and an optional anchor View.
 */
package landaZo.core.domain.model

import android.view.View

data class CommentMenuData(
    val comment: Comment,
    val isOwner: Boolean,
    val isShareable: Boolean,
    val isMutable: Boolean,
    val anchor: View? = null
)
