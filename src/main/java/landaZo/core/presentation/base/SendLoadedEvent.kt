/*
 * Sends a LOADED analytics event for the current post, carrying the message count of the loaded
 * conversation.
 */
package landaZo.core.presentation.base

import landaZo.common.analytics.AnalyticsEventType
import landaZo.core.domain.usecase.GetConversationUseCase
import landaZo.core.domain.usecase.SendEventUseCase

internal suspend fun BaseConversationViewModel.sendLoadedEvent(outParam: GetConversationUseCase.OutParams) {
    sendEventUseCase.sendEvent(
        AnalyticsEventType.LOADED,
        SendEventUseCase.InParam(currentPostId, messagesCount = outParam.conversation.messagesCount)
    )
}
