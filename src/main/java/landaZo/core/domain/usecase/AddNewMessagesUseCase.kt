/*
 * Asks the comment repository to add the new comments for a post to its local data.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.repository.CommentRepository

internal class AddNewMessagesUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) {
    suspend fun execute(postId: String) {
        commentRepository.addNewCommentsLocally(postId)
    }
}
