/*
 * Reports that the user is typing in a post. It builds a request from the given message id and the
 * conversation id looked up for that post in preferences, then sends it through the comment
 * repository. Nothing is returned to the caller.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.requests.TypingCommentRequest
import landaZo.core.data.repository.CommentRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider

class TypingCommentUseCase @Inject internal constructor(
    private val commentRepository: CommentRepository,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) {

    suspend fun execute(postId: String, messageId: String) {
        commentRepository.typingComment(
                postId,
                TypingCommentRequest(
                        conversationId = sharedPreferencesProvider.getConversationId(postId),
                        messageId = messageId
                )
        )
    }
}
