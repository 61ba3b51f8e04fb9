package landaZo.core.data.api.interceptor

import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import landaZo.core.utils.AuthenticationRenewer
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A 403 means the session token is no longer accepted: the session is renewed before the
 * response goes back to the caller. The renewer is lazy because it reaches the HTTP clients this
 * interceptor belongs to.
 */
class AuthenticationInterceptor @Inject constructor(
    private val authenticationRenewer: Lazy<AuthenticationRenewer>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == HTTP_FORBIDDEN) {
            runBlocking { authenticationRenewer.get().recoverFromAuthenticationError() }
        }
        return response
    }

    private companion object {
        const val HTTP_FORBIDDEN = 403
    }
}
