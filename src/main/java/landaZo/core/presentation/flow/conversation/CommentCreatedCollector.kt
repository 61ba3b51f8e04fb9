/*
 * Reacts to each newly created comment: when a non-default filter tab is selected, it waits one
 * second and then asks the view model to switch to the default tab.
 */
package landaZo.core.presentation.flow.conversation

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.Comment

internal class CommentCreatedCollector(
    private val conversationVM: ConversationVM,
): FlowCollector<Comment> {
    override suspend fun emit(value: Comment) {
        if (conversationVM.selectedConversationFilterTab == Tab.ConversationFilter.DEFAULT_TAB) {
            return
        }

        // wait before switching to the default tab
        delay(1000)

        // Only root comments trigger the switch, although replies also wait out the delay.
        if (value.isRootComment) {
            conversationVM._clickOnFilterTabFlowEvent.tryEmit(
                value = Tab.ConversationFilter.DEFAULT_TAB,
            )
        }
    }
}
