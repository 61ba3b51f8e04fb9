/*
 * Declares what the pre-conversation view model exposes to its view. This covers LiveData for
 * comment view models, labels, visibility flags, style, community question and guidelines, web
 * pages to open and one-shot login requests. It also covers StateFlows for filter tabs and helpers
 * for sharing and editing comments. Most members are observable; the layout listener and the
 * show-more visibility are plain reads.
 */
package landaZo.core.presentation.flow.preconversation

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.StateFlow
import landaZo.common.SpotLayoutListener
import landaZo.common.conversation.OWCommunityGuidelinesStyle
import landaZo.common.preconversation.OWPreConversationStyle
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.viewmodels.CommentViewModeling
import landaZo.core.inerfaces.LandaZoErrorHandler
import landaZo.core.presentation.base.BaseConversationVMOutputsContract
import landaZo.core.utils.LiveEvent
import landaZo.core.view.onlineusersviewingcounter.OnlineViewingUsersCounterViewModeling

internal interface PreConversationVMOutputsContract : BaseConversationVMOutputsContract {
    val commentVMsLiveData: LiveData<List<CommentViewModeling>>
    val showWebViewLiveData: LiveData<String>
    val showCommentButtonTextLiveData: LiveData<PreConversationButtonLabel>
    val sayControlPlaceholderTextLiveData: LiveData<String>
    val showAddCommentLiveData: LiveData<Boolean>
    val preConversationStyleLiveData: LiveData<OWPreConversationStyle>
    val conversationLiveData: LiveData<Conversation?>
    val onlineViewingUsersViewModel: OnlineViewingUsersCounterViewModeling
    val errorHandler: LandaZoErrorHandler
    val showCommunityQuestionLiveData: LiveData<CommunityQuestionModel>
    val moreCommentsBtnVisibilityLiveData: LiveData<Boolean>
    val showCommunityGuidelinesLiveData: LiveData<OWCommunityGuidelinesStyle>
    val spotLayoutListener: SpotLayoutListener?
    val isShowMoreCommentsButtonVisible: Boolean
    val openWebLogoLiveData: LiveData<Boolean>
    /**
     * A function, not a value, because the answer depends on the login mode and the registration
     * state at the time of the call.
     */
    fun shouldStartLoginFlowOnShowMoreComments(): Boolean
    override val conversationFilterTabsState: StateFlow<List<Tab>>
    override val selectedConversationFilterTabState: StateFlow<Tab.ConversationFilter>
    fun getShareLink(comment: Comment)
    val createCommentInfo: CreateCommentInfo
    fun getEditCommentInfo(comment: Comment): EditCommentInfo
    /**
     * Each request is wrapped in a LiveEvent.
     */
    val startLoginFlowLiveData: LiveData<LiveEvent<Boolean>>
}
