/*
 * Declares what a conversation view model exposes to its screen, on top of BaseVMOutputsContract.
 * Edits, dialogs, menus, share links, custom-tab URLs and activity closing arrive wrapped in
 * LiveEvent. State such as read-only mode, errors, banners and guidelines is plain LiveData, and
 * filter tabs are StateFlow. Menu actions, label config lookup, voting data and text overrides are
 * read synchronously.
 */
package landaZo.core.presentation.base

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import kotlinx.coroutines.flow.StateFlow

import landaZo.core.data.ads.ShowBannerModel
import landaZo.core.domain.appenum.ConversationErrorType
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.CommentMenuData
import landaZo.core.domain.model.ConversationDialogData
import landaZo.core.domain.model.ConversationModerationDialogData
import landaZo.core.domain.model.ExtractData
import landaZo.core.domain.model.RealTimeAvailability
import landaZo.core.domain.model.TranslationTextOverrides
import landaZo.core.domain.model.config.AdsWebViewData
import landaZo.core.presentation.flow.model.ReadOnlyData
import landaZo.core.utils.LiveEvent
import landaZo.core.view.rankview.VotingData
import landaZo.core.view.typingview.OWLiveIndicatorType

internal interface BaseConversationVMOutputsContract : BaseVMOutputsContract {

    /**
     * Takes a LifecycleOwner to observe with, so the screen has to call it once it has a lifecycle
     * to bind to.
     */
    fun observeLoginLiveData(lifecycleOwner: LifecycleOwner)

    val showEditFlow: LiveData<LiveEvent<Comment>>

    val finishConversationActivityLiveData: LiveData<LiveEvent<Unit>>

    val showDialog: LiveData<LiveEvent<ConversationDialogData>>

    val commentsMenuLiveData: LiveData<LiveEvent<CommentMenuData>>

    val commentModerationMenuLiveData: LiveData<LiveEvent<ConversationModerationDialogData>>

    /**
     * Computed on each call rather than observed, and it needs a Context along with the menu data.
     */
    fun getCommentMenuActions(context: Context, data: CommentMenuData): List<MenuAction>

    /**
     * May return null, in which case the caller has no label config to apply.
     */
    fun getCommentLabelConfigForCommentLabels(commentLabels: CommentLabels): CommentLabelConfig?

    val votingData: VotingData

    val shareLinkLiveData: LiveData<LiveEvent<String>>

    val translationTextOverrides: Map<TranslationTextOverrides, String>

    val readOnlyLiveData: LiveData<ReadOnlyData>

    val liveIndicatorTypeLiveData: LiveData<OWLiveIndicatorType>
    val conversationErrorLiveData: LiveData<ConversationErrorType>

    /**
     * Offered both as a current value and as LiveData, for readers that want a snapshot and for
     * observers that follow changes.
     */
    val disableOnlineDotIndicator: Boolean
    val disableOnlineDotIndicatorLiveData: LiveData<Boolean>

    val openUrlInCustomTabLiveData: LiveData<LiveEvent<String>>

    val communityQuestionLiveData: LiveData<String>

    val communityGuidelinesLiveData: LiveData<String>

    val extraPaddingViewStateLiveData: LiveData<Boolean>

    val showPreBannerLiveData: LiveData<ShowBannerModel>
    val showFullBannerLiveData: LiveData<ShowBannerModel>
    /**
     * The extract value is nullable, so observers may receive null.
     */
    val extractLiveData: LiveData<ExtractData?>
    val showPreWebViewAdsLiveData: LiveData<AdsWebViewData>

    val shouldDisplayLoginPromptLiveData: LiveData<Boolean>

    /**
     * As StateFlow, these always hold a current value, so a new collector gets the present tab
     * list and selection at once.
     */
    val conversationFilterTabsState: StateFlow<List<Tab>>
    val selectedConversationFilterTabState: StateFlow<Tab.ConversationFilter>

    val realTimeAvailability: LiveData<RealTimeAvailability>
}
