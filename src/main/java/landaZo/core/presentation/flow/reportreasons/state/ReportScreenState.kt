/*
 * Gives per-flow settings for the report-reasons screens. One constant covers submitting a comment
 * report and the other an appeal. Each carries string resource ids for the reasons screen toolbar
 * and button, the thank-you subtitle, the cancel screen texts and the error dialog. It also
 * carries whether the explanation text is visible, which ReasonViewType the reason items use, and
 * a minimumAdditionalTextLimit. Changing a flow's texts or limits means editing only its constant
 * here.
 */
package landaZo.core.presentation.flow.reportreasons.state

import androidx.annotation.StringRes

import landaZo.core.R

/**
 * Every constant must supply all thirteen values, because the enum declares no defaults. A new
 * field therefore has to be filled in for both CommentReport and CommenterAppeal.
 */
internal enum class ReportScreenState(
    @StringRes val reasonsScreenToolBarRes: Int,
    @StringRes val reasonsScreenReportButtonRes: Int,
    val reasonsScreenExplanationTextVisibility: Boolean,
    val reasonsScreenReasonItemType: ReasonViewType,
    @StringRes val feedbackScreenSubTitleRes: Int,
    @StringRes val cancelScreenTitleRes: Int,
    @StringRes val cancelScreenSubTitleRes: Int,
    @StringRes val cancelScreenContinueButtonRes: Int,
    @StringRes val cancelScreenCancelButtonRes: Int,
    @StringRes val errorDialogTitleRes: Int,
    @StringRes val errorDialogDescriptionRes: Int,
    @StringRes val errorDialogButtonRes: Int,
    val minimumAdditionalTextLimit: Int
) {
    /**
     * The report flow shows the explanation text, uses TitleWithDescription items and sets the
     * limit to 1. Its cancel button and cancel title both point at the same string resource, so
     * editing that string changes both.
     */
    CommentReport(
        reasonsScreenToolBarRes = R.string.landazo_core_report_reasons_toolbar_submit_a_report,
        reasonsScreenReportButtonRes = R.string.landazo_core_report_reasons_button_submit,
        reasonsScreenExplanationTextVisibility = true,
        reasonsScreenReasonItemType = ReasonViewType.TitleWithDescription,
        feedbackScreenSubTitleRes = R.string.landazo_core_report_reasons_popup_screen_thank_you_description,
        cancelScreenTitleRes = R.string.landazo_core_report_reasons_popup_screen_cancel_title,
        cancelScreenSubTitleRes = R.string.landazo_core_report_reasons_popup_screen_cancel_description,
        cancelScreenContinueButtonRes = R.string.landazo_core_report_reasons_popup_screen_cancel_button_abort,
        cancelScreenCancelButtonRes = R.string.landazo_core_report_reasons_popup_screen_cancel_title,
        errorDialogTitleRes = R.string.landazo_core_report_reasons_error_dialog_title,
        errorDialogDescriptionRes = R.string.landazo_core_report_reasons_error_dialog_description,
        errorDialogButtonRes = R.string.landazo_core_report_reasons_error_dialog_button,
        minimumAdditionalTextLimit = 1
    ),
    /**
     * The appeal flow hides the explanation text, uses Title-only items and sets the limit to 5.
     * Its cancel button likewise shares the appeal cancel title string.
     */
    CommenterAppeal(
        reasonsScreenToolBarRes = R.string.landazo_core_appeal_reasons_toolbar_submit_a_report,
        reasonsScreenReportButtonRes = R.string.landazo_core_appeal_reasons_button_submit,
        reasonsScreenExplanationTextVisibility = false,
        reasonsScreenReasonItemType = ReasonViewType.Title,
        feedbackScreenSubTitleRes = R.string.landazo_core_appeal_reasons_popup_screen_thank_you_description,
        cancelScreenTitleRes = R.string.landazo_core_appeal_reasons_popup_screen_cancel_title,
        cancelScreenSubTitleRes = R.string.landazo_core_appeal_reasons_popup_screen_cancel_description,
        cancelScreenContinueButtonRes = R.string.landazo_core_appeal_reasons_popup_screen_cancel_button_abort,
        cancelScreenCancelButtonRes = R.string.landazo_core_appeal_reasons_popup_screen_cancel_title,
        errorDialogTitleRes = R.string.landazo_core_appeal_reasons_error_dialog_title,
        errorDialogDescriptionRes = R.string.landazo_core_appeal_reasons_error_dialog_description,
        errorDialogButtonRes = R.string.landazo_core_appeal_reasons_error_dialog_button,
        minimumAdditionalTextLimit = 5
    );
}
