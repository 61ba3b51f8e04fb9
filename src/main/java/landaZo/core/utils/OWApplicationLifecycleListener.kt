/*
 * Forwards app-wide foreground and background transitions to RealtimeDataService. The init block
 * registers on the process lifecycle, so building an instance on the main thread, as addObserver
 * requires, is enough. onResume fires when the app returns to the foreground, and onStop fires
 * after it leaves.
 */
package landaZo.core.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import javax.inject.Inject
import landaZo.core.utils.logger.OWLogger

internal class OWApplicationLifecycleListener @Inject constructor(
    private val realtimeDataService: RealtimeDataService
) : DefaultLifecycleObserver {

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        OWLogger.d("LifecycleObserver: ${this::class.java.name}:onResume")
        realtimeDataService.handleOnApplicationResume()
    }

    override fun onStop(owner: LifecycleOwner) {
        OWLogger.d("LifecycleObserver: ${this::class.java.name}:onStop")
        realtimeDataService.handleOnApplicationStop()
    }

}
