/*
 * Navigation requests: go back, optionally to a given fragment class, or go to a direction.
 */
package landaZo.core.sample.ui.base

sealed class NavigationEvent {

    data class NavigateBack(
        val destination: Class<out BaseFragment<*, *, *, *>>? = null
    ) : NavigationEvent()

    data class NavigateTo internal constructor(internal val direction: NavigationDirection) : NavigationEvent()

}
