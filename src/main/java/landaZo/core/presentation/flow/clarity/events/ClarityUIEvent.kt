/*
 * Events the clarity screen's UI emits: appeal finish, close, appeal text and guidelines taps.
 */
package landaZo.core.presentation.flow.clarity.events

sealed class ClarityUIEvent {

    data object OnAppealProcessFinish : ClarityUIEvent()

    data object OnCloseButtonClicked : ClarityUIEvent()

    data object OnAppealTextClicked : ClarityUIEvent()

    data object OnCommunityGuideLinesClicked : ClarityUIEvent()
}
