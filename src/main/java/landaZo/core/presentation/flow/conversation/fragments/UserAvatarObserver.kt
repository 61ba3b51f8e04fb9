/*
 * Shows the user's avatar image in the add-comment area and passes the user's id to the
 * conversation adapter.
 */
package landaZo.core.presentation.flow.conversation.fragments

import android.app.Activity
import landaZo.core.databinding.LandazoCoreConversationBinding
import landaZo.core.domain.model.User
import landaZo.core.utils.showAvatarImage

/**
 * Observes user avatar
 */
internal class UserAvatarObserver(
    private val binding: LandazoCoreConversationBinding,
    private val activity: Activity,
    private val fragment: ConversationFragment,
) : (User) -> Unit {
    override fun invoke(user: User) {
        activity.showAvatarImage(
            user.imageId,
            binding.landazoCoreLayoutAddComment.avatar.avatarImage,
        )
        // A null id skips the adapter call, so the adapter keeps whatever user id it already had.
        user.id?.let { fragment.conversationAdapter.setUserId(it) }
    }
}
