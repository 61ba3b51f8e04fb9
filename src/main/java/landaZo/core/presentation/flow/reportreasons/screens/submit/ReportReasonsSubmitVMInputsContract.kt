/*
 * Fragment-to-view-model calls for the submit screen: initWithArgs with the report arguments, then
 * onUIEvent for each action.
 */
package landaZo.core.presentation.flow.reportreasons.screens.submit

import landaZo.core.presentation.flow.reportreasons.extras.ReportReasonsArgs

internal interface ReportReasonsSubmitVMInputsContract {
    fun initWithArgs(args: ReportReasonsArgs)
    fun onUIEvent(uiEvent: ReportSubmitUIEvent)
}
