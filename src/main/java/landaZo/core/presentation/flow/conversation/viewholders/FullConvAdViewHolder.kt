/*
 * Hosts an ad view, passed in from outside, inside a list row that can be expanded or collapsed.
 * The constructor sets the first state, and bind re-applies it, wires the close button and moves
 * the ad view into the row's frame. didExpand records whether expand() has already run.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import landaZo.core.databinding.LandazoCoreItemConversationAdBinding
import landaZo.core.view.collapse
import landaZo.core.view.expand

internal class FullConvAdViewHolder(
    binding: LandazoCoreItemConversationAdBinding,
    showFullConvAd: Boolean,
    private val adView: ViewGroup?,
    private val onCloseFullConversationAd: () -> Unit
) : RecyclerView.ViewHolder(
    binding.root
) {
    private var adViewContainer: ConstraintLayout = binding.fullConvAdContainer
    private val closeButton: ImageButton = binding.closeBtn
    private val cellAdLayout: FrameLayout = binding.landazoCorePublisherAdView
    /**
     * Once true, later binds restore the row by setting visibility and WRAP_CONTENT height instead
     * of calling expand() again.
     */
    private var didExpand = false

    init {
        if (!showFullConvAd) {
            itemView.collapse()
        } else {
            itemView.expand()
            didExpand = true
        }
    }

    fun bind(showFullConvAd: Boolean) {
        if (showFullConvAd) {
            // Acts only when the container is hidden or has zero measured height; a container that
            // is visible and sized is left alone.
            if (adViewContainer.visibility != View.VISIBLE || adViewContainer.height == 0) {
                if (didExpand) {
                    itemView.visibility = View.VISIBLE
                    itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    itemView.expand()
                    didExpand = true
                }
            }
        } else {
            itemView.collapse()
        }
        // Re-set on every bind; the row collapses before the caller is told, so the row is closed
        // even if the callback does nothing.
        closeButton.setOnClickListener {
            itemView.collapse()
            onCloseFullConversationAd()
        }
        // An Android view can have only one parent, so the ad is detached from its old parent
        // first; if it already sits in cellAdLayout, bind returns early.
        adView?.let {
            it.parent?.let { parent ->
                if (parent == cellAdLayout) return // Already attached
                (parent as? ViewGroup)?.removeView(it)
            }
            cellAdLayout.addView(it)
        }
    }
}
