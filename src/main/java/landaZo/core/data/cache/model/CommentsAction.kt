/*
 * Immutable value pairing a comment with an action type, plus an optional payload and sender view.
 */
package landaZo.core.data.cache.model

import android.view.View
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal data class CommentsAction(
    val commentsActionType: CommentsActionType,
    val comment: Comment,
    val payload: Any? = null,
    val sender: View? = null
)
