package landaZo.core.presentation.flow.reportreasons

import landaZo.core.presentation.flow.LifecycleEvent
import landaZo.core.presentation.flow.reportreasons.models.ReportReason

/**
 * UI events for the report reasons screen
 */
internal sealed class ReportUIEvent {

    /**
     * When a report reason is selected
     */
    data class OnReportReasonSelected(val reportReason: ReportReason) : ReportUIEvent()

    /**
     * When the report reason text is changed
     */
    data class OnReasonTextChanged(val reason: String) : ReportUIEvent()

    /**
     * Lifecycle events
     */
    data class Lifecycle(val lifecycleEvent: LifecycleEvent) : ReportUIEvent()
}
