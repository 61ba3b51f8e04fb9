/*
 * Fragment-to-view-model calls: initWithArgs for setup first, then onUIEvent for each action.
 */
package landaZo.core.presentation.flow.reportreasons.screens.popup

internal interface ReportReasonsPopupVMInputsContract {
    fun initWithArgs(args: ReportReasonsPopupFragment.Arguments)
    fun onUIEvent(uiEvent: ReportPopupUIEvent)
}
