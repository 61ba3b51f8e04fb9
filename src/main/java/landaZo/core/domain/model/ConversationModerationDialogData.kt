package landaZo.core.domain.model

import android.view.View
import landaZo.core.presentation.base.MenuAction

/**
 * A moderation menu: popup at [anchor], or a list dialog when it is null.
 */
data class ConversationModerationDialogData(
    val anchor: View?,
    val actions: List<MenuAction>
)
