/*
 * Turns OnlineViewingUsers models into the viewer count a view shows. Models enter through
 * configureModel, or through initialModel at construction, into a nullable state flow.
 * viewingCount skips the null start, raises any count below 1 to 1, and shares the result in
 * viewModelScope while collectors exist. The object serves as its own inputs and outputs.
 */
package landaZo.core.view.onlineusersviewingcounter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import landaZo.core.domain.model.OnlineViewingUsers

internal class OnlineViewingUsersCounterViewModel(
    private val initialModel: OnlineViewingUsers? = null
) : ViewModel(),
    OnlineViewingUsersCounterViewModeling,
    OnlineViewingUsersCounterViewModelingInputs,
    OnlineViewingUsersCounterViewModelingOutputs {

    /**
     * Both return this, so one object gives callers both the input and output side.
     */
    override val inputs: OnlineViewingUsersCounterViewModel = this
    override val outputs: OnlineViewingUsersCounterViewModel = this

    /**
     * The flow starts null, and filterNotNull hides that, so viewingCount stays at 1 until a model
     * arrives.
     */
    private val model = MutableStateFlow<OnlineViewingUsers?>(null)

    /**
     * For example, a count of 0 or -3 shows as 1, and a count of 5 shows as 5.
     */
    override val viewingCount: StateFlow<Int> = model
        .filterNotNull()
        .map { 1.coerceAtLeast(it.count) } // always display at least count=1
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = 1
        )

    init {
        // If initialModel is null, nothing is emitted and the count stays at its initial 1.
        viewModelScope.launch {
            initialModel?.let { onlineViewingUsers ->
                model.emit(onlineViewingUsers)
            }
        }
    }

    override suspend fun configureModel(model: OnlineViewingUsers) {
        this.model.emit(model)
    }
}
