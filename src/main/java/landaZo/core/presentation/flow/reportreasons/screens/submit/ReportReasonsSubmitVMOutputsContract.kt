/*
 * Read side of the submit screen's view model. Most UI state arrives as StateFlows that keep their
 * latest value, while the error dialog is triggered by a SharedFlow of Unit used as a one-off
 * signal.
 */
package landaZo.core.presentation.flow.reportreasons.screens.submit

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import landaZo.core.presentation.flow.reportreasons.models.ReportReason
import landaZo.core.presentation.flow.reportreasons.state.ReasonsSubmitButtonState
import landaZo.core.presentation.flow.reportreasons.state.ReportScreenState

internal interface ReportReasonsSubmitVMOutputsContract {
    fun getCommunityGuidelinesHtml(): String?
    fun positionOfSelectedReason(): Int
    fun isCommunityGuidelinesEnabled(): Boolean
    /**
     * selectedReason can be changed through this contract, so the fragment can set it directly.
     */
    var selectedReason: ReportReason?
    val screenStateWithBrandColorStateFlow: StateFlow<Pair<ReportScreenState?, Int>>
    val textInputStateFlow: StateFlow<String?>
    val reasonsListStateFlow: StateFlow<List<ReportReason>>
    val showEditTextStateFlow: StateFlow<Boolean>
    val submitButtonStateFlow: StateFlow<Pair<ReportScreenState, ReasonsSubmitButtonState>?>
    val displayErrorDialogSharedFlow: SharedFlow<Unit>
}
