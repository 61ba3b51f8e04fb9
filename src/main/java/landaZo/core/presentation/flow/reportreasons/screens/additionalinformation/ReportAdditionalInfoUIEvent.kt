/*
 * Closed set of UI events the additional-information view model receives through onUIEvent; the
 * data classes carry a reason or text, while the back, cancel and submit presses carry no data.
 */
package landaZo.core.presentation.flow.reportreasons.screens.additionalinformation

import landaZo.core.presentation.flow.reportreasons.models.ReportReason

internal sealed class ReportAdditionalInfoUIEvent {
    data class SetSelectedReportReason(val selectedReportReason: ReportReason) : ReportAdditionalInfoUIEvent()
    data class SetInputText(val inputText: String) : ReportAdditionalInfoUIEvent()
    data class OnTextChanged(val inputText: String) : ReportAdditionalInfoUIEvent()
    data object OnBackPressed : ReportAdditionalInfoUIEvent()
    data object OnCancelClicked : ReportAdditionalInfoUIEvent()
    data object OnSubmitClicked : ReportAdditionalInfoUIEvent()
}
