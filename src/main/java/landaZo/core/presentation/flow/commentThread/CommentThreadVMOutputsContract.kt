/*
 * Describes what the comment-thread screen reads from its view model: LiveData streams for
 * comments, user, refresh and error state, plain values for voting, theming and options, and
 * lookups derived from a comment or its menu data. Dialogs, share links, menus, URLs and the
 * highlight index arrive wrapped in LiveEvent, while the other streams carry values directly.
 */
package landaZo.core.presentation.flow.commentThread

import android.content.Context

import androidx.lifecycle.LiveData

import landaZo.common.options.ConversationOptions
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.CommentMenuData
import landaZo.core.domain.model.ConversationDialogData
import landaZo.core.domain.model.TranslationTextOverrides
import landaZo.core.domain.model.User
import landaZo.core.domain.viewmodels.CommentViewModeling
import landaZo.core.inerfaces.LandaZoErrorHandler
import landaZo.core.utils.LiveEvent
import landaZo.core.view.rankview.VotingData

internal interface CommentThreadVMOutputsContract {
    val commentsViewModeling: LiveData<List<CommentViewModeling>>
    val errorHandler: LandaZoErrorHandler
    val readOnly: LiveData<Boolean>
    val userLiveData: LiveData<User>
    val stopRefresh: LiveData<Unit>
    val votingData: VotingData
    val indexForHighlight: LiveData<LiveEvent<Int>>
    /**
     * Keyed by override entry; each value is the replacement text.
     */
    val translationTextOverrides: Map<TranslationTextOverrides, String>
    val brandColorLiveData: LiveData<Int>
    val disableOnlineDotIndicator: Boolean
    val showError: LiveData<Boolean>
    val showDialog: LiveData<LiveEvent<ConversationDialogData>>
    val shareLink: LiveData<LiveEvent<String>>
    val commentMenu: LiveData<LiveEvent<CommentMenuData>>
    val openUrlInCustomTab: LiveData<LiveEvent<String>>
    val conversationOptions: ConversationOptions

    /**
     * Nullable result, so callers must handle the case where no reply info is produced.
     */
    fun getReplyCommentInfo(comment: Comment, isReplyToReply: Boolean): ReplyCommentInfo?
    fun getCommentMenuActions(data: CommentMenuData, context: Context): Map<String, () -> Unit>
    fun getCommentLabelConfigForCommentLabels(commentLabels: CommentLabels): CommentLabelConfig?
}
