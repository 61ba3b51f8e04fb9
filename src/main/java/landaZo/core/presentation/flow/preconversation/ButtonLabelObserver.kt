/*
 * Sets the show-comments button label from a string resource, then reapplies customization to that
 * button.
 */
package landaZo.core.presentation.flow.preconversation

import landaZo.common.customui.CustomizableViewType
import landaZo.core.databinding.LandazoCorePreconversationRegularBinding
import landaZo.core.utils.FormatHelper

internal class ButtonLabelObserver(
    private val binding: LandazoCorePreconversationRegularBinding,
    private val fragment: PreConversationFragment
) : (PreConversationButtonLabel) -> Unit {
    override fun invoke(it: PreConversationButtonLabel) {
        // With a count, the label resource is a format string and the formatted count is its
        // argument; a null count reads the resource without arguments.
        binding.landazoCoreButtonShowComments.text =
            it.messagesCount?.let { cnt ->
                fragment.getString(
                    it.labelId,
                    FormatHelper(fragment.requireContext()).formatCount(cnt)
                )
            }
                ?: run { fragment.getString(it.labelId) }
        // Customization runs on every label emission, after the text is assigned.
        fragment.customizeView(
            binding.landazoCoreButtonShowComments,
            CustomizableViewType.SHOW_COMMENTS_BUTTON
        )
    }
}
