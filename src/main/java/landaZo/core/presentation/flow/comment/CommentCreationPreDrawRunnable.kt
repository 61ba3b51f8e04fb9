/*
 * When run, scrolls the fragment's mentions list back to the first position and then passes the
 * current number of items to updateViewState.
 */
package landaZo.core.presentation.flow.comment

import android.view.View
import landaZo.core.presentation.flow.comment.mentions.updateViewState

internal class CommentCreationPreDrawRunnable(
    private val view: View,
    private val fragment: CommentCreationFragment,
    private val items: List<Any>
) : Runnable {

    override fun run() {
        with(fragment.binding.mentionsRecyclerView) {
            scrollToPosition(0)
            // An empty list passes 0.
            updateViewState(
                items.size
            )
        }
    }
}
