/*
 * Declares what the comment-creation view model exposes to its screen: mostly read-only LiveData
 * streams for user, config, progress, post-button, GIF and dialog state, one StateFlow of mention
 * suggestions, a few plain values and a camera-permission check. Input goes the other way, through
 * the inputs contract. The screen observes these streams but cannot write to them, except
 * giphyMediaLiveData, which is exposed as MutableLiveData.
 */
package landaZo.core.presentation.flow.comment

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlin.Pair
import kotlin.Unit

import kotlinx.coroutines.flow.StateFlow

import landaZo.common.gif.GiphyMedia
import landaZo.common.gif.GiphyRating
import landaZo.common.gif.SpotGiphyProvider
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.domain.appenum.UserRegistrationState
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabelsConfig
import landaZo.core.domain.model.Content
import landaZo.core.domain.model.ConversationDialogData
import landaZo.core.domain.model.User
import landaZo.core.domain.model.config.Config
import landaZo.core.presentation.flow.comment.mentions.UserMentionItem
import landaZo.core.utils.LiveEvent

internal interface CommentCreationVMOutputsContract {
    val configLiveData: LiveData<Config>
    val userLiveData: LiveData<User>
    val publisherNameLiveData: LiveData<String>
    val descriptionLiveData: LiveData<String>
    val initialTextData: LiveData<List<Content>>
    val articleHeaderData: LiveData<CreateCommentInfo?>
    val progressLiveData: LiveData<Boolean>
    val imageLoadingLiveData: LiveData<Boolean>
    val counterTextLiveData: LiveData<String>
    val shouldDisplayCounterTextLiveData: LiveData<Boolean>
    val postButtonStateEnabledLiveData: LiveData<Boolean>
    val subheaderVisibilityLiveData: LiveData<Boolean>
    val updatePostButtonTextLiveData: LiveData<String>
    val showLoginButtonLiveData: LiveData<Boolean>
    /**
     * Pairs the user with a registration state, and either half may be null, so observers must
     * handle each on its own.
     */
    val userPostLiveData: LiveData<Pair<User?, UserRegistrationState?>>
    val commentCreatedOrReplyLiveData: LiveData<Comment>
    val editCommentLiveData: LiveData<EditCommentInfo>
    val errorRequestFailedLiveData: LiveData<Int>
    val brandColorLiveData: LiveData<Int>
    val commentHintLiveData: LiveData<String>
    val autoRejectedCommentLiveData: LiveData<Comment>
    val articleReplyMessageLiveData: LiveData<String?>
    val giphyProviderLiveData: LiveData<SpotGiphyProvider>
    val maxCommentTextLengthLiveData: LiveData<Int>
    val articleHeaderVisibility: LiveData<Boolean>
    val gifButtonVisibility: LiveData<Boolean>
    val disableImageButtonLiveData: LiveData<Boolean>
    /**
     * Unlike most members here, nickname is a plain value read on demand, so no observer is told
     * when it changes.
     */
    val nickname: String
    val showNicknameLiveData: LiveData<Boolean>
    val showGiphyFragmentLiveData: LiveData<GiphyRating?>
    /**
     * Dialog data arrives wrapped in LiveEvent rather than bare, unlike most streams here.
     */
    val showDialogLiveData: LiveData<LiveEvent<ConversationDialogData>>
    /**
     * Typed as MutableLiveData, so any holder of this contract can set a chosen GIF or clear it
     * with null.
     */
    val giphyMediaLiveData: MutableLiveData<GiphyMedia?>
    /**
     * A StateFlow always holds a current value, so a new collector gets the latest mention list at
     * once.
     */
    val mentionsFlow: StateFlow<List<UserMentionItem>>
    val disableOnlineDotIndicatorLiveData: LiveData<Boolean>
    val hideKeyboardLiveData: LiveData<LiveEvent<Unit>>
    val commentLabelsConfigLiveData: LiveData<CommentLabelsConfig?>
    /**
     * A nullable plain list read on demand, beside the observable commentLabelsConfigLiveData.
     */
    val commentLabels: List<String>?
    fun isCameraPermissionGranted(activity: Activity): Boolean
}
