/*
 * Splits the comment-thread view model contract into inputs the screen calls and outputs it reads.
 */
package landaZo.core.presentation.flow.commentThread

import landaZo.core.sample.ui.base.BaseViewModelContract

internal interface CommentThreadVMContract : BaseViewModelContract {
    val inputs: CommentThreadVMInputsContract
    val outputs: CommentThreadVMOutputsContract
}
