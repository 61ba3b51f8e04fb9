/*
 * Declares what the floating comment creation view model exposes for the view to observe. LiveData
 * streams carry styling, configuration, progress, the user, request errors, created or
 * auto-rejected comments, post button state and initial text content, and a StateFlow carries
 * mention suggestions.
 */
package landaZo.core.presentation.flow.comment.floating

import androidx.lifecycle.LiveData

import kotlinx.coroutines.flow.StateFlow

import landaZo.core.domain.appenum.UserRegistrationState
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Content
import landaZo.core.domain.model.User
import landaZo.core.presentation.flow.comment.mentions.UserMentionItem

internal interface FloatingCommentCreationVMOutputsContract {
    val brandColorLiveData: LiveData<Int>
    val configModelLiveData: LiveData<ConfigDataModel>
    val progressLiveData: LiveData<Boolean>
    val userLiveData: LiveData<User>
    val errorRequestFailedLiveData: LiveData<Int>
    val commentCreatedOrReplyLiveData: LiveData<Comment>
    val autoRejectedCommentLiveData: LiveData<Comment>
    val postButtonStateEnabledLiveData: LiveData<Boolean>
    /**
     * Both the user and the registration state may be null.
     */
    val userPostLiveData: LiveData<Pair<User?, UserRegistrationState?>>
    val initialTextData: LiveData<List<Content>>
    val mentionsFlow: StateFlow<List<UserMentionItem>>

    /**
     * Also declared on the inputs contract, so one implementation with this signature satisfies
     * both interfaces.
     */
    fun updatePostButtonStateIfNeeded(message: String)
}
