package landaZo.core.presentation.flow.reportreasons.screens.popup.state

/**
 * The report popup: thanks after a sent report, or the question before a typed text is dropped.
 */
internal enum class PopupViewState {
    THANK_YOU,
    CANCEL
}
