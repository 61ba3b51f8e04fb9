/*
 * Runs one realtime read through the BaseUseCase execute contract: the conversation repository
 * fetches the changes, and the comment repository applies them to cached state only when the
 * caller passes an availability. The user id is looked up on every call rather than stored.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.repository.CommentRepository
import landaZo.core.data.repository.ConversationRepository
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.model.RealTimeAvailability
import landaZo.core.domain.model.RealtimeData

/**
 * One realtime poll: reads what changed in the conversation since [InParams.timestamp] and folds
 * it into the cached conversation (counters, live indicator, new and edited comments).
 */
internal class RealtimeUseCase @Inject constructor(
    private val conversationRepository: ConversationRepository,
    private val commentRepository: CommentRepository,
    private val getUserIdUseCase: GetUserIdUseCase
) : BaseUseCase<RealtimeUseCase.InParams, RealtimeUseCase.OutParams>() {

    override suspend fun execute(params: InParams): OutParams {
        // The current user's id is fetched before each read and sent with it, so a change of user
        // between polls is picked up on the next poll.
        val realtimeData = conversationRepository.readRealtimeData(
            params.postId,
            params.conversationId,
            params.timestamp,
            getUserIdUseCase.execute()
        )
        // With a null availability the data is only read and returned, and the cached conversation
        // is left as it was.
        params.availability?.let {
            commentRepository.updateConversationInRealtime(params.postId, realtimeData, it)
        }
        return OutParams(realtimeData)
    }

    class InParams(
        val postId: String,
        val conversationId: String,
        val timestamp: Long,
        val availability: RealTimeAvailability?
    )

    class OutParams(val realtimeData: RealtimeData)
}
