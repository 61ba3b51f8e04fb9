package landaZo.core.data.remote

/**
 * Told about a request that failed on the network.
 */
interface NetworkErrorListener {
    fun onNetworkError(error: Throwable)
}
