/*
 * The view model receives the flow's parcelled arguments through initWithArgs and user actions as
 * ReportAdditionalInfoUIEvent values through onUIEvent.
 */
package landaZo.core.presentation.flow.reportreasons.screens.additionalinformation

import landaZo.core.presentation.flow.reportreasons.extras.ReportReasonsArgs

internal interface ReportReasonsAdditionalInformationVMInputsContract {
    fun initWithArgs(args: ReportReasonsArgs)
    fun onUIEvent(uiEvent: ReportAdditionalInfoUIEvent)
}
