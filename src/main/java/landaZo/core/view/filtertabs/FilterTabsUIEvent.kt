/*
 * Defines the UI events the filter tabs view sends to its view model.
 */
package landaZo.core.view.filtertabs

import landaZo.core.domain.appenum.Tab

internal sealed class FilterTabsUIEvent {
    data class OnConversationFilterTabClicked(val tab: Tab.ConversationFilter) : FilterTabsUIEvent()
}
