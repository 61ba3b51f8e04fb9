package landaZo.core.data.api.interceptor

import java.io.IOException
import javax.inject.Inject
import landaZo.core.domain.exceptions.SdkDisabledException
import landaZo.core.domain.usecase.SdkAvailabilityUseCase
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stops every request of the limited client while the cached config says the SDK is not enabled
 * for the spot. The failure is an IOException so that OkHttp hands it to the caller.
 */
class LimitInterceptor @Inject constructor(
    private val sdkAvailabilityUseCase: SdkAvailabilityUseCase
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!sdkAvailabilityUseCase.isSdkAvailable()) {
            throw IOException("The SDK is disabled for this spot", SdkDisabledException())
        }
        return chain.proceed(chain.request())
    }
}
