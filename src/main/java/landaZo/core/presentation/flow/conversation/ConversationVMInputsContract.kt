/*
 * Commands the conversation screen sends into its view model: setup from navigation arguments and
 * initial options, UI events, filter tabs, and a pending scroll target that is stored first and
 * applied later.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.common.options.ConversationOptions
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.Comment
import landaZo.core.presentation.base.BaseConversationVMInputsContract
import landaZo.core.presentation.navigation.args.Arguments

internal interface ConversationVMInputsContract : BaseConversationVMInputsContract {
  fun initWithArgs(args: Arguments)
  fun loadInitialState(conversationOptions: ConversationOptions, selectedFilterTab: Tab.ConversationFilter)
  fun onUIEvent(uiEvent: ConversationUIEvent)
  fun applyPendingScrollingPosition()
  fun setPendingScrollingComment(comment: Comment)
  override fun setConversationFilterTabs(tabs: List<Tab>)
}
