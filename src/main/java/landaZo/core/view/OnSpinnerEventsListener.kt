package landaZo.core.view

import android.widget.Spinner

/**
 * Hears a SortSpinner open its dropdown.
 */
interface OnSpinnerEventsListener {
    fun onSpinnerOpened(spinner: Spinner)
}
