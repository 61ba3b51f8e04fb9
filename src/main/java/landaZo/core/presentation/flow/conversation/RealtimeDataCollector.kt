/*
 * Passes the online viewing users data from each realtime update to the view model's
 * online-viewing-users counter model.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.domain.model.RealtimeData

internal class RealtimeDataCollector(
    private val conversationVM: ConversationVM,
) {
    suspend operator fun invoke(
        data: RealtimeData,
    ) {
        conversationVM.onlineViewingUsersViewModel.inputs.configureModel(
            data.onlineViewingUsers,
        )
    }
}
