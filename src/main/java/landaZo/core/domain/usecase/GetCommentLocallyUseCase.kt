/*
 * Looks up one comment in the local store and reports the outcome as a flow of UseCaseResponse
 * values. execute first maps the post id to a conversation id through the preferences provider,
 * then asks the comment repository for that comment within that conversation.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import landaZo.core.data.repository.CommentRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.exceptions.CommentNotFoundException
import landaZo.core.domain.model.Comment
import landaZo.core.sample.usecase.BaseFlowUseCase
import landaZo.core.sample.usecase.UseCaseResponse

/**
 * A comment from the local cache of the post's conversation.
 */
internal class GetCommentLocallyUseCase @Inject constructor(
    private val commentRepository: CommentRepository,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : BaseFlowUseCase<GetCommentLocallyUseCase.InParams>() {

    /**
     * This is a cold flow, so nothing runs until it is collected. It emits Loading, then one
     * Success or Failure, and exceptions from either lookup are not caught in this block.
     */
    override suspend fun execute(params: InParams): Flow<UseCaseResponse<Comment>> = flow {
        emit(UseCaseResponse.Loading)
        val conversationId = sharedPreferencesProvider.getConversationId(params.postId)
        val comment = commentRepository.getCommentLocally(conversationId, params.commentId)
        // A null from the repository becomes a Failure whose CommentNotFoundException carries the
        // comment id and the resolved conversation id.
        emit(
            if (comment != null) UseCaseResponse.Success(comment)
            else UseCaseResponse.Failure(exception = CommentNotFoundException(params.commentId, conversationId))
        )
    }

    class InParams(val postId: String, val commentId: String)
}
