package landaZo.core.data.api.interceptor

import java.io.IOException
import landaZo.core.data.remote.NetworkErrorHandler
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reports a request that fails on the network to the error handler, then lets the failure go on
 * to the caller.
 */
class ErrorHandlingInterceptor(private val networkErrorHandler: NetworkErrorHandler) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (e: IOException) {
            networkErrorHandler.onNetworkError(e)
            throw e
        }
    }
}
