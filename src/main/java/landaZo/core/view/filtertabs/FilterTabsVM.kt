/*
 * Holds the state of a row of conversation filter tabs and turns tab clicks into selection changes
 * and click events. initWithArgs must run first. It either uses tabs given by the caller or checks
 * whether tabs are enabled and then loads tab metadata, showing placeholder tabs while loading.
 * The tab list, the selected tab and the brand color are exposed as state flows. Clicks arrive
 * through onUIEvent and go back out on a shared flow.
 */
package landaZo.core.view.filtertabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import landaZo.common.options.ConversationOptions
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.usecase.GetBrandColorUseCase
import landaZo.core.domain.usecase.GetFilterTabsMetadataUseCase
import landaZo.core.domain.usecase.GetIsTabsEnabledUseCase
import landaZo.core.sample.usecase.UseCaseResponse

internal class FilterTabsVM @Inject constructor(
    private val getFilterTabsMetadataUseCase: GetFilterTabsMetadataUseCase,
    private val getIsTabsEnabledUseCase: GetIsTabsEnabledUseCase,
    getBrandColorUseCase: GetBrandColorUseCase,
) : ViewModel(), FilterTabsVMContract, FilterTabsVMInputsContract, FilterTabsVMOutputsContract {

    /**
     * Both point to this instance, so callers reach inputs and outputs on the same object.
     */
    override val inputs = this
    override val outputs = this

    /**
     * Only initWithArgs sets these lateinit fields, and loadFiltersMetadata reads postId and
     * conversationOptions, so calling refreshFiltersMetadata before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var postId: String
    private var selectTabOnClick = false
    private lateinit var conversationOptions: ConversationOptions

    private var hasAlreadyInitialized = false

    private val _filterTabsListState = MutableStateFlow<List<Tab>>(emptyList())
    override val filterTabsListState: StateFlow<List<Tab>> = _filterTabsListState.asStateFlow()

    private val _selectedFilterTabState =
        MutableStateFlow<Tab.ConversationFilter>(Tab.ConversationFilter.DEFAULT_TAB)
    override val selectedFilterTabState: StateFlow<Tab.ConversationFilter> = _selectedFilterTabState.asStateFlow()

    /**
     * One slot of extra buffer lets the non-suspending tryEmit succeed while a collector has not
     * yet taken the previous click; with no collector the click is simply dropped.
     */
    private val _onFilterTabClickedSharedState =
        MutableSharedFlow<Tab.ConversationFilter>(extraBufferCapacity = 1)
    override val onFilterTabClickedSharedState: SharedFlow<Tab.ConversationFilter> =
        _onFilterTabClickedSharedState.asSharedFlow()

    /**
     * The brand color is read once at construction and never updated afterwards.
     */
    private val _brandColorState = MutableStateFlow(getBrandColorUseCase.getBrandColor())
    override val brandColorState: StateFlow<Int> = _brandColorState.asStateFlow()

    override fun initWithArgs(args: FilterTabsView.Arguments) {
        // Later calls are ignored, so arguments passed a second time have no effect.
        if (hasAlreadyInitialized) return
        hasAlreadyInitialized = true
        this.postId = args.postId
        this.conversationOptions = args.conversationOptions
        this.selectTabOnClick = args.selectTabOnClick

        // Tabs supplied by the caller are used as they are and nothing is loaded; without them,
        // tabs load only if the enabled check succeeds with true.
        args.filterTabs?.let { tabs ->
            _filterTabsListState.value = tabs
            val selectedTab = args.selectedTab ?: Tab.ConversationFilter.DEFAULT_TAB
            selectFilterTab(selectedTab)
        } ?: run {
            viewModelScope.launch {
                getIsTabsEnabledUseCase.execute(GetIsTabsEnabledUseCase.InParams())
                    .collectLatest {
                        when (it) {
                            is UseCaseResponse.Success -> {
                                // A null result counts as disabled.
                                val isEnabled = it.result ?: false
                                if (isEnabled) {
                                    loadFiltersMetadata()
                                }
                            }
                            else -> Unit
                        }
                    }
            }
        }
    }

    override fun refreshFiltersMetadata() {
        loadFiltersMetadata()
    }

    override fun onUIEvent(uiEvent: FilterTabsUIEvent) {
        when (uiEvent) {
            is FilterTabsUIEvent.OnConversationFilterTabClicked -> {
                handleOnFilterTabClicked(uiEvent.tab)
            }
        }
    }

    private fun handleOnFilterTabClicked(selectedTab: Tab.ConversationFilter) {
        // Clicking the tab already selected, compared by id, neither changes the selection nor
        // emits.
        if (selectedTab.id == selectedFilterTabState.value.id) return

        // When this is false, the selection stays and only the event goes out. For example, with A
        // selected, clicking B keeps A selected and emits B, and clicking B again emits it again.
        if (selectTabOnClick) {
            selectFilterTab(selectedTab)
        }

        _onFilterTabClickedSharedState.tryEmit(selectedTab)
    }

    private fun selectFilterTab(selectedTab: Tab.ConversationFilter) {
        _selectedFilterTabState.value = selectedTab
    }

    private fun loadFiltersMetadata() {
        viewModelScope.launch {
            val params =
                GetFilterTabsMetadataUseCase.InParams(postId, conversationOptions.filterTabsText)
            // Loading shows placeholder tabs, Success replaces the list with the loaded tabs, and
            // Failure empties it so no tabs are shown.
            getFilterTabsMetadataUseCase.execute(params).collect {
                when (it) {
                    is UseCaseResponse.Loading -> _filterTabsListState.value = createLoadingTabs()
                    is UseCaseResponse.Success -> {
                        val tabs = it.result
                        _filterTabsListState.value = tabs
                        selectFilterTab(selectedFilterTabState.value ?: tabs[0])
                    }
                    // In case loading all tabs has failed, mark that there are no tabs
                    is UseCaseResponse.Failure -> _filterTabsListState.value = emptyList()
                }
            }
        }
    }

    /**
     * The placeholder row is the default tab followed by three Loading entries, four in all.
     */
    private fun createLoadingTabs(): ArrayList<Tab> {
        return arrayListOf(
            Tab.ConversationFilter.DEFAULT_TAB,
            Tab.Loading,
            Tab.Loading,
            Tab.Loading
        )
    }
}
