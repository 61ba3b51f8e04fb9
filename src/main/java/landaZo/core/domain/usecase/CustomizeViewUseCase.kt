/*
 * Forwards status bar and view customization to the SDK manager, passing the window or view along
 * with whether dark mode is on.
 */
package landaZo.core.domain.usecase

import android.view.View
import android.view.Window
import javax.inject.Inject
import landaZo.common.customui.CustomizableViewType
import landaZo.core.LandaZoSdkManager

internal class CustomizeViewUseCase @Inject constructor(
    private val sdkManager: LandaZoSdkManager
) {
    fun customizeStatusBarColor(window: Window, isDarkModeEnabled: Boolean) {
        sdkManager.customizeStatusBarColor(window, isDarkModeEnabled)
    }

    /**
     * The parameter names differ from the manager's, so named arguments map isDarkMode onto
     * isDarkModeEnabled.
     */
    fun customizeView(type: CustomizableViewType, view: View, isDarkMode: Boolean) {
        sdkManager.customizeView(viewType = type, view = view, isDarkModeEnabled = isDarkMode)
    }
}
