/*
 * Passes NavigationEvent values from navigate to whoever collects navigationEvents. Because there
 * is no replay, an event emitted while nobody is collecting is lost rather than delivered to a
 * later subscriber.
 */
package landaZo.core.presentation.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import landaZo.core.sample.ui.base.NavigationEvent

class NavigationViewModel : ViewModel() {
    private val _navigationEvents = MutableSharedFlow<NavigationEvent>(
        replay = 0, // No replay for new subscribers
        extraBufferCapacity = 1 // Room for one pending event beyond the replay cache
    )
    val navigationEvents: SharedFlow<NavigationEvent> = _navigationEvents.asSharedFlow()

    /**
     * Each event is emitted in its own coroutine in viewModelScope, which is cancelled when the
     * ViewModel is cleared.
     */
    fun navigate(event: NavigationEvent) {
        viewModelScope.launch {
            _navigationEvents.emit(event)
        }
    }
}
