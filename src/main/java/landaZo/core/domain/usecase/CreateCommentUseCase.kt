/*
 * Creates a new comment or edits an existing one on the server, then fills the returned comment
 * with local fields, stores it locally and announces it. A display name is chosen from the
 * registration state, and a create or edit request is built from the content, labels and reply
 * metadata. The server result gets reply counts copied from any locally stored copy. Its
 * moderation status is then polled, it is saved as an update, reply or new comment, and
 * `CommentCreatedNotifier` is told last.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.options.ConversationOptions
import landaZo.core.Constants
import landaZo.core.data.remote.mapper.toRemote
import landaZo.core.data.remote.model.MetaData
import landaZo.core.data.remote.model.Reply
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.requests.CreateCommentRequest
import landaZo.core.data.remote.model.requests.EditCommentRequest
import landaZo.core.data.repository.CommentRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.CommentCreatedNotifier
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.appenum.UserRegistrationState
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.model.AdditionalCommentData
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.Content
import landaZo.core.domain.model.Rank
import landaZo.core.domain.model.User
import landaZo.core.domain.model.config.ConversationConfig
import landaZo.core.utils.logger.OWLogger

internal class CreateCommentUseCase @Inject constructor(
        private val commentRepository: CommentRepository,
        private val sharedPreferencesProvider: SharedPreferencesProvider,
        private val sendEventUseCase: SendEventUseCase
) : BaseUseCase<CreateCommentUseCase.InParams, Comment>() {

    override suspend fun execute(params: InParams): Comment {

        var userForServer = params.userData

        if (userForServer != null) {
            var displayName = userForServer.displayName

            // GUEST_CAN_POST switches to the stored nickname only if one is saved.
            // GUEST_CAN_POST_WITH_NICKNAME uses the passed nickname, or the user's own name if
            // that is null or empty. Every other state keeps the user's name.
            when (params.userRegistrationState) {
                UserRegistrationState.GUEST_CAN_POST -> if (sharedPreferencesProvider.getNickname().isNotEmpty()) displayName =
                        sharedPreferencesProvider.getNickname()
                UserRegistrationState.GUEST_CAN_POST_WITH_NICKNAME -> displayName =
                        if (params.nickname.isNullOrEmpty()) userForServer.displayName else params.nickname!!
                else -> {}
            }

            // The adjusted user is a copy, so `params.userData` keeps its original name.
            userForServer = userForServer.copy(displayName = displayName)
        }

        var createdComment: Comment
        val postId = params.postId
        val parentId = params.replyCommentInfo?.parentId
        val conversationId = params.replyCommentInfo?.conversationId
        val content = params.messageContent.toRemote()
        val metaData = getMetadataForRequest(userForServer, params.replyCommentInfo, params.appId)
        // No labels means no additional data in the request.
        val additionalData = params.labels?.run { AdditionalCommentData(params.labels) }

        // A null `messageId` means a new comment; otherwise the message with that id is edited.
        createdComment = if (params.messageId == null) commentRepository.createComment(postId,
                CreateCommentRequest(parentId, conversationId, content, metaData, additionalData)) else
            commentRepository.editComment(postId,
                    EditCommentRequest(parentId, conversationId, content, metaData, additionalData, params.messageId))

        // A local lookup needs the conversation id, so top-level comments without reply info never
        // get one.
        val commentFromDB = if (conversationId != null) commentRepository.getCommentLocally(conversationId, createdComment.id) else null

        params.replyCommentInfo?.parentId?.let {
            createdComment.rootComment = it
        }

        userForServer?.id?.let {
            createdComment.userId = it
        }

        // `parentId` prefers the direct reply target over the thread root, while `rootComment`
        // above always holds the root.
        createdComment.parentId = params.replyCommentInfo?.replyToId ?: params.replyCommentInfo?.parentId
        createdComment.writtenAt = (System.currentTimeMillis() / Constants.MILLIS_IN_ONE_SECOND).toDouble()
        // With no reply info the comment sits at depth 0.
        createdComment.depth = params.replyCommentInfo?.commentLevel ?: 0
        createdComment.rank = Rank(0, 0, 0)
        // Gives a non-null reply list, which the local copy below may replace.
        if (createdComment.repliesIds == null) createdComment.repliesIds = ArrayList()
        createdComment.parentUserName = params.replyCommentInfo?.commentCreatorName
        createdComment.commentUser = userForServer
        createdComment.labels = params.labels
        createdComment.edited = params.messageId != null
        // The server response is not relied on for reply counts, so an edited comment keeps the
        // counts and reply ids already stored.
        commentFromDB?.let {
            createdComment.repliesCount = it.repliesCount
            createdComment.totalRepliesCount = it.totalRepliesCount
            createdComment.repliesIds = it.repliesIds
        }
        // This suspends until polling ends, which is at most about 12 × 300 ms by default.
        createdComment.status = fetchCommentStatus(params, postId, createdComment.id)

        // An edit updates the stored comment; otherwise a reply or a new comment is added
        if (createdComment.edited) {
            sendEventUseCase.sendEvent(AnalyticsEventType.COMMENT_EDITED, SendEventUseCase.InParam(params.postId, createdComment.id, createdComment.parentId))
            // `messageId` is always non-null here, because `edited` is derived from it.
            params.messageId?.run { commentRepository.updateCommentLocally(params.postId, createdComment, params.isThread) }
        } else if (params.replyCommentInfo?.parentId != null) {
            commentRepository.addNewReplyLocally(params.postId, createdComment, params.isThread)
        } else {
            commentRepository.addNewCommentLocally(params.postId, createdComment, params.isThread)
        }

        // Listeners are notified after local storage, so the comment is already saved when they
        // react.
        CommentCreatedNotifier.notify(postId, createdComment)

        return createdComment
    }

    // Polls the comment status until it is no longer PROCESSING or the retries run out
    private suspend fun fetchCommentStatus(inParams: InParams, postId: String, commentId: String): CommentStatus {
        // Each attempt waits only after a PROCESSING answer. A failed call goes straight to the
        // next attempt, so failures use up retries without delay.
        val retryCount = inParams.conversationConfig?.statusFetchRetryCount ?: DEFAULT_RETRY_COUNT
        val retryInterval = inParams.conversationConfig?.statusFetchIntervalInMs ?: DEFAULT_FETCH_INTERVAL
        var status = CommentStatus.UNKNOWN
        repeat(retryCount) {
            try {
                val commentStatus = commentRepository.getCommentStatus(postId, commentId)
                status = commentStatus
                if (commentStatus != CommentStatus.PROCESSING) {
                    return commentStatus
                }
                delay(retryInterval)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                OWLogger.w("Get comment status failed", e)
            }
        }
        // Retries ran out: the last fetched status (still PROCESSING) or UNKNOWN if every call
        // failed.
        return status
    }

    private fun getMetadataForRequest(userForServer: User?, replyCommentInfo: ReplyCommentInfo?, appId: String): MetaData {
        val displayName = userForServer?.displayName
        val registered = userForServer?.registered

        // A display name goes in the metadata only when `registered` is explicitly false; a null
        // user or null flag sends none. A reply target is included only when `replyToId` exists.
        return MetaData((displayName?.takeIf { registered != null && !registered }),
                replyCommentInfo?.replyToId?.run { Reply(this) }, appId)
    }

    /**
     * `messageId` chooses between edit and create. `isThread` is passed through to every local
     * storage call.
     */
    class InParams(val postId: String,
                   val messageContent: Collection<Content>,
                   val userData: User?,
                   val nickname: String? = null,
                   val userRegistrationState: UserRegistrationState?,
                   val replyCommentInfo: ReplyCommentInfo? = null,
                   val labels: CommentLabels?, val messageId: String?, val appId: String,
                   val isThread: Boolean = false,
                   val conversationOptions: ConversationOptions,
                   val conversationConfig: ConversationConfig? = null)

    companion object {
        private const val DEFAULT_RETRY_COUNT = 12
        private const val DEFAULT_FETCH_INTERVAL = 300L
    }
}
