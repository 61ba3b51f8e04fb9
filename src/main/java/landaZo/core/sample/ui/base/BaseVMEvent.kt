/*
 * Events a view model sends its fragment; navigation is the only kind.
 */
package landaZo.core.sample.ui.base

sealed class BaseVMEvent {

    data class OnNavigationEvent(val navigation: NavigationEvent) : BaseVMEvent()
}
