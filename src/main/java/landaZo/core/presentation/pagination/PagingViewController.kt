package landaZo.core.presentation.pagination

import landaZo.core.domain.appenum.ConversationErrorType

/**
 * The views a paged list shows around its rows, driven by PaginationEvent.
 */
internal interface PagingViewController {
    fun showEmptyProgress(show: Boolean)

    fun showRefreshProgress(show: Boolean)

    fun showErrorMessage(error: Throwable)

    fun showEmptyView()

    fun showEmptyError(conversationErrorType: ConversationErrorType)

    fun showPageProgress(show: Boolean)
}
