/*
 * Shows the add-comment layout when given true, and sets it to GONE when given false so it takes
 * no layout space.
 */
package landaZo.core.presentation.flow.preconversation

import android.view.View
import landaZo.core.databinding.LandazoCorePreconversationRegularBinding

internal class AddCommentVisibilityObserver(
    private val binding: LandazoCorePreconversationRegularBinding
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        binding.landazoCoreLayoutAddComment.root.visibility =
            if (visible) View.VISIBLE else View.GONE
    }
}
