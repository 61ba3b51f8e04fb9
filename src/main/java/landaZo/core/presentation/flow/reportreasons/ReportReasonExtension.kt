/*
 * Builds a single-button alert dialog whose title, message and button text are string resources
 * taken from the report screen state, themed by the conversation options' theme, with a button
 * callback that does nothing unless one is passed.
 */
package landaZo.core.presentation.flow.reportreasons

import android.content.Context
import landaZo.core.domain.model.ConversationDialogData
import landaZo.core.presentation.flow.reportreasons.extras.ReportReasonsArgs
import landaZo.core.utils.getThemeId
import landaZo.core.utils.showAlertDialog

internal fun Context.showErrorDialog(
    args: ReportReasonsArgs,
    onPositiveButtonClick: () -> Unit = {}
) {
    showAlertDialog(
        dialog = ConversationDialogData(
            title = getString(args.reportScreenState.errorDialogTitleRes),
            message = getString(args.reportScreenState.errorDialogDescriptionRes),
            positiveButtonText = getString(args.reportScreenState.errorDialogButtonRes),
            onPositiveButtonClick = onPositiveButtonClick
        ),
        themeId = getThemeId(args.conversationOptions.theme, this)
    )
}
