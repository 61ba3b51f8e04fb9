package landaZo.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import landaZo.core.presentation.flow.conversation.adapters.SortingArrayAdapter

/**
 * Sends an open event to the listener when tapped, and tracks whether an open is pending until the
 * window regains focus.
 */
class SortSpinner : AppCompatSpinner {

    private var listener: OnSpinnerEventsListener? = null
    private var openInitiated = false

    constructor(context: Context) : this(context, null, androidx.appcompat.R.attr.spinnerStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, androidx.appcompat.R.attr.spinnerStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun performClick(): Boolean {
        // register that the Spinner was opened so we have a status
        // indicator for the activity(which may lose focus for some other
        // reasons)
        openInitiated = true
        // The listener hears about the open before super.performClick() shows the dropdown.
        listener?.onSpinnerOpened(this)
        return super.performClick()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Clears the pending-open flag only if a click set it first.
        if (openInitiated && hasFocus) {
            performClosedEvent()
        }
    }

    /**
     * Register the closed event.
     */
    private fun performClosedEvent() {
        openInitiated = false;
    }

    /**
     * Set the listener that will be notified of the spinner events.
     *
     * @param onSpinnerEventsListener The listener.
     */
    fun setSpinnerEventsListener(onSpinnerEventsListener: OnSpinnerEventsListener) {
        this.listener = onSpinnerEventsListener
    }

    /**
     * Keeps the adapter's highlighted row in step with the selection. Other adapter types are left
     * untouched.
     */
    override fun setSelection(position: Int) {
        super.setSelection(position)
        (adapter as? SortingArrayAdapter)?.setSelectedPosition(position)
    }

    override fun setSelection(position: Int, animate: Boolean) {
        super.setSelection(position, animate)
        (adapter as? SortingArrayAdapter)?.setSelectedPosition(position)
    }
}
