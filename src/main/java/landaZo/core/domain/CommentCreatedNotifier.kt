/*
 * Relays newly created comments to listeners of the same conversation through one shared flow per
 * conversation id, made on first use.
 */
package landaZo.core.domain

import kotlinx.coroutines.flow.MutableSharedFlow
import landaZo.core.domain.model.Comment

internal object CommentCreatedNotifier {

    private val conversationIdToCommentCreatedEventMap = HashMap<String, MutableSharedFlow<Comment>>()

    fun notify(conversationId: String, comment: Comment) {
        // tryEmit never suspends; with no replay, a comment sent while nobody collects is lost,
        // and a slow collector gets one buffer slot before later ones drop.
        getObserver(conversationId).tryEmit(comment)
    }

    fun observe(conversationId: String): MutableSharedFlow<Comment> {
        return getObserver(conversationId)
    }

    private fun getObserver(conversationId: String): MutableSharedFlow<Comment> {
        return conversationIdToCommentCreatedEventMap[conversationId] ?: run {
            val flow = MutableSharedFlow<Comment>(extraBufferCapacity = 1)
            conversationIdToCommentCreatedEventMap[conversationId] = flow
            flow
        }
    }
}
