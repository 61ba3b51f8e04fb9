/*
 * Events the report submit screen sends its view model: data classes carry the chosen reason or
 * typed text, and objects stand for button clicks, taps and back presses.
 */
package landaZo.core.presentation.flow.reportreasons.screens.submit

import landaZo.core.presentation.flow.reportreasons.models.ReportReason

/**
 * What the report submit screen sends its view model.
 */
internal sealed class ReportSubmitUIEvent {
    data class InitSelectedReportReason(val reason: ReportReason) : ReportSubmitUIEvent()

    /**
     * The typed text may be null, not only empty.
     */
    data class OnInputTextChanged(val text: String?) : ReportSubmitUIEvent()

    data class OnReasonChecked(val reason: ReportReason) : ReportSubmitUIEvent()

    object OnSubmitBtnClicked : ReportSubmitUIEvent()

    object OnCancelBtnClicked : ReportSubmitUIEvent()

    object OnEditTextClick : ReportSubmitUIEvent()

    object OnErrorDialogPositiveButtonClicked : ReportSubmitUIEvent()

    object OnBackPressed : ReportSubmitUIEvent()
}
