/*
 * Values the navigation activity reads from its view model.
 */
package landaZo.core.presentation.navigation

internal interface NavigationActivityVMOutputsContract {
    fun getIsLandscapeEnabled(): Boolean
}
