package landaZo.core.presentation.flow.conversation

import landaZo.core.data.remote.model.OWConversationSortOption

/**
 * A sort option as an item of the sort menu.
 */
internal data class SortByItem(val option: OWConversationSortOption)
