/*
 * Marks comments of a post as viewed through the comment repository, given the post id and a
 * comment id.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.repository.CommentRepository
import landaZo.core.domain.base.BaseUseCase

internal class MarkedViewedCommentUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) : BaseUseCase<MarkedViewedCommentUseCase.InParams, Unit>() {

    class InParams(val postId: String, val commentId: String)

    /**
     * Any value the repository call returns is dropped, and the use case yields Unit.
     */
    override suspend fun execute(params: InParams) {
        commentRepository.markCommentsAsViewed(params.postId, params.commentId)
    }
}
