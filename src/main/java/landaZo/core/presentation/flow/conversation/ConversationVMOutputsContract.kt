/*
 * State and events the conversation view model exposes to its screen: the comment list, the
 * conversation, counts, sort options, login and loader signals, filter-tab clicks and paging.
 * LiveData values are observed through a lifecycle owner. SharedFlow streams carry one-off signals
 * such as tab clicks and filter-tab metadata refreshes.
 */
package landaZo.core.presentation.flow.conversation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.flow.SharedFlow
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.viewmodels.CommentViewModeling
import landaZo.core.inerfaces.LandaZoErrorHandler
import landaZo.core.presentation.base.BaseConversationVMOutputsContract
import landaZo.core.presentation.pagination.PaginationEvent
import landaZo.core.utils.LiveEvent
import landaZo.core.view.onlineusersviewingcounter.OnlineViewingUsersCounterViewModeling

internal interface ConversationVMOutputsContract : BaseConversationVMOutputsContract {
  fun observePagingEvents(owner: LifecycleOwner, observer: Observer<PaginationEvent>)
  fun observeListScrolling(owner: LifecycleOwner, observer: Observer<Int>)
  fun setNextPageAvailable(isAvailable: Boolean?)
  fun isNextPageAvailable(): Boolean?
  val refreshFilterTabsMetadataShareFlow: SharedFlow<Unit>

  /**
   * Returns Unit, so the link is not handed back here.
   */
  fun getShareLink(comment: Comment)
  val startLoginFlowLiveData: LiveData<LiveEvent<Boolean>>
  /**
   * Pairs the available sort options with the selected one, and either side may be null.
   */
  val sortOptionsToSelectedOptionLiveData: LiveData<Pair<List<OWConversationSortOption>?, OWConversationSortOption?>>
  val conversationCountsLiveData: LiveData<Int>
  val showLoaderLiveData: LiveData<LiveEvent<Unit>>
  val errorHandler: LandaZoErrorHandler
  val clickOnFilterTabFlowEvent: SharedFlow<Tab.ConversationFilter>

  val commentVMsLiveData: LiveData<List<CommentViewModeling>>
  val conversationLiveData: LiveData<Conversation?>
  val onlineViewingUsersViewModel: OnlineViewingUsersCounterViewModeling
}
