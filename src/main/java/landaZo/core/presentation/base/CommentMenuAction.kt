/*
 * Builds a comment's menu data from fixed flags plus the owner flag passed in at call time, then
 * posts it to the view model.
 */
package landaZo.core.presentation.base

import android.view.View
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentMenuData
import landaZo.core.utils.LiveEvent

internal class CommentMenuAction(
    private val comment: Comment,
    private val isShareable: Boolean,
    private val isMutable: Boolean,
    private val sender: View,
    private val viewModel: BaseConversationViewModel
) : (Boolean) -> Unit {
    override fun invoke(isOwnerComment: Boolean) {
        val menuData = CommentMenuData(
                comment,
                isOwnerComment,
                isShareable,
                isMutable,
                sender
        )
        // postValue lets invoke run on any thread; observers receive the value on the main thread.
        viewModel.commentsMenuLiveData.postValue(LiveEvent(menuData))
    }
}
