/*
 * UI events: initialisation with a parameter, or a button press carrying text.
 */
package landaZo.core.sample.ui.firstscreen

sealed class SampleUIEvent {

    data class Init(val param: String) : SampleUIEvent()

    data class OnButtonPressed(val text: String) : SampleUIEvent()
}
