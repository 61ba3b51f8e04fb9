/*
 * Shows or hides the login prompt text view in the conversation layout, depending on the boolean
 * it receives.
 */
package landaZo.core.presentation.flow.conversation.fragments

import android.app.Activity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import landaZo.core.databinding.LandazoCoreConversationBinding

/**
 * Observes login prompt visibility
 */
internal class LoginPromptObserver(
    private val binding: LandazoCoreConversationBinding,
    private val fragment: ConversationFragment,
    private val activity: Activity,
) : (Boolean) -> Unit {
    override fun invoke(shouldDisplay: Boolean) {
        if (shouldDisplay) {
            binding.landazoCoreLoginPromptTv.isVisible = true
            // Setup runs after the view becomes visible and on every true value, so repeated true
            // values repeat the setup.
            fragment.setupLoginPromptView(activity, binding)
        } else {
            // isGone removes the prompt from the layout instead of only making it invisible.
            binding.landazoCoreLoginPromptTv.isGone = true
        }
    }
}
