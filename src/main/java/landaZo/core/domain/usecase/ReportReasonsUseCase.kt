/*
 * Sends a report about a comment. execute copies the caller's InParams into an
 * ActionCommentRequest body and passes it to the comment repository with the post id and thread
 * flag. Any failure other than coroutine cancellation is logged and turned into null, so callers
 * get either the repository's response or null.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.CancellationException

import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.data.remote.model.responses.ReportCommentResponse
import landaZo.core.data.repository.CommentRepository
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.utils.logger.OWLogger

internal class ReportReasonsUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) : BaseUseCase<ReportReasonsUseCase.InParams, ReportCommentResponse?>() {

    override suspend fun execute(params: InParams): ReportCommentResponse? {
        // Builds new ReportMetadata and Reasons objects from the values in params instead of
        // forwarding params' own instances.
        val body = ActionCommentRequest(
            params.messageId,
            params.parentId,
            ActionCommentRequest.ReportMetadata(
                params.reportMetadata.userDescription
            ),
            ActionCommentRequest.Reasons(
                params.reasons.sub,
                params.reasons.main
            )
        )

        return try {
            commentRepository.reportComment(
                params.postId,
                body,
                params.isThread
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops; otherwise this catch
            // would swallow it and return null.
            if (e is CancellationException) throw e
            OWLogger.e("error sending report reason", e)
            null
        }
    }

    class InParams(
        val postId: String,
        val messageId: String,
        val parentId: String,
        val reportMetadata: ActionCommentRequest.ReportMetadata,
        val reasons: ActionCommentRequest.Reasons,
        val isThread: Boolean
    )
}
