/*
 * Gives every link-capable holder the same property for its link-preview binding.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import landaZo.core.databinding.LandazoCoreItemPreviewLinkBinding

interface LinkContentHolder {
    val linkContentLayout: LandazoCoreItemPreviewLinkBinding
}
