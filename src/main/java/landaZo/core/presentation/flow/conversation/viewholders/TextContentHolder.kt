/*
 * Declares one read-only property that gives the implementer's text-content binding.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import landaZo.core.databinding.LandazoCoreItemCommentTextBinding

internal interface TextContentHolder {
    val textContentLayout: LandazoCoreItemCommentTextBinding
}
