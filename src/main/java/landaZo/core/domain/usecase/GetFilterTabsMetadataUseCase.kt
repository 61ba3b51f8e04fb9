/*
 * Turns the repository's filter-tab metadata for a post into a flow of labelled conversation
 * filter tabs. The flow runs on the IO dispatcher. It emits Loading first, then either Success
 * with the tabs or Failure carrying the repository error. Each kept tab's label is rewritten in
 * place. A caller-supplied override wins. Otherwise, unless the type is an "other" type, the label
 * becomes a localized string from the resource provider. Non-primary tabs then get their count
 * appended.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import landaZo.common.filters.FilterType
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.ConversationRepository
import landaZo.core.domain.appenum.Tab
import landaZo.core.sample.usecase.BaseFlowUseCase
import landaZo.core.sample.usecase.UseCaseResponse
import landaZo.core.utils.ResourceProvider

class GetFilterTabsMetadataUseCase @Inject constructor(private val conversationRepository: ConversationRepository, private val resourceProvider: ResourceProvider) :
    BaseFlowUseCase<GetFilterTabsMetadataUseCase.InParams>() {
    /**
     * Overrides are matched by FilterType id, not by map key equality, so any FilterType with the
     * same id selects the override.
     */
    class InParams(val postId: String, val overridenTabToLabelMap: HashMap<FilterType, String>)

    override suspend fun execute(params: InParams) = flow<UseCaseResponse<List<Tab.ConversationFilter>>> {
        emit(UseCaseResponse.Loading)
        /**
         * Only ConversationFilter tabs with a positive count survive. For example, counts 5, 0 and
         * 2 leave two tabs, which are returned, while counts 5, 0 and 0 leave one tab and so yield
         * an empty list.
         */
        when (val tabMetadata = conversationRepository.conversationFilterTabsMetadata(params.postId)) {
            is LandaZoResponse.Success -> emit(
                UseCaseResponse.Success(tabMetadata.data.filterIsInstance<Tab.ConversationFilter>()
                    .filter{ it.count > 0 }
                    .map { setTabLabel(it, params.overridenTabToLabelMap); it }
                    // a single tab is not shown, so it yields an empty list
                    .let { if (it.size > 1) it else emptyList() }))
            is LandaZoResponse.Error -> emit(UseCaseResponse.Failure(exception = tabMetadata.error))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Mutates the passed tab's label and returns the final label. The caller ignores the return
     * value and relies on the mutation. For example, a non-primary tab with override "Top" and
     * count 4 ends as "Top (4)".
     */
    private fun setTabLabel(tab: Tab.ConversationFilter, overridenTabToLabelMap: HashMap<FilterType, String>) =
        tab.apply {
            if (isLabelOverridden(tab, overridenTabToLabelMap)) {
                label = getOverridenText(tab, overridenTabToLabelMap)
            }
            if (isLabelOverridden(tab, overridenTabToLabelMap)) {
                label = getOverridenText(tab, overridenTabToLabelMap)
            } else if (type.isOtherType().not()) {
                label = resourceProvider.getString(type.translationMapper())
                // else keeps original label got from endpoint
            }
            if (type.isPrimaryTab().not()) { //appending count to non-primary tabs only
                // The count is appended to whatever label is current, so each tab object should
                // pass through here only once.
                label += " (${count})"
            }
        }.label

    private fun isLabelOverridden(conversationFilter: Tab.ConversationFilter, overridenTabToLabelMap: HashMap<FilterType, String>) = overridenTabToLabelMap.keys.map { it.id }.contains(conversationFilter.type.id)
    /**
     * Falls back to the tab's current label when no entry's key id matches.
     */
    private fun getOverridenText(conversationFilter: Tab.ConversationFilter, overridenTabToLabelMap: HashMap<FilterType, String>) = overridenTabToLabelMap.entries.find { it.key.id == conversationFilter.type.id }?.value
        ?: conversationFilter.label
}
