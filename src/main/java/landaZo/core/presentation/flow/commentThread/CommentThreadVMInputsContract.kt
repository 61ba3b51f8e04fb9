/*
 * View model entry points: setup from fragment arguments with a lifecycle owner, and forwarded UI
 * events.
 */
package landaZo.core.presentation.flow.commentThread

import androidx.lifecycle.LifecycleOwner

internal interface CommentThreadVMInputsContract {
    fun initWithArgs(args: CommentThreadFragment.Arguments, owner: LifecycleOwner)
    fun onUIEvent(uiEvent: CommentThreadUIEvent)
}
