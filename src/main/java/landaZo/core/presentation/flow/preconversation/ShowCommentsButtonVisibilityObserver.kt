/*
 * Shows the show-comments button for true and sets it to GONE for false, so a hidden button takes
 * no layout space.
 */
package landaZo.core.presentation.flow.preconversation

import android.view.View
import landaZo.core.databinding.LandazoCorePreconversationRegularBinding

internal class ShowCommentsButtonVisibilityObserver(
    private val binding: LandazoCorePreconversationRegularBinding
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        binding.landazoCoreButtonShowComments.visibility =
            if (visible) View.VISIBLE else View.GONE
    }
}
