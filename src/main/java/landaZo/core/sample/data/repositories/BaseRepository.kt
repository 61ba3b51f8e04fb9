/*
 * Runs a suspending Retrofit call and wraps the outcome in a RepositoryResult, mapping
 * unknown-host errors to NETWORK_ERROR and other failures, including unsuccessful responses, to
 * ANOTHER_ERROR.
 */
package landaZo.core.sample.data.repositories

import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import retrofit2.Response

import landaZo.core.sample.usecase.ErrorType

abstract class BaseRepository {

    protected suspend fun <T : Any> remoteCall(call: suspend () -> Response<T>): RepositoryResult<T> {
        try {
            val response = call()
            if (response.isSuccessful) {
                // The body may still be null here.
                return RepositoryResult.Success(response.body()) // successful result
            }
            return RepositoryResult.Failure(ErrorType.ANOTHER_ERROR) // unsuccessful result
        } catch (unknownHostException: UnknownHostException) {
            unknownHostException.printStackTrace()
            return RepositoryResult.Failure(ErrorType.NETWORK_ERROR, unknownHostException)
        } catch (exception: Exception) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as a
            // Failure.
            if (exception is CancellationException) throw exception
            exception.printStackTrace()
            return RepositoryResult.Failure(ErrorType.ANOTHER_ERROR)
        }
    }
}
