/*
 * Extends ArrayAdapter for the sort options. getView and getDropDownView let the base class
 * inflate each row, then setTitle swaps in a custom or built-in title. The spinner's owner must
 * call setSelectedPosition so the dropdown bolds the chosen row.
 */
package landaZo.core.presentation.flow.conversation.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import landaZo.common.R as CommonR
import landaZo.common.options.ConversationOptions
import landaZo.common.sort.LandaZoSortOption
import landaZo.core.data.remote.model.OWConversationSortOption

/**
 * The sort options of the conversation's sort spinner, titled with the host's custom titles when it
 * set some (ConversationOptions.sortOptionText), else with the SDK's own; the selected one is bold in the dropdown.
 */
internal class SortingArrayAdapter(
    context: Context,
    private val options: List<OWConversationSortOption>,
    @LayoutRes resource: Int,
    @IdRes textViewResourceId: Int,
    private val conversationOptions: ConversationOptions
) : ArrayAdapter<OWConversationSortOption>(context, resource, textViewResourceId, options) {

    /**
     * Starts at the first option until setSelectedPosition is called. It is not range-checked.
     */
    private var selectedPosition = 0

    /**
     * An option that is null or not in the list makes indexOf return -1. That is clamped to 0, so
     * the caller always gets the first option's position.
     */
    fun indexOf(option: OWConversationSortOption?): Int = options.indexOf(option).coerceAtLeast(0)

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).also { setTitle(it, position) }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getDropDownView(position, convertView, parent).also {
            setTitle(it, position)
            (it as? TextView ?: it.findViewById<TextView?>(android.R.id.text1))
                ?.setTypeface(null, if (position == selectedPosition) Typeface.BOLD else Typeface.NORMAL)
        }

    private fun setTitle(view: View, position: Int) {
        // Handles a row whose root is the TextView, or one holding android.R.id.text1. Other
        // layouts keep their text unchanged.
        val textView = view as? TextView ?: view.findViewById<TextView?>(android.R.id.text1) ?: return
        val option = getItem(position) ?: return
        // Mapped by enum name, so LandaZoSortOption needs a constant with the same name as each
        // OWConversationSortOption. Otherwise valueOf throws IllegalArgumentException.
        val custom = conversationOptions.sortOptionText[LandaZoSortOption.valueOf(option.name)]
        textView.text = context.getString(custom ?: titleOf(option))
    }

    private fun titleOf(option: OWConversationSortOption): Int = when (option) {
        OWConversationSortOption.BEST -> CommonR.string.landazo_common_best
        OWConversationSortOption.NEWEST -> CommonR.string.landazo_common_newest
        OWConversationSortOption.OLDEST -> CommonR.string.landazo_common_oldest
    }
}
