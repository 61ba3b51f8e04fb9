/*
 * Forwards comment actions for a post to CommentService, always passing the post id first, and
 * adapts the replies. Only createComment and editComment turn the reply into a domain Comment
 * through RemoteMapper.CommentMapper, and getUserMentions maps each suggestion through
 * RemoteMapper. The other methods return the service's response type unchanged, and muteUser and
 * typingComment discard it. Nothing here catches exceptions, so any exception thrown by a service
 * call reaches the caller. The class holds no state beyond the injected service.
 */
package landaZo.core.data.remote.datasource

import javax.inject.Inject

import landaZo.core.data.api.service.CommentService
import landaZo.core.data.remote.RemoteMapper
import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.data.remote.model.requests.CloudinaryLoginRequest
import landaZo.core.data.remote.model.requests.CreateCommentRequest
import landaZo.core.data.remote.model.requests.EditCommentRequest
import landaZo.core.data.remote.model.requests.MuteUserRequest
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.data.remote.model.requests.TypingCommentRequest
import landaZo.core.data.remote.model.responses.CloudinaryLoginResponse
import landaZo.core.data.remote.model.responses.DeleteCommentResponse
import landaZo.core.data.remote.model.responses.RankCommentResponse
import landaZo.core.data.remote.model.responses.ReportCommentResponse
import landaZo.core.data.remote.model.responses.ShareLinkResponse
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.UserMention

internal class CommentRemoteDataSource @Inject constructor(
    private val commentService: CommentService
) {
    /**
     * The service reply is mapped before it is returned, so callers get a domain Comment rather
     * than the remote model; editComment follows the same path.
     */
    suspend fun createComment(postId: String, createCommentRequest: CreateCommentRequest): Comment =
        RemoteMapper.CommentMapper.toDomain(commentService.createCommentAsync(postId, createCommentRequest))

    suspend fun getShareLink(postId: String, commentActionRequest: ActionCommentRequest): ShareLinkResponse =
        commentService.getShareLinkAsync(postId, commentActionRequest)

    suspend fun rankComment(postId: String, rankCommentRequest: RankCommentRequest): RankCommentResponse =
        commentService.rankCommentAsync(postId, rankCommentRequest)

    suspend fun reportComment(postId: String, commentActionRequest: ActionCommentRequest): ReportCommentResponse =
        commentService.reportCommentAsync(postId, commentActionRequest)

    suspend fun deleteComment(postId: String, commentActionRequest: ActionCommentRequest): DeleteCommentResponse =
        commentService.deleteCommentAsync(postId, commentActionRequest)

    /**
     * Returns Unit whatever the service replies, so a caller learns of a failure only through an
     * exception; typingComment behaves the same way.
     */
    suspend fun muteUser(postId: String, muteUserRequest: MuteUserRequest) {
        commentService.muteUserAsync(postId, muteUserRequest)
    }

    suspend fun typingComment(postId: String, commentCommentRequest: TypingCommentRequest) {
        commentService.typingCommentAsync(postId, commentCommentRequest)
    }

    suspend fun cloudinarySign(postId: String, cloudinarySignRequest: CloudinaryLoginRequest): CloudinaryLoginResponse =
        commentService.cloudinarySignAsync(postId, cloudinarySignRequest)

    suspend fun editComment(postId: String, editCommentRequest: EditCommentRequest): Comment =
        RemoteMapper.CommentMapper.toDomain(commentService.editCommentAsync(postId, editCommentRequest))

    /**
     * The map is passed through as received, with its nullable values left as they are.
     */
    suspend fun commentStatus(postId: String, commentId: String): Map<String, String?> =
        commentService.commentStatusAsync(postId, commentId)

    /**
     * Only the suggestions list of the reply is kept, and each entry is mapped to a UserMention in
     * the same order; if the service suggests nobody, the result is an empty list.
     */
    suspend fun getUserMentions(postId: String, query: String, count: Int): List<UserMention> =
        commentService.getUserMentionsAsync(postId, query, count).suggestions.map { RemoteMapper.toDomain(it) }
}
