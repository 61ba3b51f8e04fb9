/*
 * Sends a post's host URL, wrapped in an AsyncRequest, to the conversation repository's async
 * call. The result is not returned, so callers cannot see whether the call succeeded.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.requests.AsyncRequest
import landaZo.core.data.repository.ConversationRepository

class UpdateExtractDataUseCase @Inject constructor(private val conversationRepository: ConversationRepository) {

    suspend fun execute(params: InParams) {
        conversationRepository.async(params.postId, AsyncRequest(params.hostUrl))
    }

    class InParams(val postId: String, val hostUrl: String)
}
