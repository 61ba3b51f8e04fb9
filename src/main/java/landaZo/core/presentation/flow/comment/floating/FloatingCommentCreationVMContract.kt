/*
 * Splits the floating comment creation view model into separate input and output contracts on top
 * of the base contract.
 */
package landaZo.core.presentation.flow.comment.floating

import landaZo.core.sample.ui.base.BaseViewModelContract

internal interface FloatingCommentCreationVMContract : BaseViewModelContract {
    val input: FloatingCommentCreationVMInputsContract
    val output: FloatingCommentCreationVMOutputsContract
}
