package landaZo.common.customui

import android.view.View
import android.view.Window

/**
 * Implementations must supply customizeView. customizeStatusBarColor has a default body that
 * ignores its arguments and returns Unit, so overriding it is optional.
 */
interface CustomUIDelegate {

    /**
     * A delegate implementation that customizes a specific view type
     * @param viewType The type of the view being customized
     * @param view The UI view that should be customized
     * @param isDarkModeEnabled A flag that indicates whether dark mode is enabled
     * @param postId The article ID for which the SDK is being presented
     */
    fun customizeView(
        viewType: CustomizableViewType,
        view: View,
        isDarkModeEnabled: Boolean,
        postId: String,
    )

    /**
     * @param window current screen window.
     * @param isDarkModeEnabled flag that indicates whether dark mode is enabled
     * @param postId current screen Id.
     */
    @Suppress("UnusedParameter")
    fun customizeStatusBarColor(
        window: Window,
        isDarkModeEnabled: Boolean,
        postId: String,
    ) = Unit
}
