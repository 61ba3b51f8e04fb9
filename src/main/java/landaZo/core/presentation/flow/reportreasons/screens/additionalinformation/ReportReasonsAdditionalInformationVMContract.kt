/*
 * Splits the view model's surface into inputs, which take arguments and UI events, and outputs,
 * which expose screen state.
 */
package landaZo.core.presentation.flow.reportreasons.screens.additionalinformation

import landaZo.core.sample.ui.base.BaseViewModelContract

internal interface ReportReasonsAdditionalInformationVMContract : BaseViewModelContract {
    val inputs: ReportReasonsAdditionalInformationVMInputsContract
    val outputs: ReportReasonsAdditionalInformationVMOutputsContract
}
