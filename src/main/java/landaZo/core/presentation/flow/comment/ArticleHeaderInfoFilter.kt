package landaZo.core.presentation.flow.comment

import landaZo.core.data.remote.model.CreateCommentInfo

/**
 * Returns the article info only when the flag is true.
 */
internal object ArticleHeaderInfoFilter : (CreateCommentInfo?, Boolean?) -> CreateCommentInfo? {
    /**
     * Null and false flags both yield null; only an explicit true passes the info through.
     */
    override fun invoke(
        info: CreateCommentInfo?,
        isOwner: Boolean?,
    ): CreateCommentInfo? = info.takeIf { isOwner == true }
}
