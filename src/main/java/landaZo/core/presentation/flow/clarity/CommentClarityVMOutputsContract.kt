/*
 * State flows the fragment collects: appeal state drives the appeal section, comment status the
 * toolbar and guidelines link.
 */
package landaZo.core.presentation.flow.clarity

import kotlinx.coroutines.flow.StateFlow

import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.presentation.flow.clarity.appeal.AppealStatus

internal interface CommentClarityVMOutputsContract {
    val appealStatusStateFlow: StateFlow<AppealStatus>
    val commentStatusStateFlow: StateFlow<CommentStatus>
}
