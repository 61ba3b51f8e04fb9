/*
 * Sends an appeal for a comment and, once the server accepts it, marks the locally cached copy of
 * that comment as appealed. The flow emits Loading and calls AppealRepository. On success, it
 * reads the conversation id stored for the post to find the cached comment through
 * CommentRepository, then emits the repository's own Success wrapped in the use case's Success. A
 * failure emits a bare Failure, and the cached comment is left untouched.
 */
package landaZo.core.domain.usecase.appeal

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import landaZo.core.data.repository.AppealRepository
import landaZo.core.data.repository.CommentRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.sample.data.repositories.RepositoryResult
import landaZo.core.sample.usecase.BaseFlowUseCase
import landaZo.core.sample.usecase.UseCaseResponse

internal class PostCommentAppealUseCase @Inject constructor(
    private val appealRepository: AppealRepository,
    private val commentRepository: CommentRepository,
    private val sharedPreferencesProvider: SharedPreferencesProvider,
) : BaseFlowUseCase<PostCommentAppealUseCase.InParams>() {

    override suspend fun execute(params: InParams): Flow<UseCaseResponse<RepositoryResult.Success<Unit>>> =
        flow {
            emit(UseCaseResponse.Loading)
            val result = appealRepository.postCommentAppeal(
                postId = params.postId,
                message = params.message,
                messageId = params.messageId,
                reason = params.reason
            )
            if (result is RepositoryResult.Success) {
                // The cached comment is found by conversation id, which is read from preferences
                // for this post rather than passed in.
                val conversationId = sharedPreferencesProvider.getConversationId(params.postId)
                val comment = commentRepository.getCommentLocally(conversationId, params.messageId)
                // The server has already accepted the appeal here; a comment missing from the
                // local cache has nothing to update.
                if (comment != null) {
                    comment.hasAppealed = true
                    commentRepository.updateCommentLocally(params.postId, comment, false)
                }
                // The cache update runs before this emit, so a collector reacting to Success reads
                // a comment that is already marked.
                emit(UseCaseResponse.Success(result))
            } else if (result is RepositoryResult.Failure) {
                emit(UseCaseResponse.Failure())
            }
        }

    data class InParams(
        val postId: String,
        val message: String,
        val messageId: String,
        val reason: String,
    )
}
