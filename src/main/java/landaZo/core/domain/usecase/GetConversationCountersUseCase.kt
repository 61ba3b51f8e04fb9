package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.common.model.ConversationCounters
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.ConversationRepository

class GetConversationCountersUseCase @Inject constructor(
    private val conversationRepository: ConversationRepository
) {
    /**
     * Every call passes the fixed "default" first, so callers choose only the conversation ids;
     * results come wrapped in LandaZoResponse.
     */
    suspend fun execute(conversationIds: List<String>): LandaZoResponse<Map<String, ConversationCounters>> =
        conversationRepository.conversationCounters(
            "default",
            conversationIds
        )
}
