package landaZo.core.presentation.flow.conversation

import androidx.recyclerview.widget.ListUpdateCallback

/**
 * Told once per applied list (onDispatch), after the adapter got the list's inserts, removals, moves and changes.
 */
internal abstract class BatchingCallback : ListUpdateCallback {
    var adapterCallback: ListUpdateCallback? = null

    abstract fun onDispatch()

    override fun onInserted(position: Int, count: Int) {
        adapterCallback?.onInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        adapterCallback?.onRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapterCallback?.onMoved(fromPosition, toPosition)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapterCallback?.onChanged(position, count, payload)
    }
}
