package landaZo.core.data.remote

/**
 * Hands network failures seen by the HTTP clients to the listeners registered at the time.
 */
interface NetworkErrorHandler {
    fun addNetworkErrorListener(listener: NetworkErrorListener)
    fun removeNetworkErrorListener(listener: NetworkErrorListener)
    fun onNetworkError(error: Throwable)
}
