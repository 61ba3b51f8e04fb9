/*
 * Shows report reasons in a RecyclerView and picks one of two row layouts from the screen state's
 * reasonsScreenReasonItemType. That type is fixed when the adapter is built, so every row uses the
 * same holder class. Radio-button taps go straight to the onRadioButtonClicked callback, and the
 * adapter keeps no selection of its own. setList replaces the whole list and redraws every row.
 */
package landaZo.core.presentation.flow.reportreasons.screens.submit

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import landaZo.core.databinding.LandazoCoreItemAppealReasonBinding
import landaZo.core.databinding.LandazoCoreItemReportReasonBinding
import landaZo.core.presentation.flow.reportreasons.models.ReportReason
import landaZo.core.presentation.flow.reportreasons.screens.submit.viewholders.AppealReasonsViewHolder
import landaZo.core.presentation.flow.reportreasons.screens.submit.viewholders.CommentReportReasonsViewHolder
import landaZo.core.presentation.flow.reportreasons.state.ReasonViewType
import landaZo.core.presentation.flow.reportreasons.state.ReportScreenState

internal class ReasonsAdapter(
    private val reportScreenState: ReportScreenState,
    private val brandColor: Int,
    private val onRadioButtonClicked: (selectedReason: ReportReason) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var reasons: List<ReportReason> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not consulted here, and the layout comes only from the screen state, which
        // matches the casts in onBindViewHolder.
        return when (reportScreenState.reasonsScreenReasonItemType) {
            ReasonViewType.TitleWithDescription -> CommentReportReasonsViewHolder(
                binding = LandazoCoreItemReportReasonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                brandColor = brandColor,
                onRadioButtonClicked = onRadioButtonClicked
            )

            ReasonViewType.Title -> AppealReasonsViewHolder(
                binding = LandazoCoreItemAppealReasonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                brandColor = brandColor,
                onRadioButtonClicked = onRadioButtonClicked
            )
        }
    }

    override fun getItemCount() = reasons.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reason = reasons[position]
        when (reportScreenState.reasonsScreenReasonItemType) {
            // The cast holds because onCreateViewHolder built this holder from the same state
            // value.
            ReasonViewType.TitleWithDescription -> (holder as CommentReportReasonsViewHolder).bind(
                reason
            )

            ReasonViewType.Title -> (holder as AppealReasonsViewHolder).bind(reason)
        }
    }

    /**
     * The given list is kept as passed, and notifyDataSetChanged rebinds every row instead of
     * animating single changes.
     */
    fun setList(list: List<ReportReason>) {
        reasons = list
        notifyDataSetChanged()
    }
}
