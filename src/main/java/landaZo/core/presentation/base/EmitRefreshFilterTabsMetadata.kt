/*
 * Signals with a Unit value that the filter tab metadata should refresh.
 */
package landaZo.core.presentation.base

internal suspend fun BaseConversationViewModel.emitRefreshFilterTabsMetadata() {
    refreshFilterTabsMetadataShareFlow.emit(Unit)
}
