/*
 * Read-only state the popup observes: the brand color for tinting and the popup kind, which is
 * null before setup.
 */
package landaZo.core.presentation.flow.reportreasons.screens.popup

import kotlinx.coroutines.flow.StateFlow

import landaZo.core.presentation.flow.reportreasons.screens.popup.state.PopupViewState

internal interface ReportReasonsPopupVMOutputsContract {
    val brandColorStateFlow: StateFlow<Int>
    val viewTypeStateFlow: StateFlow<PopupViewState?>
}
