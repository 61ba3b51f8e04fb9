package landaZo.core.presentation.flow.comment

import landaZo.core.domain.model.CommentLabelsConfig

/**
 * Hides the article data only when comment labels are configured and the flag is false.
 */
internal object HideArticleDataForLabels : (CommentLabelsConfig?, Boolean?) -> Boolean {
    override fun invoke(
        config: CommentLabelsConfig?,
        isUserCanAddLabel: Boolean?,
    ): Boolean = config != null && isUserCanAddLabel == false
}
