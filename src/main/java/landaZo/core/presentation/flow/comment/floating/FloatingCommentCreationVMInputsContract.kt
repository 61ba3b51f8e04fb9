/*
 * Declares the calls through which the view pushes UI events, creation arguments and typed text
 * into the floating comment creation view model, and asks it for an accessory view, passing a
 * callback that can manipulate the comment text.
 */
package landaZo.core.presentation.flow.comment.floating

import android.view.LayoutInflater
import android.view.ViewGroup

import landaZo.core.presentation.flow.comment.CommentCreationArguments

internal interface FloatingCommentCreationVMInputsContract {

    fun onUIEvent(uiEvent: FloatingCommentCreationUIEvent)

    fun initWithArgs(args: CommentCreationArguments)

    fun updatePostButtonStateIfNeeded(message: String)

    fun requestAccessoryView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        callback: OWCommentCreationRequestsCallback
    )
}
