/*
 * Pre-conversation view-model contract, split into outputs the view reads and inputs it calls.
 */
package landaZo.core.presentation.flow.preconversation

import landaZo.core.sample.ui.base.BaseViewModelContract

internal interface PreConversationVMContract : BaseViewModelContract {
    val outputs: PreConversationVMOutputsContract

    val inputs: PreConversationVMInputsContract
}
