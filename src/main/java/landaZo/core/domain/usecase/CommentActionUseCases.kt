/*
 * Four comment actions, rank, report, delete and mute, each a BaseUseCase whose execute wraps its
 * parameters into a request body and makes a single suspending CommentRepository call with the
 * post id and isThread flag. Nothing is caught, so network or repository failures propagate to the
 * coroutine that called execute. Each InParams is a plain holder, not a data class, so two with
 * equal values are not equal.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.RankInfo
import landaZo.core.data.remote.model.RankOperation
import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.data.remote.model.requests.MuteUserRequest
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.data.remote.model.responses.ReportCommentResponse
import landaZo.core.data.repository.CommentRepository
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.model.Comment

/**
 * Votes on a comment; the cached comment's rank changes before the server answers.
 */
internal class RankCommentUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) : BaseUseCase<RankCommentUseCase.InParams, RankInfo>() {

    /**
     * Only the comment's id goes into the request; the rest of the Comment object is not read
     * here.
     */
    override suspend fun execute(params: InParams): RankInfo =
        commentRepository.rankComment(
            params.postId,
            RankCommentRequest(params.comment.id, params.operation),
            params.isThread
        )

    class InParams(val postId: String, val comment: Comment, val operation: RankOperation, val isThread: Boolean)
}

internal class ReportCommentUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) : BaseUseCase<ReportCommentUseCase.InParams, ReportCommentResponse>() {

    /**
     * Report and delete send the same ActionCommentRequest shape of comment id plus parent id, and
     * parentId must be a non-null String here.
     */
    override suspend fun execute(params: InParams): ReportCommentResponse =
        commentRepository.reportComment(
            params.postId,
            ActionCommentRequest(params.commentId, params.parentId),
            params.isThread
        )

    class InParams(val postId: String, val commentId: String, val parentId: String, val isThread: Boolean)
}

internal class DeleteCommentUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) : BaseUseCase<DeleteCommentUseCase.InParams, Unit>() {

    /**
     * The result is whatever deleteComment returns, which the declared Unit output requires to be
     * Unit.
     */
    override suspend fun execute(params: InParams) =
        commentRepository.deleteComment(
            params.postId,
            ActionCommentRequest(params.commentId, params.parentId),
            params.isThread
        )

    class InParams(val postId: String, val commentId: String, val parentId: String, val isThread: Boolean)
}

/**
 * Mutes a comment's author for the current user.
 */
internal class MuteCommentUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) : BaseUseCase<MuteCommentUseCase.InParams, Unit>() {

    /**
     * The request body carries just the user id; postId and isThread go to the repository as
     * separate arguments.
     */
    override suspend fun execute(params: InParams) =
        commentRepository.muteComment(params.postId, MuteUserRequest(params.userId), params.isThread)

    class InParams(val userId: String, val postId: String, val isThread: Boolean)
}
