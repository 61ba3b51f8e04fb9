/*
 * Flow collector that starts observing created comments on the view model for each emitted
 * conversation id.
 */
package landaZo.core.presentation.flow.conversation

import kotlinx.coroutines.flow.FlowCollector

internal class ConversationIdCollector(
    private val conversationVM: ConversationVM,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        conversationVM.observeCommentCreated(
            conversationId = value,
        )
    }
}
