/*
 * Lays out a guideline text and a set of CommentLabel views, and tracks which of them the user has
 * selected. configureLabelViews rebuilds the labels from Params, each starting in WRITING_IDLE so
 * that its selected flag drives its look. Click listeners and setSelectedLabels then update the
 * views and the selectedLabelIds set together through setSelectedLabelView, which reports the new
 * count to the registered listener. Views are looked up by labelId through weak references, so a
 * view that has been collected is skipped.
 */
package landaZo.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import java.lang.ref.WeakReference

import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.databinding.LandazoCoreLayoutCommentLabelsContainerBinding

internal class CommentLabelsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var _binding: LandazoCoreLayoutCommentLabelsContainerBinding? = null
    private val binding get() = _binding!!

    /**
     * Keyed by labelId; if the Params list has duplicate ids, both views are added but only the
     * last one stays reachable here.
     */
    private var labelViews = mutableMapOf<String, WeakReference<CommentLabel>>()
    private var selectedLabelIds = mutableSetOf<String>()

    private var maxSelected = 1
    private var minSelected = 0
    private var selectedLabelsCountChangedListener: ((Int) -> Unit)? = null

    init {
        _binding =
            LandazoCoreLayoutCommentLabelsContainerBinding.inflate(
                LayoutInflater.from(
                    context
                ), this, true
            )
    }

    fun getSelectedLabelIds(): List<String> = selectedLabelIds.toList()

    val selectedLabelsCount: Int
        get() = selectedLabelIds.size

    fun setSelectedLabelsCountChangedListener(listener: (Int) -> Unit) {
        selectedLabelsCountChangedListener = listener
    }

    fun configureLabelViews(
        commentLabelViewsParams: List<CommentLabel.Params>,
        guidelinesText: String,
        minSelected: Int?,
        maxSelected: Int,
        themeParams: LandaZoThemeParams
    ) {
        // An empty list returns before anything changes, so the old labels, limits and selection
        // stay as they were.
        if (commentLabelViewsParams.isEmpty()) return

        // A null minSelected keeps the value from a previous call, which starts at 0.
        minSelected?.let { this@CommentLabelsContainer.minSelected = it }
        this@CommentLabelsContainer.maxSelected = maxSelected

        // guidelines text
        binding.landazoCoreTvGuidelineText.text = guidelinesText

        // labels views
        binding.landazoCoreFlLabelsContainer.removeAllViews()
        labelViews.clear()
        // The listener is told about the drop to zero only when something was selected before.
        if (selectedLabelIds.isNotEmpty()) {
            selectedLabelIds.clear()
            updateSelectedCountListener()
        }
        commentLabelViewsParams.forEach { params ->
            CommentLabel(context).also {
                it.configureCommentLabel(
                    params = params,
                    initialState = CommentLabel.State.WRITING_IDLE
                )
                labelViews[it.labelId] = WeakReference(it)
                binding.landazoCoreFlLabelsContainer.addView(it)
                setLabelViewClickListener(it)
            }
        }
    }

    private fun setLabelViewClickListener(commentLabelView: CommentLabel) {
        commentLabelView.setOnClickListener {
            val clickedCommentLabelView = it as CommentLabel
            val clickedLabelId = clickedCommentLabelView.labelId
            // A click on a selected label deselects it. With maxSelected of 1, the click moves the
            // single selection to this label. Otherwise a click selects only while below the
            // limit; for example, with maxSelected 3 and 3 labels selected, a click on a fourth
            // label is ignored.
            when {
                selectedLabelIds.contains(clickedLabelId) -> {
                    setSelectedLabelView(clickedCommentLabelView, false)
                }
                (maxSelected == 1) -> {
                    deselectAllLabels()
                    setSelectedLabelView(clickedCommentLabelView, true)
                }
                (maxSelected != selectedLabelIds.size) -> {
                    setSelectedLabelView(clickedCommentLabelView, true)
                }
            }
        }
    }

    private fun setSelectedLabelView(
        labelView: CommentLabel,
        isSelected: Boolean
    ) {
        val labelId = labelView.labelId
        labelView.isSelected = isSelected

        if (isSelected) {
            selectedLabelIds.add(labelId)
        } else {
            selectedLabelIds.remove(labelId)
        }
        updateSelectedCountListener()
    }

    /**
     * This does not notify the listener; on the click path the listener is notified once, by the
     * setSelectedLabelView call that follows.
     */
    private fun deselectAllLabels() {
        selectedLabelIds.forEach { labelId ->
            labelViews[labelId]?.get()?.isSelected = false
        }
        selectedLabelIds.clear()
    }

    private fun updateSelectedCountListener() {
        selectedLabelsCountChangedListener?.invoke(selectedLabelsCount)
    }

    /**
     * Selects each known id without checking maxSelected; a null list and unknown ids are skipped,
     * and each selection notifies the listener.
     */
    fun setSelectedLabels(commentLabelIds: List<String>?) {
        commentLabelIds?.forEach { commentLabelId ->
            labelViews[commentLabelId]?.get()?.let { setSelectedLabelView(it, true) }
        }
    }
}
