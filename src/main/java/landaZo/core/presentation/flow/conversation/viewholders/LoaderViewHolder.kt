/*
 * Binds the list's loading-spinner row, tinting its progress bar with the caller's brand color or
 * the default brand color resource.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import landaZo.core.R
import landaZo.core.databinding.LandazoCoreItemLoaderBinding
import landaZo.core.view.changeProgressColorDynamically

internal class LoaderViewHolder(
    binding: LandazoCoreItemLoaderBinding
) : RecyclerView.ViewHolder(
    binding.root
) {
    private val progressBar: ProgressBar = binding.landazoCoreLoadMore
    /**
     * Lazy, so the resource is looked up only when a bind first falls back to it, and is then
     * cached for this holder.
     */
    private val defaultBrandColor: Int by lazy {
        ContextCompat.getColor(itemView.context, R.color.landazo_core_brand_color)
    }

    /**
     * A null brandColor, which is also the default, selects defaultBrandColor.
     */
    fun bind(brandColor: Int? = null) {
        progressBar.changeProgressColorDynamically(brandColor ?: defaultBrandColor)
    }
}
