/*
 * Shows an alert dialog on the given activity for each LiveEvent of dialog data whose content is
 * not yet handled.
 */
package landaZo.core.presentation.flow.conversation.fragments

import android.app.Activity
import landaZo.core.domain.model.ConversationDialogData
import landaZo.core.utils.LiveEvent
import landaZo.core.utils.showAlertDialog

/**
 * Observes alert dialog LiveEvent
 */
internal class AlertDialogObserver(
    private val activity: Activity,
) : (LiveEvent<ConversationDialogData>) -> Unit {
    override fun invoke(event: LiveEvent<ConversationDialogData>) {
        // When contentIfNotHandled yields null, no dialog is shown.
        event.contentIfNotHandled?.let { dialogData ->
            activity.showAlertDialog(dialogData)
        }
    }
}
