/*
 * Represents each lifecycle change and user action on the comment creation screen as one subtype
 * of a sealed class, so a handler can match on them exhaustively with a when expression. Subtypes
 * without data are data objects, while the rest carry what handling needs, such as text, views,
 * contexts or media.
 */
package landaZo.core.presentation.flow.comment

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.Editable
import android.view.View
import landaZo.common.customui.CustomizableViewType
import landaZo.common.gif.GiphyMedia
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.presentation.flow.LifecycleEvent

sealed class CommentCreationUIEvent {
    data class Lifecycle(val event: LifecycleEvent) : CommentCreationUIEvent()
    /**
     * Pairs the current Editable with the selection end offset at the moment the text changed.
     */
    data class AfterTextChanged(val inputText: Editable, val selectionEnd: Int) : CommentCreationUIEvent()
    data class OnBackPressed(val commentText: String) : CommentCreationUIEvent()
    data object OnCloseAction : CommentCreationUIEvent()
    data object OnArticleHeaderClicked : CommentCreationUIEvent()
    data object OpenGifClicked : CommentCreationUIEvent()
    /**
     * The nickname may be null, so a handler of this event must cope with a post made without one.
     */
    data class OnPostClicked(
        val nickname: String?,
        val activityContext: Context,
        val themeParams: LandaZoThemeParams,
        val isThread: Boolean
    ) : CommentCreationUIEvent()

    data class CustomizeView(
        val view: View,
        val type: CustomizableViewType,
        val isDarkMode: Boolean
    ) : CommentCreationUIEvent()

    data class OnLoginClicked(
        val activityContext: Context,
        val themeParams: LandaZoThemeParams
    ) : CommentCreationUIEvent()

    data class OnMentionClicked(val inputText: Editable) : CommentCreationUIEvent()
    data class OnTextSpanChanged(val inputText: Editable) : CommentCreationUIEvent()
    data object OnAddMentionFailed : CommentCreationUIEvent()
    data class ShowCameraNonNativeAlert(val activity: Activity) : CommentCreationUIEvent()
    data class OnImageSelected(val bitmap: Bitmap) : CommentCreationUIEvent()
    data class OnGifSelected(val media: GiphyMedia) : CommentCreationUIEvent()
    data object OnGifOrImageRemoved : CommentCreationUIEvent()
    /**
     * The label IDs are nullable, so null and an empty list are distinct values that a handler may
     * need to tell apart.
     */
    data class OnSelectedLabelsChanged(val labelIds: List<String>?) : CommentCreationUIEvent()
}
