/*
 * Decides whether extra padding shows: true only for a non-null live indicator other than None.
 */
package landaZo.core.presentation.base

import landaZo.core.view.typingview.OWLiveIndicatorType

internal object ExtraPaddingVisibility : (OWLiveIndicatorType?) -> Boolean {
    override fun invoke(input: OWLiveIndicatorType?): Boolean {
        return input !is OWLiveIndicatorType.None && input != null
    }
}
