/*
 * Turns pagination state changes into calls on a PagingViewController, each event applying its
 * change in handleEvent. Events reuse one another: the empty and error views first hide refresh
 * progress, and showing refresh progress first hides the next-page loader, so both loaders are not
 * shown together when a refresh starts.
 */
package landaZo.core.presentation.pagination

import landaZo.core.domain.appenum.ConversationErrorType

internal sealed class PaginationEvent {
    abstract fun handleEvent(controller: PagingViewController)

    object EmptyViewVisibility : PaginationEvent() {
        override fun handleEvent(controller: PagingViewController) {
            RefreshVisibility(false).handleEvent(controller)
            controller.showEmptyView()
        }
    }

    class ErrorViewVisibility(
        private val conversationErrorType: ConversationErrorType
    ) : PaginationEvent() {
        override fun handleEvent(controller: PagingViewController) {
            RefreshVisibility(false).handleEvent(controller)
            controller.showEmptyError(conversationErrorType)
        }
    }

    class NextPageLoaderVisibility(private val isVisible: Boolean) : PaginationEvent() {
        override fun handleEvent(controller: PagingViewController) {
            controller.showPageProgress(isVisible)
        }
    }

    class RefreshVisibility(private val isVisible: Boolean) : PaginationEvent() {
        override fun handleEvent(controller: PagingViewController) {
            if (isVisible) {
                // Hiding refresh leaves the page loader as it is.
                NextPageLoaderVisibility(false).handleEvent(controller)
            }
            controller.showRefreshProgress(isVisible)
        }
    }
}
