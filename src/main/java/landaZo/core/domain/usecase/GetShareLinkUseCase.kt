/*
 * Fetches a share link for a comment by passing the post id and a request built from the message
 * and parent ids to the comment repository.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.data.repository.CommentRepository
import landaZo.core.domain.base.BaseUseCase

internal class GetShareLinkUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) : BaseUseCase<GetShareLinkUseCase.InParams, String>() {

    class InParams(
        val postId: String,
        val messageId: String,
        val parentId: String
    )

    /**
     * The message id is passed first and the parent id second, by position. The repository's
     * string is returned unchanged.
     */
    override suspend fun execute(params: InParams) =
        commentRepository.getShareLink(
            params.postId,
            ActionCommentRequest(
                params.messageId,
                params.parentId
            )
        )
}
