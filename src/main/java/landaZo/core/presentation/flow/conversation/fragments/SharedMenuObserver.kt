/*
 * Opens the share menu with the title carried by each unhandled LiveEvent.
 */
package landaZo.core.presentation.flow.conversation.fragments

import android.app.Activity
import landaZo.core.utils.LiveEvent
import landaZo.core.utils.showSharedMenu

/**
 * Observes share menu LiveEvent
 */
internal class SharedMenuObserver(
    private val activity: Activity,
) : (LiveEvent<String>) -> Unit {
    override fun invoke(shareMenuLiveEvent: LiveEvent<String>) {
        // When contentIfNotHandled returns null, no menu is shown.
        shareMenuLiveEvent.contentIfNotHandled?.let { title ->
            activity.showSharedMenu(title)
        }
    }
}
