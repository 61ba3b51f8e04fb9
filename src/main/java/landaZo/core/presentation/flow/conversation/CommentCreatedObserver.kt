/*
 * Subscribes to comment-created events for one conversation and feeds each to a
 * CommentCreatedCollector bound to the view model; invoke suspends until that flow completes or
 * the calling coroutine is cancelled.
 */
package landaZo.core.presentation.flow.conversation

import kotlinx.coroutines.CoroutineScope
import landaZo.core.domain.CommentCreatedNotifier

internal class CommentCreatedObserver(
    private val conversationId: String,
    private val conversationVM: ConversationVM,
){
    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        CommentCreatedNotifier
            .observe(conversationId)
            .collect(
                collector = CommentCreatedCollector(
                    conversationVM = conversationVM,
                ),
            )
    }
}
