/*
 * Acts as a Boolean callback that posts a menu event for one comment through the thread view
 * model's comment-menu LiveData.
 */
package landaZo.core.presentation.flow.commentThread

import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentMenuData
import landaZo.core.utils.LiveEvent

internal class CommentMenuActionHandler(
    private val comment: Comment,
    private val vm: CommentThreadVM
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // The last flag is true only when the author's id differs from the current user's and
        // isStaff is exactly false; a null author or isStaff gives false.
        vm.commentsMenuLiveData.postValue(
            LiveEvent(
                CommentMenuData(
                    comment,
                    enabled,
                    false,
                    comment.commentUser?.id != vm.userLiveData?.value?.id &&
                            comment.commentUser?.isStaff == false
                )
            )
        )
    }
}
