/*
 * Holds the host-supplied accessory view provider and routes comment-creation requests to a
 * callback registered from inside the module. Requests arriving through request are logged and,
 * for text manipulation, passed to the current callback. The callback is set through the internal
 * interface and cleared in onDestroy, while the view provider stays until replaced.
 */
package landaZo.core.android

import javax.inject.Inject
import javax.inject.Singleton
import landaZo.common.conversation.comment.OWAccessoryViewManager
import landaZo.common.conversation.comment.OWAccessoryViewProvider
import landaZo.common.conversation.comment.OWCommentCreationRequestOption
import landaZo.core.presentation.flow.comment.floating.OWCommentCreationRequestsCallback
import landaZo.core.utils.logger.OWLogger

@Singleton
internal class OWAccessoryViewManagerImpl @Inject constructor() : OWAccessoryViewManager,
    OWAccessoryViewManagerInternal {

    /**
     * Kept across onDestroy; only a new setAccessoryViewProvider call replaces or clears it.
     */
    private var viewProvider: OWAccessoryViewProvider? = null

    /**
     * Null until setRequestsCallback is called and again after onDestroy.
     */
    private var requestsCallback: OWCommentCreationRequestsCallback? = null

    /**
     * If no callback is registered, the request is logged and then dropped.
     */
    override fun request(request: OWCommentCreationRequestOption) {
        OWLogger.d("${javaClass.name}: request: $request")
        when (request) {
            is OWCommentCreationRequestOption.ManipulateUserInputText -> {
                requestsCallback?.manipulateText(request.action)
            }
        }
    }

    /**
     * Returns the same instance so calls can be chained.
     */
    override fun setAccessoryViewProvider(viewProvider: OWAccessoryViewProvider?): OWAccessoryViewManager {
        OWLogger.d("${javaClass.name}: setAccessoryViewProvider")
        this.viewProvider = viewProvider
        return this
    }

    override fun getAccessoryViewProvider(): OWAccessoryViewProvider? = viewProvider

    // Internal
    override fun setRequestsCallback(callback: OWCommentCreationRequestsCallback?) {
        requestsCallback = callback
    }

    /**
     * Clears only the callback, so later requests are ignored until a new callback is set.
     */
    override fun onDestroy() {
        requestsCallback = null
        OWLogger.d("${javaClass.name}: onDestroy")
    }
}
