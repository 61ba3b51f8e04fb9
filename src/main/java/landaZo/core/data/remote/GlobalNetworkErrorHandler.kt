package landaZo.core.data.remote

import java.util.concurrent.CopyOnWriteArraySet

/**
 * One handler for the whole graph; listeners come and go with their screens.
 */
class GlobalNetworkErrorHandler : NetworkErrorHandler {

    private val listeners = CopyOnWriteArraySet<NetworkErrorListener>()

    override fun addNetworkErrorListener(listener: NetworkErrorListener) {
        listeners.add(listener)
    }

    override fun removeNetworkErrorListener(listener: NetworkErrorListener) {
        listeners.remove(listener)
    }

    override fun onNetworkError(error: Throwable) {
        listeners.forEach { it.onNetworkError(error) }
    }
}
