/*
 * Holds the user's chosen report reason and free-text reason as two StateFlows that start as null
 * and an empty string. The view sends everything through onUIEvent, which routes each
 * ReportUIEvent to its own handler. The same instance serves as both inputs and outputs. An
 * OnDestroyView lifecycle event resets both flows, so a recreated view starts blank.
 */
package landaZo.core.presentation.flow.reportreasons

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import landaZo.core.presentation.flow.LifecycleEvent
import landaZo.core.presentation.flow.reportreasons.models.ReportReason

/**
 * ViewModel for the Report Reasons
 */
internal class ReportReasonsSharedVM @Inject constructor() : ViewModel(),
    ReportReasonsVMOutputsContract,
    ReportReasonsVMInputsContract,
    ReportReasonsVMContract {

    /**
     * Both contracts point back to this object, so callers reach the same state whichever one they
     * use.
     */
    override val inputs: ReportReasonsVMInputsContract = this
    override val outputs: ReportReasonsVMOutputsContract = this

    private val selectedReportReasonMutableStateFlow: MutableStateFlow<ReportReason?> =
        MutableStateFlow(null)
    private val reportReasonTextMutableStateFlow: MutableStateFlow<String> = MutableStateFlow("")

    override val selectedReportReasonStateFlow: StateFlow<ReportReason?> =
        selectedReportReasonMutableStateFlow.asStateFlow()

    override val reportReasonTextStateFlow: StateFlow<String> =
        reportReasonTextMutableStateFlow.asStateFlow()

    override fun onUIEvent(uiEvent: ReportUIEvent) {
        when (uiEvent) {
            is ReportUIEvent.OnReportReasonSelected -> onReportReasonSelected(uiEvent)
            is ReportUIEvent.OnReasonTextChanged -> onReasonTextChanged(uiEvent)
            is ReportUIEvent.Lifecycle -> handleLifecycleEvent(uiEvent.lifecycleEvent)
        }
    }

    private fun onReportReasonSelected(uiEvent: ReportUIEvent.OnReportReasonSelected) {
        // tryEmit on a MutableStateFlow never suspends or fails, and a value equal to the current
        // one is conflated, so selecting the same reason twice notifies collectors only once.
        selectedReportReasonMutableStateFlow.tryEmit(uiEvent.reportReason)
    }

    private fun onReasonTextChanged(uiEvent: ReportUIEvent.OnReasonTextChanged) {
        reportReasonTextMutableStateFlow.tryEmit(uiEvent.reason)
    }

    private fun handleLifecycleEvent(lifecycleEvent: LifecycleEvent) {
        when (lifecycleEvent) {
            is LifecycleEvent.OnDestroyView -> {
                selectedReportReasonMutableStateFlow.tryEmit(null)
                reportReasonTextMutableStateFlow.tryEmit("")
            }
            else -> {} // No-op
        }
    }
}
