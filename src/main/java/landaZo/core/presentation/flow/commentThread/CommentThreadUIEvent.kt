/*
 * Defines the user actions and view events that the comment thread screen sends for handling, as a
 * sealed hierarchy so a when over them can cover every case.
 */
package landaZo.core.presentation.flow.commentThread

import android.content.Context
import android.view.View
import landaZo.common.customui.CustomizableViewType
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.model.Comment

internal sealed class CommentThreadUIEvent {
    data class CustomizeView(
        val view: View,
        val type: CustomizableViewType,
        val isDarkMode: Boolean,
    ) : CommentThreadUIEvent()

    data class HandleCommentAction(
        val context: Context,
        val commentsAction: CommentsAction,
        val themeParams: LandaZoThemeParams,
    ) : CommentThreadUIEvent()

    data class OnReplyClicked(val comment: Comment) : CommentThreadUIEvent()

    data class OnCommentMenuClosed(val comment: Comment) : CommentThreadUIEvent()

    /**
     * Data objects have no fields, so every refresh, retry or back event is equal to any other of
     * the same kind.
     */
    data object OnConversationRefresh : CommentThreadUIEvent()

    data object OnConversationRetry : CommentThreadUIEvent()

    data object OnBackClicked : CommentThreadUIEvent()
}
