/*
 * Shows the moderation action dialog for each unhandled moderation LiveEvent, themed from the
 * fragment's conversation options.
 */
package landaZo.core.presentation.flow.conversation.fragments

import android.app.Activity
import landaZo.core.domain.model.ConversationModerationDialogData
import landaZo.core.utils.LiveEvent
import landaZo.core.utils.getThemeId
import landaZo.core.utils.showModerationCommentAction

/**
 * Observes moderation dialog LiveEvent
 */
internal class ModerationDialogObserver(
    private val activity: Activity,
    private val fragment: ConversationFragment,
) : (LiveEvent<ConversationModerationDialogData>) -> Unit {
    override fun invoke(event: LiveEvent<ConversationModerationDialogData>) {
        // The theme id is resolved from conversationOptions.theme and requireContext on each
        // event, so the fragment must be attached when the event arrives, because requireContext
        // throws otherwise.
        event.contentIfNotHandled?.let { moderationDialogData ->
            activity.showModerationCommentAction(
                moderationDialogData,
                getThemeId(
                    fragment.conversationOptions.theme,
                    fragment.requireContext(),
                ),
            )
        }
    }
}
