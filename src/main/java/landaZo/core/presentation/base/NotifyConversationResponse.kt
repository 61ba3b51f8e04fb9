/*
 * Passes a conversation response to an optional callback; with no callback, nothing happens.
 */
package landaZo.core.presentation.base

import landaZo.core.domain.usecase.GetConversationUseCase

internal fun notifyConversationResponse(
        onResponse: ((GetConversationUseCase.OutParams) -> Unit)?,
        response: GetConversationUseCase.OutParams
) {
    onResponse?.invoke(response)
}
