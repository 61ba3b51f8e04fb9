/*
 * Groups the view model's input and output contracts for the clarity screen.
 */
package landaZo.core.presentation.flow.clarity

import landaZo.core.sample.ui.base.BaseViewModelContract

internal interface CommentClarityVMContract : BaseViewModelContract {

    val inputs: CommentClarityVMInputsContract
    val outputs: CommentClarityVMOutputsContract
}
