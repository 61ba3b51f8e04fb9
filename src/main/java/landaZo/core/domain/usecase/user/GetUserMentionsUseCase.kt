/*
 * Fetches user mentions for a post: execute forwards the InParams fields to the comment repository
 * and wraps the returned list in OutParams.
 */
package landaZo.core.domain.usecase.user

import javax.inject.Inject

import landaZo.core.data.repository.CommentRepository
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.model.UserMention

class GetUserMentionsUseCase @Inject internal constructor(
    private val commentRepository: CommentRepository
) : BaseUseCase<GetUserMentionsUseCase.InParams, GetUserMentionsUseCase.OutParams>() {

    override suspend fun execute(params: InParams): OutParams {
        // The post id, query and count pass through unchanged, and no check of an empty query or a
        // zero count happens here.
        val userMentions = commentRepository.getUserMentions(params.postId, params.query, params.count)

        return OutParams(userMentions)
    }

    data class InParams(
        val postId: String,
        val query: String,
        val count: Int
    )

    data class OutParams(val userMentions: List<UserMention>)
}
