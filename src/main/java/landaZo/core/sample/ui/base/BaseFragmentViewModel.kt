package landaZo.core.sample.ui.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Navigation requests go out through a channel, so the view model never holds a reference to
 * the fragment.
 */
abstract class BaseFragmentViewModel : ViewModel(), BaseViewModelContract {

    /**
     * An event sent before the fragment collects waits in the buffer, and each event is delivered
     * once, so a fragment created again does not get earlier events. trySend never suspends.
     */
    private val _internalVmEventFlowEvent = Channel<BaseVMEvent>(Channel.BUFFERED)
    val internalVmEventFlowEvent: Flow<BaseVMEvent> = _internalVmEventFlowEvent.receiveAsFlow()

    protected fun navigateBack() {
        _internalVmEventFlowEvent.trySend(BaseVMEvent.OnNavigationEvent(NavigationEvent.NavigateBack()))
    }

    /**
     * The fragment class names the destination to pop back to.
     */
    protected fun <F : BaseFragment<*, *, *, *>> navigateBackTo(fragment: Class<F>) {
        _internalVmEventFlowEvent.trySend(BaseVMEvent.OnNavigationEvent(NavigationEvent.NavigateBack(fragment)))
    }

    internal fun navigateTo(direction: NavigationDirection) {
        _internalVmEventFlowEvent.trySend(BaseVMEvent.OnNavigationEvent(NavigationEvent.NavigateTo(direction)))
    }
}
