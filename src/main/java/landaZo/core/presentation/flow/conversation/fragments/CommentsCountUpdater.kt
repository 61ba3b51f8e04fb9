/*
 * Writes a comment count into the conversation info header, formatting the number with
 * FormatHelper and placing it in a string resource.
 */
package landaZo.core.presentation.flow.conversation.fragments

import android.app.Activity
import landaZo.core.databinding.LandazoCoreConversationBinding
import landaZo.core.utils.FormatHelper

/**
 * Updates the comments count display
 */
internal class CommentsCountUpdater(
    private val binding: LandazoCoreConversationBinding,
    private val fragment: ConversationFragment,
    private val activity: Activity,
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // A new FormatHelper is built from the activity on every call, and its formatted count
        // fills the placeholder of landazo_core_comments_count_b.
        binding.layoutConversationInfo.tvCommentsCount.text =
            fragment.getString(
                landaZo.core.R.string.landazo_core_comments_count_b,
                FormatHelper(activity).formatCount(count),
            )
    }
}
