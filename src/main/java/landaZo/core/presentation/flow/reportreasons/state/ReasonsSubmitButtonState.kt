package landaZo.core.presentation.flow.reportreasons.state

/**
 * The submit button of the report screens: usable, not yet usable, sending, or failed and offered again.
 */
internal enum class ReasonsSubmitButtonState {
    SubmitEnabled,
    SubmitDisabled,
    Loading,
    TryAgain
}
