/*
 * Row with no binding logic; the list only needs the inflated root of
 * LandazoCoreItemHiddenViewBinding.
 */
package landaZo.core.presentation.flow.conversation.viewholders

import androidx.recyclerview.widget.RecyclerView

import landaZo.core.databinding.LandazoCoreItemHiddenViewBinding

internal class HiddenViewHolder(
    binding: LandazoCoreItemHiddenViewBinding
) : RecyclerView.ViewHolder(
    binding.root
)
