/*
 * Events and commands the navigation activity sends into its view model.
 */
package landaZo.core.presentation.navigation

import android.view.Window

internal interface NavigationActivityVMInputsContract {
    fun resume()
    fun customizeStatusBarColor(window: Window, isDarkMode: Boolean)
    fun trackOnBackPressedEvent()
}
