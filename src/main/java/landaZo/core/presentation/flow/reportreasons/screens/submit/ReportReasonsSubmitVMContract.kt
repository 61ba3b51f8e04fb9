/*
 * Bundles the submit view model's input and output contracts behind one interface for the
 * fragment.
 */
package landaZo.core.presentation.flow.reportreasons.screens.submit

import landaZo.core.sample.ui.base.BaseViewModelContract

internal interface ReportReasonsSubmitVMContract : BaseViewModelContract {
    val inputs: ReportReasonsSubmitVMInputsContract
    val outputs: ReportReasonsSubmitVMOutputsContract
}
