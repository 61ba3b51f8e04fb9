/*
 * The screen observes text, submit-button state and brand colour as StateFlows that always hold a
 * value, a SharedFlow emitting Unit for the error dialog, and plain counter settings.
 */
package landaZo.core.presentation.flow.reportreasons.screens.additionalinformation

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import landaZo.core.presentation.flow.reportreasons.state.ReasonsSubmitButtonState

internal interface ReportReasonsAdditionalInformationVMOutputsContract {
    val textInputStateFlow: StateFlow<String>
    val displayErrorDialogSharedFlow: SharedFlow<Unit>
    val shouldShowReportReasonCounter: Boolean
    val reportReasonCounterMaxLength: Int
    val submitButtonStateFlow: StateFlow<ReasonsSubmitButtonState>
    val brandColorStateFlow: StateFlow<Int>
}
