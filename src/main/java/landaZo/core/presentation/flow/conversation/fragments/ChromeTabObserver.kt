/*
 * Opens the URL carried by each unhandled LiveEvent in a Chrome custom tab on the given activity.
 */
package landaZo.core.presentation.flow.conversation.fragments

import android.app.Activity
import landaZo.core.utils.LiveEvent
import landaZo.core.utils.openChromeCustomTab

/**
 * Observes Chrome tab link LiveEvent
 */
internal class ChromeTabObserver(
    private val activity: Activity,
) : (LiveEvent<String>) -> Unit {
    override fun invoke(event: LiveEvent<String>) {
        // A null content leaves the tab unopened.
        event.contentIfNotHandled?.also { url ->
            activity.openChromeCustomTab(url)
        }
    }
}
