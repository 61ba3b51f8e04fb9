/*
 * Defines the closed set of user and lifecycle events that the conversation screen hands on for
 * processing. Each variant carries only the data its handler needs. Because the class is sealed, a
 * `when` used as an expression over its variants must cover every case, so adding a variant stops
 * such code from compiling until the new case is handled.
 */
package landaZo.core.presentation.flow.conversation

import android.content.Context
import android.view.View
import landaZo.common.customui.CustomizableViewType
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.Comment
import landaZo.core.presentation.flow.LifecycleEvent
import landaZo.core.presentation.navigation.args.Arguments

internal sealed class ConversationUIEvent {

    data class CustomizeView(
        val view: View,
        val type: CustomizableViewType,
        val isDarkMode: Boolean
    ) : ConversationUIEvent()

    data class Lifecycle(val event: LifecycleEvent) : ConversationUIEvent()

    /**
     * Events with no payload are data objects, so each is a single instance and its generated
     * toString prints its own name.
     */
    data object OnBackClicked : ConversationUIEvent()

    /**
     * The sort option is nullable here, so handlers must accept a restore that has no saved
     * choice, unlike OnSortOptionChange.
     */
    data class OnSavedInstanceStateRestore(val sortOption: OWConversationSortOption?) :
        ConversationUIEvent()

    /**
     * The Context and theme params travel with the action, so the handler takes them from the
     * event rather than from stored state.
     */
    data class OnCommentAction(
        val context: Context,
        val commentsAction: CommentsAction,
        val themeParams: LandaZoThemeParams
    ) : ConversationUIEvent()

    data object OnRetryClicked : ConversationUIEvent()

    data class OnReplyClicked(val args: Arguments, val comment: Comment) : ConversationUIEvent()

    data class OnEditClicked(val args: Arguments, val comment: Comment) : ConversationUIEvent()

    /**
     * This carries the same tab type as OnFilterTabClicked, but the two remain separate variants
     * that a handler can treat differently.
     */
    data class OnSelectConversationFilterTab(val selectedTab: Tab.ConversationFilter) : ConversationUIEvent()

    data class OnFilterTabClicked(val selectedTab: Tab.ConversationFilter) : ConversationUIEvent()

    data object OnConversationScrollEnd : ConversationUIEvent()

    data object OnCommunityQuestionsClicked : ConversationUIEvent()

    data object OnFullAdCloseClicked : ConversationUIEvent()

    data object OnSortOptionsOpened : ConversationUIEvent()

    data object OnArticleHeaderClicked : ConversationUIEvent()

    data class OnSortOptionChange(val sortOption: OWConversationSortOption) : ConversationUIEvent()

    data class OnMyProfileClicked(val context: Context, val themeParams: LandaZoThemeParams) :
        ConversationUIEvent()

    data class RedirectToAddComment(val args: Arguments) : ConversationUIEvent()

    data object OnSwipeToRefresh : ConversationUIEvent()

    data object OnUploadNewMessagesEvent : ConversationUIEvent()

    data class OnCommentMenuActionClosed(val comment: Comment) : ConversationUIEvent()

    data class OnLoginRequired(val activityContext: Context, val themeParams: LandaZoThemeParams) :
        ConversationUIEvent()

    data class OnLoginPromptClicked(val context: Context, val themeParams: LandaZoThemeParams) :
        ConversationUIEvent()
}
