package landaZo.core.presentation.flow.reportreasons

/**
 * The ViewModel contract for the Report Reasons screen.
 */
internal interface ReportReasonsVMContract {

    /**
     * Handles UI state and events.
     */
    val outputs: ReportReasonsVMOutputsContract

    /**
     * Handles UI events.
     * */
    val inputs: ReportReasonsVMInputsContract
}
