/*
 * Tells the comment repository that an observer of a conversation or a thread was removed, after
 * resolving the post id to a conversation id through shared preferences.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.repository.CommentRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.base.BaseUseCase

internal class ConversationObserverWasRemovedUseCase @Inject constructor(
    private val commentRepository: CommentRepository,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : BaseUseCase<ConversationObserverWasRemovedUseCase.InParams, Unit>() {
    override suspend fun execute(params: InParams) {
        commentRepository.observerWasRemoved(
            conversationId = sharedPreferencesProvider.getConversationId(params.postId),
            isThread = params.isThread,
        )
    }

    /**
     * As a data class, two params with the same post id and thread flag compare equal.
     */
    internal data class InParams(val postId: String, val isThread: Boolean)
}
