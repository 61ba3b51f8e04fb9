package landaZo.core.presentation.flow.reportreasons

import kotlinx.coroutines.flow.StateFlow
import landaZo.core.presentation.flow.reportreasons.models.ReportReason

/**
 * Handles UI state and events.
 */
internal interface ReportReasonsVMOutputsContract {

    /**
     * Emits the selected report reason.
     */
    val selectedReportReasonStateFlow: StateFlow<ReportReason?>

    /**
     * Emits the report reason text.
     */
    val reportReasonTextStateFlow: StateFlow<String>
}
