/*
 * Lists the UI events the floating comment-creation screen sends, as a sealed hierarchy so that a
 * when over them can be exhaustive. Events that carry data, such as edited text, a cursor position
 * or a view to theme, are data classes. Actions without data are data objects.
 */
package landaZo.core.presentation.flow.comment.floating

import android.content.Context
import android.text.Editable
import android.view.View

import landaZo.common.customui.CustomizableViewType
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.presentation.flow.LifecycleEvent

sealed class FloatingCommentCreationUIEvent {
    data class Lifecycle(
        val event: LifecycleEvent,
    ) : FloatingCommentCreationUIEvent()

    data class CustomizeView(
        val view: View,
        val type: CustomizableViewType,
        val isDarkMode: Boolean,
    ) : FloatingCommentCreationUIEvent()

    data class OnPostClicked(
        val activityContext: Context,
        val themeParams: LandaZoThemeParams,
        val isThread: Boolean,
    ) : FloatingCommentCreationUIEvent()

    /**
     * Holds the Editable itself, not a copied string, so any later edits to that object show
     * through this event.
     */
    data class AfterTextChanged(
        val inputText: Editable,
        val selectionEnd: Int,
    ) : FloatingCommentCreationUIEvent()

    data class OnTextSpanChanged(
        val inputText: Editable,
    ) : FloatingCommentCreationUIEvent()

    /**
     * Carries no data and only reports that adding a mention failed.
     */
    data object OnAddMentionFailed : FloatingCommentCreationUIEvent()

    data object OnCloseAction : FloatingCommentCreationUIEvent()

    data object OnProfileClicked : FloatingCommentCreationUIEvent()

    data object OnCommentInfoCloseClicked : FloatingCommentCreationUIEvent()

    data class OnMentionClicked(
        val inputText: Editable,
    ) : FloatingCommentCreationUIEvent()
}
