/*
 * Finishes the activity once for each unhandled LiveEvent.
 */
package landaZo.core.presentation.flow.conversation.fragments

import android.app.Activity
import landaZo.core.utils.LiveEvent

/**
 * Observes finish LiveEvent and closes activity
 */
internal class FinishObserver(
    private val activity: Activity,
) : (LiveEvent<Unit>) -> Unit {
    override fun invoke(finishEvent: LiveEvent<Unit>) {
        // When contentIfNotHandled is null, the activity stays open.
        finishEvent.contentIfNotHandled?.also { activity.finish() }
    }
}
