/*
 * Binds one appeal reason to a list row. It shows the reason's title string, mirrors its checked
 * flag on a radio button and passes row taps to a callback. When a brand color is supplied, the
 * radio tint becomes that color when checked and the themed unchecked color otherwise.
 */
package landaZo.core.presentation.flow.reportreasons.screens.submit.viewholders

import android.content.res.ColorStateList
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView

import landaZo.core.R
import landaZo.core.databinding.LandazoCoreItemAppealReasonBinding
import landaZo.core.presentation.flow.reportreasons.models.ReportReason

internal class AppealReasonsViewHolder(
    val binding: LandazoCoreItemAppealReasonBinding,
    @ColorInt private val brandColor: Int?,
    private val onRadioButtonClicked: (reason: ReportReason) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val title = binding.landazoCoreItemReportReasonRadioTitle
    private val radioButton = binding.landazoCoreItemReportReasonRadioButton

    // Unchecked color of the themed radio button tint
    private val radioButtonDefaultColor: Int by lazy {
        // The negated state_checked attribute asks for the unchecked state's color. No match, or a
        // null resource, gives 0.
        ContextCompat.getColorStateList(itemView.context, R.color.landazo_core_radio_button_color)
            ?.getColorForState(intArrayOf(-android.R.attr.state_checked), 0) ?: 0
    }

    fun bind(reason: ReportReason) {
        val titleText = itemView.context.getString(reason.reportType.titleMapper())
        if (titleText.isNotEmpty()) {
            title.text = titleText
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }

        radioButton.isChecked = reason.isChecked

        // The listener is set again on every bind so it captures the current reason rather than
        // one from an earlier use of this recycled row. It only calls the callback and never
        // changes isChecked here.
        itemView.setOnClickListener {
            onRadioButtonClicked(reason)
        }

        // Brand color when checked, default color otherwise
        brandColor?.let {
            // Order matters because a ColorStateList returns the first matching entry. The empty
            // state array matches every state, so listing it first would hide the brand color.
            CompoundButtonCompat.setButtonTintList(
                radioButton,
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf()
                    ),
                    intArrayOf(
                        it,
                        radioButtonDefaultColor
                    )
                )
            )
        }
    }
}
