package landaZo.core.presentation.flow.reportreasons

/**
 * Handles UI events.
 */
internal interface ReportReasonsVMInputsContract {

    /**
     * Propagates UI events to the ViewModel.
     */
    fun onUIEvent(uiEvent: ReportUIEvent)
}
