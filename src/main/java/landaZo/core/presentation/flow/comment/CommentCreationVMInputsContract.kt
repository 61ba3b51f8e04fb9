/*
 * Declares the calls a screen makes into the comment-creation view model: setup from arguments and
 * config, forwarded UI events, and re-evaluation of the post button.
 */
package landaZo.core.presentation.flow.comment

import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.domain.model.config.Config

internal interface CommentCreationVMInputsContract {
    fun initWithArgs(
        args: CommentCreationArguments,
        createCommentInfo: CreateCommentInfo?,
        isLargeScreen: Boolean
    )

    fun setupConfiguration(config: Config)

    fun onUIEvent(uiEvent: CommentCreationUIEvent)

    fun updatePostButtonStateIfNeeded(
        message: String?,
        nickname: String?,
        selectedLabelsCount: Int
    )
}
