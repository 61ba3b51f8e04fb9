/*
 * Sets whether the online indicator on the add-comment avatar is visible.
 */
package landaZo.core.presentation.flow.conversation.fragments

import androidx.core.view.isVisible
import landaZo.core.databinding.LandazoCoreConversationBinding

/**
 * Observes online indicator visibility
 */
internal class OnlineIndicatorObserver(
    private val binding: LandazoCoreConversationBinding,
) : (Boolean) -> Unit {
    override fun invoke(isOnline: Boolean) {
        // The indicator is visible when isOnline is false and hidden when it is true.
        binding.landazoCoreLayoutAddComment.avatar.avatarOnlineIndicator.isVisible = !isOnline
    }
}
