/*
 * Toggles the avatar's online dot in the add-comment layout; the flag is inverted, so true hides
 * the dot with GONE and false shows it.
 */
package landaZo.core.presentation.flow.preconversation

import android.view.View
import landaZo.core.databinding.LandazoCorePreconversationRegularBinding

internal class AvatarOnlineIndicatorObserver(
    private val binding: LandazoCorePreconversationRegularBinding
) : (Boolean) -> Unit {
    override fun invoke(disable: Boolean) {
        binding.landazoCoreLayoutAddComment.avatar.avatarOnlineIndicator.visibility =
            if (!disable) View.VISIBLE else View.GONE
    }
}
