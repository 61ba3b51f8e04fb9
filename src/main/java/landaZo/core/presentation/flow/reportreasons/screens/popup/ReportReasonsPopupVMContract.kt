/*
 * Groups the popup view model's inputs and outputs behind one reference for the fragment.
 */
package landaZo.core.presentation.flow.reportreasons.screens.popup

import landaZo.core.sample.ui.base.BaseViewModelContract

internal interface ReportReasonsPopupVMContract : BaseViewModelContract {
    val inputs: ReportReasonsPopupVMInputsContract
    val outputs: ReportReasonsPopupVMOutputsContract
}
