/*
 * Pages through one post's conversation as a state machine. The public refresh, loadNextPage and
 * onError calls forward to the current State, which decides whether to send a request through
 * requestConversation and which visibility event to post to pagingEventLiveData. Results come back
 * as Conversation values posted to conversationLiveData, whose observer passes each non-null value
 * to the current state's newData; failures come back through onError. Each state sets currentState
 * before calling loadPage, so the result is handled by the state that sent the request. postId
 * must be set before any call that builds default params.
 */
package landaZo.core.utils

import androidx.lifecycle.MutableLiveData
import landaZo.core.domain.appenum.ConversationErrorType
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.usecase.GetConversationUseCase
import landaZo.core.presentation.pagination.PaginationEvent
import landaZo.core.presentation.pagination.PaginationEvent.EmptyViewVisibility
import landaZo.core.presentation.pagination.PaginationEvent.ErrorViewVisibility
import landaZo.core.presentation.pagination.PaginationEvent.NextPageLoaderVisibility
import landaZo.core.presentation.pagination.PaginationEvent.RefreshVisibility

internal class ConversationPaginator(
        private val requestConversation: (GetConversationUseCase.InParams) -> Unit,
        private val pagingEventLiveData: MutableLiveData<PaginationEvent>
) {
    companion object {
        private const val FIRST_OFFSET = 0
    }

    var postId: String? = null

    /**
     * Offset for the next-page request; it changes only to the offset of a non-empty response, and
     * refresh requests use FIRST_OFFSET without touching it.
     */
    private var currentOffset = FIRST_OFFSET
    /**
     * Initial is the only state that reacts to all four events, so paging can start with either
     * refresh or loadNextPage.
     */
    private var currentState: State = Initial()

    val conversationLiveData = MutableLiveData<Conversation>()

    // region states

    abstract class State {
        open fun refresh(params: GetConversationUseCase.InParams) {
        }

        open fun loadNextPage() {
        }

        open fun newData(data: Conversation) {
        }

        open fun fail(error: Throwable, conversationErrorType: ConversationErrorType) {
        }
    }

    /**
     * Only refresh leaves the empty state; loadNextPage is ignored because no offset has been
     * stored.
     */
    inner class EmptyData : State() {
        override fun refresh(params: GetConversationUseCase.InParams) {
            currentState = RefreshingEmpty()
            loadPage(params.copy(offset = FIRST_OFFSET))
        }
    }

    inner class EmptyError : State() {
        override fun refresh(params: GetConversationUseCase.InParams) {
            currentState = RefreshingEmpty()
            loadPage(params.copy(offset = FIRST_OFFSET))
        }
    }

    inner class Initial : State() {
        override fun refresh(params: GetConversationUseCase.InParams) {
            currentState = RefreshingEmpty()
            loadPage(params.copy(offset = FIRST_OFFSET))
        }

        override fun loadNextPage() {
            // currentOffset is still FIRST_OFFSET here, so the first request asks for offset 0 and
            // shows the bottom loader instead of the refresh indicator.
            currentState = PageProgress()
            pagingEventLiveData.value = NextPageLoaderVisibility(true)
            loadPage(generateInParams(currentOffset))
        }

        override fun newData(data: Conversation) {
            // A response with comments and hasNext false goes to AllDataFetched, so later
            // loadNextPage calls are ignored until refresh; a response with no comments shows the
            // empty view.
            if (data.commentsIds.isNotEmpty()) {
                currentState = if (data.hasNext) {
                    Data()
                } else {
                    AllDataFetched()
                }
                currentOffset = data.offset
                pagingEventLiveData.value = RefreshVisibility(false)
            } else {
                currentState = EmptyData()
                pagingEventLiveData.value = EmptyViewVisibility
            }
        }

        override fun fail(error: Throwable, conversationErrorType: ConversationErrorType) {
            currentState = EmptyError()
            pagingEventLiveData.value = ErrorViewVisibility(conversationErrorType)
        }
    }

    inner class Data : State() {
        override fun newData(data: Conversation) {
            // This delegates to a throwaway Initial; because inner states write the outer
            // currentState, the transitions and events are the same as in Initial.newData.
            Initial().newData(data)
        }

        override fun refresh(params: GetConversationUseCase.InParams) {
            currentState = Refresh()
            // The refresh indicator is shown only when data is already on screen; RefreshingEmpty
            // posts no indicator when it is entered.
            pagingEventLiveData.value = PaginationEvent.RefreshVisibility(true)
            loadPage(params.copy(offset = FIRST_OFFSET))
        }

        override fun loadNextPage() {
            currentState = PageProgress()
            pagingEventLiveData.value = NextPageLoaderVisibility(true)
            loadPage(generateInParams(currentOffset))
        }
    }

    inner class PageProgress : State() {
        override fun newData(data: Conversation) {
            if (data.commentsIds.isNotEmpty()) {
                currentState = if (data.hasNext) {
                    Data()
                } else {
                    AllDataFetched()
                }
                currentOffset = data.offset
                pagingEventLiveData.value = NextPageLoaderVisibility(false)
            } else {
                // An empty page while paging marks the end of the list rather than an empty
                // conversation, so the items already loaded stay and no empty view is posted.
                pagingEventLiveData.value = NextPageLoaderVisibility(false)
                currentState = AllDataFetched()
            }
        }

        override fun refresh(params: GetConversationUseCase.InParams) {
            currentState = Refresh()
            pagingEventLiveData.value = RefreshVisibility(true)
            loadPage(params.copy(offset = FIRST_OFFSET))
        }

        override fun fail(error: Throwable, conversationErrorType: ConversationErrorType) {
            // A failed next page only hides the loader and returns to Data, so a later
            // loadNextPage retries from the same currentOffset.
            currentState = Data()
            pagingEventLiveData.value = NextPageLoaderVisibility(false)
        }
    }

    /**
     * Used when nothing is shown yet, so an empty or failed result switches to the full empty or
     * error view.
     */
    inner class RefreshingEmpty : State() {
        override fun newData(data: Conversation) {
            if (data.commentsIds.isNotEmpty()) {
                currentState = if (data.hasNext) {
                    Data()
                } else {
                    AllDataFetched()
                }
                currentOffset = data.offset
                pagingEventLiveData.value = RefreshVisibility(false)
            } else {
                currentState = EmptyData()
                pagingEventLiveData.value = EmptyViewVisibility
            }
        }

        override fun fail(error: Throwable, conversationErrorType: ConversationErrorType) {
            currentState = EmptyError()
            pagingEventLiveData.value = ErrorViewVisibility(conversationErrorType)
        }
    }

    inner class Refresh : State() {
        override fun newData(data: Conversation) {
            if (data.commentsIds.isNotEmpty()) {
                currentState = if (data.hasNext) {
                    Data()
                } else {
                    AllDataFetched()
                }
                currentOffset = data.offset
                pagingEventLiveData.value = RefreshVisibility(false)
            } else {
                currentState = EmptyData()
                pagingEventLiveData.value = EmptyViewVisibility
            }
        }

        override fun fail(error: Throwable, conversationErrorType: ConversationErrorType) {

            // A failed refresh keeps the existing list by returning to Data but still posts the
            // error view; this also applies when the refresh came from AllDataFetched, which makes
            // loadNextPage available again.
            currentState = Data()
            pagingEventLiveData.value = ErrorViewVisibility(conversationErrorType)
        }
    }

    inner class AllDataFetched : State() {
        override fun refresh(params: GetConversationUseCase.InParams) {
            currentState = Refresh()
            pagingEventLiveData.value = RefreshVisibility(true)
            loadPage(params.copy(offset = FIRST_OFFSET))
        }
    }

    // endregion states

    init {
        // observeForever has no lifecycle owner, so this observer stays attached to
        // conversationLiveData; null values are skipped.
        conversationLiveData.observeForever {
            it?.let {
                currentState.newData(it)
            }
        }
    }

    // region public actions

    fun refresh(params: GetConversationUseCase.InParams = generateInParams(FIRST_OFFSET)) {
        currentState.refresh(params)
    }

    fun loadNextPage() {
        currentState.loadNextPage()
    }

    fun onError(error: Throwable, conversationErrorType: ConversationErrorType) {
        currentState.fail(error, conversationErrorType)
    }

    // endregion actions

    // region private actions

    private fun loadPage(params: GetConversationUseCase.InParams) {
        requestConversation.invoke(params)
    }

    /**
     * Pages of the main conversation; the requestConversation function sets the selected sort and tab.
     */
    private fun generateInParams(offset: Int) = GetConversationUseCase.InParams(
            postId = postId!!,
            offset = offset,
            isThread = false,
            tabId = null
    )
    // endregion private actions
}
