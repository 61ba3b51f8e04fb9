/*
 * Builds ErrorEvent records from plain error text, thrown exceptions and Retrofit HTTP failures,
 * and turns Google Ads numeric error codes into readable text. Each create method tags the event
 * with the "Android" platform, an ExceptionSource, the current user id and the registration flag,
 * then fills exactly one of the two payload slots, HTTP or native. The HTTP path reads the failed
 * request's URL and body and the error response body into an HttpExceptionPayload.
 */
package landaZo.core.data.utils

import java.io.IOException
import javax.inject.Inject
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.HttpException
import landaZo.core.data.repository.UserRepository
import landaZo.core.domain.appenum.analytics.ExceptionSource
import landaZo.core.domain.model.ErrorEvent
import landaZo.core.domain.model.HttpExceptionPayload
import landaZo.core.domain.model.NativeExceptionPayload
import landaZo.core.domain.usecase.GetUserIdUseCase
import landaZo.core.data.source.preferences.SharedPreferencesProvider

internal class ErrorEventCreator
    @Inject
    constructor(
        private val pref: SharedPreferencesProvider,
        private val userRepository: UserRepository,
        private val getUserIdUseCase: GetUserIdUseCase,
    ) {
        companion object {
            /**
             * Codes 0 to 3 are the only values parseGoogleAdsError recognises; any other code
             * falls through to "Unknown error".
             */
            private const val ERROR_CODE_INTERNAL_ERROR = 0
            private const val ERROR_CODE_INVALID_REQUEST = 1
            private const val ERROR_CODE_NETWORK_ERROR = 2
            private const val ERROR_CODE_NO_FILL = 3

            private const val PLATFORM_NAME = "Android"
        }

        suspend fun createNativeError(error: String): ErrorEvent {
            val exceptionSource = ExceptionSource.NATIVE
            // The use case is awaited first, and only then is the repository asked for the
            // registration flag.
            val userId = getUserIdUseCase.execute()
            val isUserRegistered: Boolean = userRepository.isUserRegistered()

            return ErrorEvent(
                PLATFORM_NAME,
                exceptionSource,
                userId,
                isUserRegistered,
                null,
                NativeExceptionPayload(error),
            )
        }

        suspend fun createNetworkError(httpException: HttpException): ErrorEvent {
            // If response(), the raw response or its request is null, the safe-call chain yields
            // null, and toString() turns that into the text "null".
            val url = httpException.response()?.raw()?.request?.url.toString()
            val requestBody = parseRequestBody(httpException.response()?.raw()?.request?.body)
            // OkHttp's string() reads the error body to its end; a missing body becomes an empty
            // string through orEmpty.
            val response = httpException.response()?.errorBody()?.string().orEmpty()

            val exceptionPayload =
                HttpExceptionPayload(
                    url = url,
                    requestBody = requestBody,
                    response = response,
                )

            val exceptionSource = ExceptionSource.HTTP
            val userId = getUserIdUseCase.execute()
            val isUserRegistered: Boolean = userRepository.isUserRegistered()

            // The HTTP payload goes in the fifth slot and null in the sixth; the native creators
            // do the reverse.
            return ErrorEvent(
                PLATFORM_NAME,
                exceptionSource,
                userId,
                isUserRegistered,
                exceptionPayload,
                null,
            )
        }

        // Writes the request body into an okio Buffer and decodes it as UTF-8, so a null body
        // gives ""; an IOException from writeTo propagates to whoever called createNetworkError.
        @Throws(IOException::class)
        private fun parseRequestBody(body: RequestBody?): String {
            if (body == null) {
                return ""
            } else {
                val buffer = Buffer()
                body.writeTo(buffer)
                return buffer.readUtf8()
            }
        }

        // Works like createNativeError, but the payload also carries e.toString(), which is
        // usually the exception's class name and message, ahead of the error text.
        suspend fun createExceptionError(
            e: Throwable,
            error: String,
        ): ErrorEvent {
            val exceptionSource = ExceptionSource.NATIVE
            val userId = getUserIdUseCase.execute()
            val isUserRegistered: Boolean = userRepository.isUserRegistered()

            return ErrorEvent(
                PLATFORM_NAME,
                exceptionSource,
                userId,
                isUserRegistered,
                null,
                NativeExceptionPayload(e.toString(), error),
            )
        }

        // For example, errorCode 2 returns the network-connectivity message, while 7 or -1 returns
        // "Unknown error".
        fun parseGoogleAdsError(errorCode: Int): String =
            when (errorCode) {
                ERROR_CODE_INTERNAL_ERROR -> "Something happened internally; for instance, an invalid response was received from the ad server."
                ERROR_CODE_INVALID_REQUEST -> "The ad request was invalid; for instance, the ad unit ID was incorrect."
                ERROR_CODE_NETWORK_ERROR -> "The ad request was unsuccessful due to network connectivity."
                ERROR_CODE_NO_FILL -> "The ad request was successful, but no ad was returned due to lack of ad inventory."

                else -> "Unknown error"
            }
    }
