/*
 * Ties a network error listener's registration to an Android lifecycle. The listener is added to
 * the handler on ON_START and removed on ON_STOP and ON_DESTROY. Nothing happens until
 * setLifecycle attaches this observer. onDestroy also drops the handler and detaches from the
 * lifecycle, so a later start adds nothing.
 */
package landaZo.core.data.remote

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import landaZo.core.utils.logger.OWLogger

internal class AutoRemoveNetworkErrorListener internal constructor(
    private var networkErrorHandler: NetworkErrorHandler?,
    private var networkErrorListener: NetworkErrorListener?
) : LifecycleEventObserver {

    private var lifecycle: Lifecycle? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        OWLogger.d("LifecycleObserver: ${AutoRemoveNetworkErrorListener::class.java.name}:$event")
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {
            }
        }
    }

    private fun onStart() {
        networkErrorListener?.let { listener ->
            networkErrorHandler?.addNetworkErrorListener(listener)
        }
    }

    private fun onStop() {
        networkErrorListener?.let { listener ->
            networkErrorHandler?.removeNetworkErrorListener(listener)
        }
    }

    fun onDestroy() {
        networkErrorListener?.let { listener ->
            networkErrorHandler?.removeNetworkErrorListener(listener)
        }
        networkErrorHandler = null
        clearLifecycle()
    }

    /**
     * Detaches from any previous lifecycle first, so this observer is attached to only one at a
     * time.
     */
    fun setLifecycle(lifecycle: Lifecycle) {
        if (this.lifecycle != null) {
            clearLifecycle()
        }
        this.lifecycle = lifecycle
        // addObserver replays events up to the current state, so attaching to an already started
        // owner registers the listener at once.
        lifecycle.addObserver(this)
    }

    private fun clearLifecycle() {
        if (lifecycle != null) {
            lifecycle?.removeObserver(this)
        }
        lifecycle = null
    }
}
