/*
 * Exposes the repository's observable conversation count as an injectable use case, with the
 * conversation id, filter tab id and sort option bundled into one parameter object.
 */
package landaZo.core.domain.usecase

import androidx.lifecycle.LiveData
import javax.inject.Inject
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.repository.CommentRepository

class GetConversationCountUseCase @Inject internal constructor(
    private val commentRepository: CommentRepository
    ) {
    data class InParams(
        val conversationId: String,
        val filterTabId: String,
        val sortOption: OWConversationSortOption
    )

    /**
     * Returns the repository's LiveData unchanged, so callers must observe it to read the count.
     */
    fun execute(params: InParams): LiveData<Int> {
        return commentRepository.observeConversationCount(
            params.conversationId,
            params.filterTabId,
            params.sortOption
        )
    }
}
