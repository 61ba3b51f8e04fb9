/*
 * Defines the closed set of user-interface events for the pre-conversation flow as a sealed class.
 * Each event is either a payload-free singleton or a data class carrying what a handler needs: a
 * comment, visibility flags, an Android context or theme parameters. Because the hierarchy is
 * sealed, a when expression over it can be exhaustive, and adding a subtype makes every such
 * expression handle it.
 */
package landaZo.core.presentation.flow.preconversation

import android.content.Context
import android.view.View
import landaZo.common.customui.CustomizableViewType
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.Comment
import landaZo.core.presentation.flow.LifecycleEvent

internal sealed class PreConversationUIEvent {

    data class OnReplyClicked(val comment: Comment) : PreConversationUIEvent()

    data object OnAdsVisible : PreConversationUIEvent()

    data object OnWebAdsVisible : PreConversationUIEvent()

    data object OnBlitzViewClicked : PreConversationUIEvent()

    data class OnCommentClicked(val comment: Comment) : PreConversationUIEvent()

    /**
     * Holds a Context, so keeping this event past the view's lifetime keeps that Context
     * reachable. The login and profile events below follow the same rule.
     */
    data class OnCommentAction(
        val context: Context,
        val commentsAction: CommentsAction,
        val themeParams: LandaZoThemeParams,
    ) : PreConversationUIEvent()

    data class OnMenuEditClicked(val comment: Comment) : PreConversationUIEvent()

    /**
     * Two flags let a handler tell the first appearance apart from later visibility changes, and
     * data class equality compares both.
     */
    data class OnViewVisibilityChanged(
        val isFirstTimeVisible: Boolean,
        val isVisible: Boolean,
    ) : PreConversationUIEvent()

    /**
     * The comment defaults to null, so a click on the container can be sent without a particular
     * comment.
     */
    data class OnCompactContainerClicked(
        val comment: Comment? = null,
    ) : PreConversationUIEvent()

    data class OnCommentMenuActionClosed(val comment: Comment) : PreConversationUIEvent()

    data object OnTermsClicked : PreConversationUIEvent()

    data object OnPrivacyClicked : PreConversationUIEvent()

    data object OnOpenWebBrandClicked : PreConversationUIEvent()

    data object OnRetryButtonClicked : PreConversationUIEvent()

    data object OnShowMoreBtnClicked : PreConversationUIEvent()

    data class OnShowMoreBtnVisibilityChanged(val isVisible: Boolean) : PreConversationUIEvent()

    data class Lifecycle(val event: LifecycleEvent) : PreConversationUIEvent()

    data class OnFilterTabClicked(val selectedTab: Tab.ConversationFilter) : PreConversationUIEvent()

    data object OnCommunityQuestionsClicked : PreConversationUIEvent()

    data class OnLoginPromptClicked(
        val context: Context,
        val themeParams: LandaZoThemeParams,
    ) : PreConversationUIEvent()

    data class OnMyProfileClicked(
        val context: Context,
        val themeParams: LandaZoThemeParams,
    ) : PreConversationUIEvent()

    data object RedirectToAddComment : PreConversationUIEvent()

    /**
     * Passes the view instance itself with its type and the dark-mode flag, so the handler works
     * on that exact view.
     */
    data class CustomizeView(
        val view: View,
        val type: CustomizableViewType,
        val isDarkMode: Boolean,
    ) : PreConversationUIEvent()
}
