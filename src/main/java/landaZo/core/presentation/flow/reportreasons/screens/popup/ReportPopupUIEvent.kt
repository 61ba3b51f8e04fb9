/*
 * Sealed set of user actions on the report popup, each sent to the view model's onUIEvent.
 */
package landaZo.core.presentation.flow.reportreasons.screens.popup

sealed class ReportPopupUIEvent {
    data object OnBtnCloseClicked : ReportPopupUIEvent()
    data object OnBtnGotItClick : ReportPopupUIEvent()
    data object OnBtnContinueReportingClick : ReportPopupUIEvent()
    data object OnBtnCancelReportClick : ReportPopupUIEvent()
    data object OnBackPressed : ReportPopupUIEvent()
}
