package landaZo.core.sample.ui.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Navigation requests go out through a shared flow, so the view model never holds a reference to
 * the fragment.
 */
abstract class BaseFragmentViewModel : ViewModel(), BaseViewModelContract {

    /**
     * With replay 1, a collector that subscribes later still gets the latest event. tryEmit never
     * suspends and drops the event only when a collector lags.
     */
    private val _internalVmEventFlowEvent =
        MutableSharedFlow<BaseVMEvent>(
            replay = 1,
            extraBufferCapacity = 1
        )
    val internalVmEventFlowEvent: SharedFlow<BaseVMEvent> = _internalVmEventFlowEvent

    protected fun navigateBack() {
        _internalVmEventFlowEvent.tryEmit(BaseVMEvent.OnNavigationEvent(NavigationEvent.NavigateBack()))
    }

    /**
     * The fragment class names the destination to pop back to.
     */
    protected fun <F : BaseFragment<*, *, *, *>> navigateBackTo(fragment: Class<F>) {
        _internalVmEventFlowEvent.tryEmit(BaseVMEvent.OnNavigationEvent(NavigationEvent.NavigateBack(fragment)))
    }

    internal fun navigateTo(direction: NavigationDirection) {
        _internalVmEventFlowEvent.tryEmit(BaseVMEvent.OnNavigationEvent(NavigationEvent.NavigateTo(direction)))
    }
}
