/*
 * Actions the clarity fragment sends: its arguments on creation, then UI events.
 */
package landaZo.core.presentation.flow.clarity

import landaZo.core.presentation.flow.clarity.events.ClarityUIEvent

internal interface CommentClarityVMInputsContract {
    fun onUIEvent(uiEvent: ClarityUIEvent)
    fun init(args: CommentClarityFragment.Arguments)
}
