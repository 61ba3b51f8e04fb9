/*
 * Routes comment operations between one remote data source and two local caches of the same type:
 * a main conversation cache and a thread cache, picked per call by the isThread flag through
 * getCurrentDataSource. Most methods take a postId and turn it into a conversation id with
 * sharedPreferencesProvider before touching a cache. Calls that create, edit, share, sign, mention
 * or send typing state go only to the server. Mixed calls differ in order: ranking and reporting
 * change the cache before the server call, while delete and mute change it only after the server
 * call returns.
 */
package landaZo.core.data.repository

import androidx.lifecycle.LiveData
import javax.inject.Inject
import landaZo.core.data.cache.service.CommentLocalDataSource
import landaZo.core.data.dataenum.Operations
import landaZo.core.data.remote.datasource.CommentRemoteDataSource
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.remote.model.OWConversationSortSettings
import landaZo.core.data.remote.model.RankInfo
import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.data.remote.model.requests.CloudinaryLoginRequest
import landaZo.core.data.remote.model.requests.CreateCommentRequest
import landaZo.core.data.remote.model.requests.EditCommentRequest
import landaZo.core.data.remote.model.requests.MuteUserRequest
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.data.remote.model.requests.TypingCommentRequest
import landaZo.core.data.remote.model.responses.ReportCommentResponse
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.RealTimeAvailability
import landaZo.core.domain.model.RealtimeData
import landaZo.core.domain.model.UserMention
import landaZo.core.sample.data.repositories.BaseRepository
import landaZo.core.utils.logger.OWLogger
import landaZo.core.view.typingview.OWLiveIndicatorType

/**
 * Both CommentLocalDataSource parameters share a type, so only their position tells them apart;
 * getCurrentDataSource returns commentThreadLocalDataSource when isThread is true and
 * commentLocalDataSource otherwise.
 */
internal class CommentRepository @Inject constructor(
    private val commentRemoteDataSource: CommentRemoteDataSource,
    private val commentLocalDataSource: CommentLocalDataSource,
    private val commentThreadLocalDataSource: CommentLocalDataSource,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : BaseRepository() {

    /**
     * The postId is resolved to a conversation id once, at call time, so the returned LiveData
     * stays tied to the id stored then.
     */
    fun observeLocalConversation(
        postId: String,
        isThread: Boolean
    ): LiveData<Conversation?> = getCurrentDataSource(isThread).observeConversation(
        sharedPreferencesProvider.getConversationId(postId)
    )

    /**
     * Takes a conversation id directly and reads only the main cache; the tab id and sort option
     * are bundled into one OWConversationSortSettings, so each filter and sort pair can report its
     * own count.
     */
    fun observeConversationCount(
        conversationId: String,
        filterTabId: String,
        sortOption: OWConversationSortOption
    ): LiveData<Int> =
        commentLocalDataSource.observeConversationCount(
            conversationId = conversationId,
            sortSettings = OWConversationSortSettings(filterTabId, sortOption)
        )

    /**
     * Main cache only; there is no thread variant of the live indicator.
     */
    fun observeLiveIndicatorType(postId: String): LiveData<OWLiveIndicatorType> =
        commentLocalDataSource.observeLiveIndicatorType(sharedPreferencesProvider.getConversationId(postId))

    suspend fun updateCommentsData(
        conversation: Conversation,
        sortSettings: OWConversationSortSettings,
        isThread: Boolean
    ) {
        // The reported set is loaded from preferences and pushed into the chosen cache before the
        // conversation is written, so the cache already holds it when updateCommentsData runs.
        getCurrentDataSource(
            isThread
        ).apply {
            setReportedComments(sharedPreferencesProvider.getReportedComments())
            updateCommentsData(conversation, sortSettings)
        }
    }

    /**
     * Always the main cache, whatever view is showing.
     */
    suspend fun markCommentsAsNewAndUpdate(
        conversation: Conversation,
        sortSettings: OWConversationSortSettings
    ) = commentLocalDataSource.markCommentsAsNewAndUpdate(conversation, sortSettings)

    /**
     * run makes the unqualified call target the main cache, then the thread cache gets the same
     * conversation's realtime comments; the expression returns the result of the thread call.
     */
    suspend fun addNewCommentsLocally(postId: String) = commentLocalDataSource.run {
        addNewRealtimeCommentsLocally(sharedPreferencesProvider.getConversationId(postId))
        commentThreadLocalDataSource.addNewRealtimeCommentsLocally(sharedPreferencesProvider.getConversationId(postId))
    }

    /**
     * Main cache only.
     */
    suspend fun markCommentsAsViewed(postId: String, commentId: String) =
        commentLocalDataSource.markCommentsAsViewed(
            sharedPreferencesProvider.getConversationId(postId),
            commentId
        )

    suspend fun updateRepliesData(conversation: Conversation, isThread: Boolean) =
        getCurrentDataSource(isThread).updateRepliesData(conversation)

    suspend fun createComment(postId: String, createCommentRequest: CreateCommentRequest): Comment =
        commentRemoteDataSource.createComment(postId, createCommentRequest)

    /**
     * Reads the "status" entry of the returned map; the nullable cast lets a missing key pass null
     * to getCommentStatus, while a non-String value throws ClassCastException.
     */
    suspend fun getCommentStatus(postId: String, commentId: String) =
        commentRemoteDataSource.commentStatus(postId, commentId).let {
            CommentStatus.getCommentStatus(it["status"] as String?)
        }

    /**
     * Takes a conversation id rather than a postId, so no preferences lookup happens here.
     */
    suspend fun getCommentLocally(conversationID: String, commentId: String): Comment? =
        commentLocalDataSource.getComment(conversationID, commentId)

    /**
     * Only the reference field of the response is returned.
     */
    suspend fun getShareLink(postId: String, commentActionRequest: ActionCommentRequest): String =
        commentRemoteDataSource.getShareLink(postId, commentActionRequest).reference

    suspend fun rankComment(
        postId: String,
        rankCommentRequest: RankCommentRequest,
        isThread: Boolean
    ): RankInfo {
        // The local rank is updated before the network call, and any Throwable from that step is
        // logged and swallowed so the remote rank still runs; errors from the remote call are not
        // caught here.
        try {
            getCurrentDataSource(isThread).updateRank(
                sharedPreferencesProvider.getConversationId(postId),
                rankCommentRequest
            )
        } catch (exception: Throwable) {
            OWLogger.e("error: ${exception.message}", exception)
        }
        return commentRemoteDataSource.rankComment(postId, rankCommentRequest).rankInfo
    }

    suspend fun reportComment(
        postId: String,
        commentActionRequest: ActionCommentRequest,
        isThread: Boolean
    ): ReportCommentResponse {
        // The local report happens first and, unlike rankComment, is not wrapped in try, so a
        // local failure ends the method before the server is contacted.
        getCurrentDataSource(isThread).reportComment(
            sharedPreferencesProvider.getConversationId(postId),
            commentActionRequest.messageId, sharedPreferencesProvider
        )
        return commentRemoteDataSource.reportComment(postId, commentActionRequest)
    }

    /**
     * Takes the reported map from the caller instead of reading it from preferences as
     * updateCommentsData does.
     */
    suspend fun setReportedComments(
        reportedComments: HashMap<String, Boolean>,
        isThread: Boolean
    ) = getCurrentDataSource(isThread).setReportedComments(reportedComments)

    suspend fun deleteComment(
        postId: String,
        commentActionRequest: ActionCommentRequest,
        isThread: Boolean
    ) {
        // The local delete sits inside let on the remote result, so it runs only after the server
        // call returns; an exception from the server skips it.
        commentRemoteDataSource.deleteComment(postId, commentActionRequest).let {
            getCurrentDataSource(isThread).deleteComment(
                sharedPreferencesProvider.getConversationId(postId),
                commentActionRequest.messageId
            )
        }
    }

    suspend fun muteComment(
        postId: String,
        muteUserRequest: MuteUserRequest,
        isThread: Boolean
    ) {
        // Same ordering as deleteComment: the user is muted in the cache, by userId, only once the
        // remote mute call has returned.
        commentRemoteDataSource.muteUser(postId, muteUserRequest).let {
            getCurrentDataSource(isThread).muteUser(
                sharedPreferencesProvider.getConversationId(postId),
                muteUserRequest.userId
            )
        }
    }

    /**
     * Server-only; the cache keeps the old text until updateCommentLocally is called.
     */
    suspend fun editComment(postId: String, editCommentRequest: EditCommentRequest): Comment =
        commentRemoteDataSource.editComment(postId, editCommentRequest)

    /**
     * Paired with showHiddenReplies, which takes the same conversation id and comment to undo the
     * hiding.
     */
    suspend fun hideCommentAndReplies(
        postId: String,
        comment: Comment,
        isThread: Boolean
    ) = getCurrentDataSource(isThread).hideCommentAndReplies(
        sharedPreferencesProvider.getConversationId(postId),
        comment
    )

    suspend fun showHiddenReplies(
        postId: String,
        comment: Comment,
        isThread: Boolean
    ) = getCurrentDataSource(isThread).showHiddenReplies(
        sharedPreferencesProvider.getConversationId(postId),
        comment
    )

    /**
     * Three steps on the same cache in order: refresh the author's user data, add one to the
     * message count, then insert the reply.
     */
    suspend fun addNewReplyLocally(postId: String, replyComment: Comment, isThread: Boolean) {
        getCurrentDataSource(isThread).run {
            updateCommentsUserData(
                sharedPreferencesProvider.getConversationId(postId),
                replyComment.commentUser
            )
            changeMessageCount(
                sharedPreferencesProvider.getConversationId(postId),
                Operations.PLUS
            )
            addNewReply(
                sharedPreferencesProvider.getConversationId(
                    postId
                ), replyComment
            )
        }
    }

    /**
     * Writes the new comment into the selected cache only; the server is not contacted.
     */
    suspend fun addNewCommentLocally(postId: String, comment: Comment, isThread: Boolean) =
        getCurrentDataSource(isThread).addNewCommentLocally(
            sharedPreferencesProvider.getConversationId(postId),
            comment
        )

    /**
     * Typically follows editComment so the cache reflects the server's edited comment.
     */
    suspend fun updateCommentLocally(postId: String, comment: Comment, isThread: Boolean) =
        getCurrentDataSource(isThread).updateCommentLocally(
            sharedPreferencesProvider.getConversationId(postId),
            comment
        )

    /**
     * Realtime data always goes to the main cache, never the thread cache.
     */
    suspend fun updateConversationInRealtime(
        postId: String,
        realtimeData: RealtimeData,
        availability: RealTimeAvailability
    ) {
        // Resolved once and shared by the three updates below: message counter, then live
        // indicator using availability, then cached comments.
        val conversationId = sharedPreferencesProvider.getConversationId(postId)
        commentLocalDataSource.updateConversationMessageCounter(
            conversationId,
            realtimeData
        )
        commentLocalDataSource.updateLiveIndicatorType(conversationId, realtimeData, availability)
        commentLocalDataSource.updateCachedComments(
            conversationId,
            realtimeData
        )
    }

    /**
     * Reads from the main cache only.
     */
    suspend fun getNewMessagesCounter(postId: String) =
        commentLocalDataSource.getNewMessagesCounter(
            sharedPreferencesProvider.getConversationId(postId)
        )

    /**
     * Server-only; nothing is cached.
     */
    suspend fun typingComment(postId: String, typingCommentRequest: TypingCommentRequest) =
        commentRemoteDataSource.typingComment(postId, typingCommentRequest)

    /**
     * Not suspend, so it runs on the caller's thread.
     */
    fun clearCachedComments(postId: String, isThread: Boolean) {
        getCurrentDataSource(isThread).clearConversationDataAndNotify(
            sharedPreferencesProvider.getConversationId(
                postId
            )
        )
    }

    /**
     * Takes a conversation id directly, unlike most methods here.
     */
    fun observerWasRemoved(conversationId: String, isThread: Boolean) {
        getCurrentDataSource(isThread).observerWasRemoved(conversationId)
    }

    fun clearNewMessages(postId: String, isThread: Boolean) = getCurrentDataSource(isThread)
        .clearNewMessages(sharedPreferencesProvider.getConversationId(postId))

    /**
     * Only the signature string of the response is returned.
     */
    suspend fun cloudinarySign(
        postId: String,
        cloudinarySignRequest: CloudinaryLoginRequest
    ): String = commentRemoteDataSource.cloudinarySign(postId, cloudinarySignRequest).signature

    /**
     * Searches the main cache by comment id alone, with no conversation id.
     */
    fun findComment(commentId: String) = commentLocalDataSource.findComment(commentId)

    /**
     * The query and count are passed to the server unchanged.
     */
    suspend fun getUserMentions(
        postId: String,
        query: String,
        count: Int
    ): List<UserMention> = commentRemoteDataSource.getUserMentions(postId, query, count)


    /**
     * For example, isThread = true gives commentThreadLocalDataSource, and false gives
     * commentLocalDataSource.
     */
    private fun getCurrentDataSource(isThread: Boolean): CommentLocalDataSource =
        if (isThread) commentThreadLocalDataSource else commentLocalDataSource


}
