package landaZo.core.domain.viewmodels

import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.config.Config
import landaZo.core.view.subscriberbadge.OWUserSubscriberBadgeViewModel
import landaZo.core.view.subscriberbadge.OWUserSubscriberBadgeViewModeling

/**
 * What a comment row shows: the comment and its author's subscriber badge.
 */
internal interface CommentViewModeling {
    val outputs: CommentViewModelingOutputs
}

internal interface CommentViewModelingOutputs {
    val comment: Comment
    val subscriberBadgeVM: OWUserSubscriberBadgeViewModeling
}

/**
 * Equal when the comments are (comments compare by id), so a row can be found again by its comment.
 */
internal class CommentViewModel(
    override val comment: Comment,
    val config: Config? = null
) : CommentViewModeling, CommentViewModelingOutputs {

    override val outputs: CommentViewModelingOutputs
        get() = this

    override val subscriberBadgeVM: OWUserSubscriberBadgeViewModeling by lazy {
        OWUserSubscriberBadgeViewModel(comment.commentUser, config)
    }

    override fun equals(other: Any?): Boolean = other is CommentViewModel && other.comment == comment

    override fun hashCode(): Int = comment.hashCode()
}
