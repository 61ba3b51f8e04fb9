/*
 * Applies read-only state to the add-comment layout, the adapter and the read-only disclaimer,
 * then reapplies customization to the disclaimer text.
 */
package landaZo.core.presentation.flow.preconversation

import android.view.View
import landaZo.common.customui.CustomizableViewType
import landaZo.common.preconversation.OWPreConversationStyle
import landaZo.core.databinding.LandazoCorePreconversationRegularBinding
import landaZo.core.presentation.flow.model.ReadOnlyData

internal class ReadOnlyStateObserver(
    private val binding: LandazoCorePreconversationRegularBinding,
    private val fragment: PreConversationFragment
) : (ReadOnlyData) -> Unit {
    override fun invoke(readOnlyData: ReadOnlyData) {
        val isReadOnly = readOnlyData.isReadOnly

        // Add comment shows only when writable and the live data currently holds true; a null
        // value counts as false.
        val shouldShowAddComment = isReadOnly.not() &&
            fragment.viewModel.outputs.showAddCommentLiveData.value == true
        binding.landazoCoreLayoutAddComment.root.visibility =
            if (shouldShowAddComment) View.VISIBLE else View.GONE

        // When the adapter is null, the read-only flag is not forwarded.
        fragment.conversationAdapter?.setReadOnly(isReadOnly)

        val isCtaButtonOnly =
            fragment.conversationOptions.preConversationStyle is OWPreConversationStyle.CtaButtonOnly
        val isCtaWithSummary =
            fragment.conversationOptions.preConversationStyle is OWPreConversationStyle.CtaWithSummary
        // CTA styles hide the disclaimer for a read-only conversation that has comments
        if ((isCtaButtonOnly || isCtaWithSummary) &&
            isReadOnly && !readOnlyData.isConversationEmpty
        ) {
            // Example: CtaWithSummary, read-only, with comments hides it; read-only but empty, or
            // another style, shows it.
            binding.landazoCoreReadOnlyDisclaimer.root.visibility = View.GONE
        } else
            binding.landazoCoreReadOnlyDisclaimer.root.visibility =
                if (isReadOnly) View.VISIBLE else View.GONE
        // Runs on every emission, whether or not the disclaimer is visible.
        fragment.customizeView(
            binding.landazoCoreReadOnlyDisclaimer.landazoCoreTextview,
            CustomizableViewType.READ_ONLY_TEXT_VIEW
        )
    }
}
