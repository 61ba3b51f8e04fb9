package landaZo.core.view.filtertabs

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import landaZo.core.domain.appenum.Tab

/**
 * What the filter tabs view observes: the tabs, the selected one, taps on a tab, and the brand colour.
 */
internal interface FilterTabsVMOutputsContract {
    val filterTabsListState: StateFlow<List<Tab>>
    val selectedFilterTabState: StateFlow<Tab.ConversationFilter>
    val onFilterTabClickedSharedState: SharedFlow<Tab.ConversationFilter>
    val brandColorState: StateFlow<Int>
}
