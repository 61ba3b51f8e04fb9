/*
 * Declares the calls the fragment makes into the pre-conversation view model: UI events, first
 * setup with arguments, return from another screen, and the filter-tab setters re-declared from
 * the base inputs.
 */
package landaZo.core.presentation.flow.preconversation

import landaZo.core.domain.appenum.Tab
import landaZo.core.presentation.base.BaseConversationVMInputsContract

internal interface PreConversationVMInputsContract : BaseConversationVMInputsContract {
    fun onUIEvent(uiEvent: PreConversationUIEvent)
    fun initWithArgs(args: PreConversationFragment.PreConversationArguments)
    fun onComeBackFromActivityOrApplication(preConversationShown: Boolean)
    override fun setConversationFilterTabs(tabs: List<Tab>)
    override fun setSelectedConversationFilterTab(selectedTab: Tab.ConversationFilter)
}
