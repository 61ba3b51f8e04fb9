/*
 * Binds one comment report reason to a list row, using the same flow as the appeal row plus a
 * description line. The title and description resource ids come from the reason's reportType, and
 * each text view is hidden when its string is empty. The checked flag comes from the model, and
 * taps go to the callback. The brand tint is applied only when a color was given.
 */
package landaZo.core.presentation.flow.reportreasons.screens.submit.viewholders

import android.content.res.ColorStateList
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView

import landaZo.core.R
import landaZo.core.databinding.LandazoCoreItemReportReasonBinding
import landaZo.core.presentation.flow.reportreasons.models.ReportReason

internal class CommentReportReasonsViewHolder(
    binding: LandazoCoreItemReportReasonBinding,
    @ColorInt private val brandColor: Int?,
    private val onRadioButtonClicked: (reason: ReportReason) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val title = binding.landazoCoreItemReportReasonRadioTitle
    private val description = binding.landazoCoreItemReportReasonRadioDescription
    private val radioButton = binding.landazoCoreItemReportReasonRadioButton

    // Unchecked color of the themed radio button tint
    private val radioButtonDefaultColor: Int by lazy {
        // The value is computed once, on first access. Since it is read only inside the brandColor
        // block, a null brand color never loads the resource.
        ContextCompat.getColorStateList(itemView.context, R.color.landazo_core_radio_button_color)
            ?.getColorForState(intArrayOf(-android.R.attr.state_checked), 0) ?: 0
    }

    fun bind(reason: ReportReason) {
        val context = itemView.context

        val titleText = context.getString(reason.reportType.titleMapper())
        // Both branches set visibility because a recycled holder may still be GONE from a previous
        // reason whose title was empty.
        if (titleText.isNotEmpty()) {
            title.text = titleText
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }

        // The description is handled independently of the title, so a row can show a title alone,
        // a description alone, both, or neither.
        val descriptionText = context.getString(reason.reportType.descriptionMapper())
        if (descriptionText.isNotEmpty()) {
            description.text = descriptionText
            description.visibility = View.VISIBLE
        } else {
            description.visibility = View.GONE
        }

        // The row always shows the model's flag, so selecting another reason only takes effect
        // once the list is rebound with updated reasons.
        radioButton.isChecked = reason.isChecked

        itemView.setOnClickListener {
            onRadioButtonClicked(reason)
        }

        // Brand color when checked, default color otherwise
        brandColor?.let {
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
