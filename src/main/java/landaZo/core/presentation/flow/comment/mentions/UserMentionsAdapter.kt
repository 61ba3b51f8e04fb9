/*
 * Lists user mention suggestions in a RecyclerView and reports which one is tapped. The adapter
 * inflates a row binding for each holder and binds items by position. ListAdapter's diff is keyed
 * on id, so a new list updates only the rows that changed. The click callback is passed into every
 * holder, which calls it with the item it last bound.
 */
package landaZo.core.presentation.flow.comment.mentions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import landaZo.core.R
import landaZo.core.databinding.LandazoCoreItemMentionBinding
import landaZo.core.utils.showAvatarImage

internal class UserMentionsAdapter(
    private val onMentionClick: (UserMentionItem) -> Unit,
) : ListAdapter<UserMentionItem, UserMentionsAdapter.MentionViewHolder>(UserMentionsAdapter.ItemDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentionViewHolder {
        val binding = LandazoCoreItemMentionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MentionViewHolder(binding, onMentionClick)
    }

    override fun onBindViewHolder(holder: MentionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<UserMentionItem>() {
        /**
         * Same id means same row, so a changed name or online state counts as a content change and
         * that row is rebound in place.
         */
        override fun areItemsTheSame(oldItem: UserMentionItem, newItem: UserMentionItem): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: UserMentionItem, newItem: UserMentionItem): Boolean = oldItem == newItem
    }

    internal class MentionViewHolder(
        val binding: LandazoCoreItemMentionBinding,
        onMentionClick: (UserMentionItem) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Lets the single listener set in init report whichever item is bound now; a tap before
         * the first bind does nothing.
         */
        private var currentItem: UserMentionItem? = null

        init {
            itemView.setOnClickListener {
                currentItem?.let { onMentionClick(it) }
            }
        }

        fun bind(item: UserMentionItem) {
            with(itemView.context) {
                currentItem = item
                binding.displayNameTextView.text = item.displayName
                binding.userNameTextView.text = getString(R.string.landazo_core_mention_username_placeholder, item.userName)
                showAvatarImage(item.imageId, binding.avatarLayout.avatarImage)
                binding.avatarLayout.avatarOnlineIndicator.visibility = if (item.isOnline) View.VISIBLE else View.GONE
            }
        }
    }
}
