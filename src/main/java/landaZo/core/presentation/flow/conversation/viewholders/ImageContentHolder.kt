/*
 * Gives every image-capable holder the same property for its image content binding.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import landaZo.core.databinding.LandazoCoreItemCommentImageBinding

interface ImageContentHolder {
    val imageContentLayout: LandazoCoreItemCommentImageBinding
}
