/*
 * Applies the read-only state to the footer switcher and to the conversation adapter.
 */
package landaZo.core.presentation.flow.conversation.fragments

import landaZo.core.databinding.LandazoCoreConversationBinding
import landaZo.core.presentation.flow.model.ReadOnlyData

/**
 * Observes read-only state changes
 */
internal class ReadOnlyObserver(
    private val binding: LandazoCoreConversationBinding,
    private val fragment: ConversationFragment,
) : (ReadOnlyData) -> Unit {
    /**
     * The footer shows child index 1 when isReadOnly is true and index 0 when it is false, and the
     * adapter then receives the same flag.
     */
    override fun invoke(readOnlyData: ReadOnlyData) {
        // set footer layout
        binding.landazoCoreFooter.displayedChild =
            if (readOnlyData.isReadOnly) 1 else 0

        // Update conversation List adapter's readOnly state
        fragment.conversationAdapter.setReadOnly(readOnlyData.isReadOnly)
    }
}
