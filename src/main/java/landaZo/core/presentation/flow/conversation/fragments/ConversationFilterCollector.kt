/*
 * Flow collector that turns each emitted conversation filter tab into an
 * OnConversationFilterTabClicked event for the fragment's filter tabs view model.
 */
package landaZo.core.presentation.flow.conversation.fragments

import kotlinx.coroutines.flow.FlowCollector
import landaZo.core.domain.appenum.Tab
import landaZo.core.view.filtertabs.FilterTabsUIEvent

/**
 * Collects conversation filter tab events
 */
internal class ConversationFilterCollector(
    private val fragment: ConversationFragment,
) : FlowCollector<Tab.ConversationFilter> {
    override suspend fun emit(value: Tab.ConversationFilter) {
        // This runs in the collecting coroutine, and each emitted value sends exactly one event.
        fragment.conversationFilterTabsVM.inputs.onUIEvent(
            FilterTabsUIEvent.OnConversationFilterTabClicked(value),
        )
    }
}
