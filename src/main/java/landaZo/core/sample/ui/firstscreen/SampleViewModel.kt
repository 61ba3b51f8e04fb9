/*
 * Serves as its own inputs and outputs and adds screen events beside the base navigation channel.
 */
package landaZo.core.sample.ui.firstscreen

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import landaZo.core.sample.ui.base.BaseFragmentViewModel

class SampleViewModel @Inject constructor(
) : BaseFragmentViewModel(),
    SampleViewModelOutputs,
    SampleViewModelInputs,
    SampleViewModelContract {

    override val inputs: SampleViewModelInputs = this
    override val outputs: SampleViewModelOutputs = this

    /**
     * No replay: later collectors miss past events; one extra slot lets one emit pass a busy
     * collector without suspending.
     */
    private val _uiFlowEventFlowEvent =
        MutableSharedFlow<SampleVMEvent>(replay = 0, extraBufferCapacity = 1)
    val uiFlowEventFlowEvent: SharedFlow<SampleVMEvent> = _uiFlowEventFlowEvent
}
