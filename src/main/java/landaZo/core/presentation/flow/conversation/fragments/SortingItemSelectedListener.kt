/*
 * Spinner listener that turns a selected sort option into an OnSortOptionChange event, resets the
 * live indicator layout and records the option on the fragment.
 */
package landaZo.core.presentation.flow.conversation.fragments

import android.view.View
import android.widget.AdapterView
import landaZo.core.presentation.flow.conversation.ConversationUIEvent
import landaZo.core.presentation.flow.conversation.SortByItem
import landaZo.core.presentation.flow.conversation.adapters.SortingArrayAdapter

/**
 * Handles sorting option selection
 */
internal class SortingItemSelectedListener(
    private val adapter: SortingArrayAdapter,
    private val fragment: ConversationFragment,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parentView: AdapterView<*>,
        selectedItemView: View?,
        position: Int,
        id: Long,
    ) {
        // Selections from any spinner whose adapter is not this adapter are ignored.
        when (parentView.adapter) {
            adapter -> {
                // The cast throws if the item at that position is not a SortByItem.
                val sortItem = adapter.getItem(position) as SortByItem
                fragment.viewModel.inputs.onUIEvent(
                    ConversationUIEvent.OnSortOptionChange(sortItem.option),
                )
                // This step is skipped when the fragment has no live indicator controller.
                fragment.liveIndicatorController?.resetLayout()
                fragment.sortSelectedItem = sortItem.option
            }
        }
    }

    /**
     * Clearing the selection leaves the sort option and the fragment unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {}
}
