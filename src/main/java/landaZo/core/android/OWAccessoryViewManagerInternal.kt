/*
 * Module-internal contract implemented together with OWAccessoryViewManager; setRequestsCallback
 * attaches the receiver for forwarded text requests, and onDestroy detaches it while the provider
 * accessors remain available.
 */
package landaZo.core.android

import landaZo.common.conversation.comment.OWAccessoryViewManager
import landaZo.common.conversation.comment.OWAccessoryViewProvider
import landaZo.core.presentation.flow.comment.floating.OWCommentCreationRequestsCallback

internal interface OWAccessoryViewManagerInternal {
    fun setAccessoryViewProvider(viewProvider: OWAccessoryViewProvider?): OWAccessoryViewManager
    fun getAccessoryViewProvider(): OWAccessoryViewProvider?
    fun setRequestsCallback(callback: OWCommentCreationRequestsCallback?)
    fun onDestroy()
}
