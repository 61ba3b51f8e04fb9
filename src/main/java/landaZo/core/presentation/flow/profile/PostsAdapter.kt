/*
 * A RecyclerView adapter for a user's posts, with a loader row that can be added to and removed
 * from the same list. Each row type gets its own binding: PostLoader entries use the loader layout
 * and every other post uses the post layout. The user's name and image id are set on the adapter
 * and are used in every post row bound afterwards, for the title and the avatar. Posts are only
 * appended; there is no removal besides the loader row.
 */
package landaZo.core.presentation.flow.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import landaZo.core.R
import landaZo.core.databinding.LandazoCoreItemLoaderBinding
import landaZo.core.databinding.LandazoCoreItemPostBinding
import landaZo.core.domain.model.Post
import landaZo.core.domain.model.PostComment
import landaZo.core.domain.model.PostLoader
import landaZo.core.domain.model.PostReply
import landaZo.core.inerfaces.LandaZoErrorHandler
import landaZo.core.utils.FormatHelper
import landaZo.core.utils.showArticleImage
import landaZo.core.utils.showAvatarImage

internal class PostsAdapter(private val errorHandler: LandaZoErrorHandler) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        /**
         * Lines of comment text shown before the text becomes expandable.
         */
        private const val COMMENT_MAX_LINES = 4
        const val ITEM_COMMENT = 0
        const val ITEM_LOADER = 1
    }

    /**
     * One loader instance is reused, so hideLoadingBar can find it with indexOf.
     */
    private val loadingPost: PostLoader = PostLoader.newInstance()
    private val posts = ArrayList<Post>()
    /**
     * Empty until setUserName is called. Titles bound before then show an empty name.
     */
    private var userName = ""
    private var userImageId = ""


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        if (viewType == ITEM_COMMENT) {
            val binding = LandazoCoreItemPostBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            // Any view type other than ITEM_COMMENT gets the loader layout.
            viewHolder = PostsViewHolder(binding)
        } else {
            val binding = LandazoCoreItemLoaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            viewHolder = LoaderViewHolder(binding)
        }
        return viewHolder
    }

    override fun getItemCount(): Int = posts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val post = posts[position]
        // Loader rows have nothing to bind.
        when (holder) {
            is PostsViewHolder -> holder.bind(post)
        }
    }

    /**
     * The view type is chosen by the entry's runtime type, so the loader row uses its own layout
     * wherever it sits in the list.
     */
    override fun getItemViewType(position: Int): Int =
        if (posts[position] is PostLoader)
            ITEM_LOADER
        else
            ITEM_COMMENT

    fun showLoadingBar() {
        posts.add(loadingPost)
        // The loader is appended as the last row.
        notifyItemInserted(posts.size - 1)
    }

    fun hideLoadingBar() {
        // Does nothing when the loader is not in the list, so extra calls are harmless.
        val position = posts.indexOf(loadingPost)
        if (position >= 0) {
            posts.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun addPosts(posts: List<Post>) {
        this.posts.addAll(posts)
        // Appends to the end and redraws the whole list instead of notifying just the inserted
        // range.
        notifyDataSetChanged()
    }

    fun setUserName(name: String) {
        // Rows already bound keep the old name until they are rebound.
        userName = name
    }

    fun setUserImageId(imageId: String) {
        userImageId = imageId
    }

    inner class PostsViewHolder(val binding: LandazoCoreItemPostBinding) : ViewHolder(binding.root) {
        private val formatHelper: FormatHelper = FormatHelper(binding.root.context)

        @Suppress("MagicNumber", "DEPRECATION")
        fun bind(post: Post) = with(itemView) {
            binding.landazoCoreTitle.text = getTitle(post)
            binding.landazoCoreTime.text = formatHelper.timeFormat(context, post.time)
            binding.landazoCoreComment.landaZoErrorHandler = errorHandler
            binding.landazoCoreComment.setResizableText(post.comment, COMMENT_MAX_LINES)
            binding.landazoCoreArticleDescription.text = post.articleDescription
            context.showAvatarImage(userImageId, binding.landazoCoreUserImage)
            context.showArticleImage(post.articleImageUrl, binding.landazoCoreArticleImage)
        }

        private fun getTitle(post: Post): String =
            when (post) {
                is PostComment -> itemView.context.getString(R.string.landazo_core_posted, userName)
                is PostReply -> itemView.context.getString(
                    R.string.landazo_core_replied_to, userName, post.replyToUserName
                )
                else -> ""
            }
    }

    /**
     * Holds only the binding; onBindViewHolder never binds it.
     */
    inner class LoaderViewHolder(val binding: LandazoCoreItemLoaderBinding) : ViewHolder(binding.root)
}
