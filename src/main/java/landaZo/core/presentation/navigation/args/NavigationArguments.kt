package landaZo.core.presentation.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import landaZo.core.sample.ui.base.NavigationDirection

/**
 * Supported navigation arguments
 */
internal sealed class NavigationArguments : Parcelable {
    /**
     * Full flow arguments: [Arguments] + starting screen for flow
     */
    @Parcelize
    data class Flow(val args: Arguments, val entryScreen: EntryScreen = EntryScreen.CONVERSATION) : NavigationArguments()

    /**
     * Carries only a direction, with no Arguments or entry screen, unlike Flow.
     */
    @Parcelize
    data class Independent(val navigationDirection: NavigationDirection) : NavigationArguments()
}
