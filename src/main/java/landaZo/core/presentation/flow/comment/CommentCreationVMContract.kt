/*
 * Groups the comment-creation view model's input and output contracts behind one base view-model
 * interface.
 */
package landaZo.core.presentation.flow.comment

import landaZo.core.sample.ui.base.BaseViewModelContract

internal interface CommentCreationVMContract : BaseViewModelContract {
    val inputs: CommentCreationVMInputsContract
    val outputs: CommentCreationVMOutputsContract
}
