/*
 * Outcome of a repository call: Success holding a nullable result, or Failure with an error type
 * and an optional exception.
 */
package landaZo.core.sample.data.repositories

import landaZo.core.sample.usecase.ErrorType

sealed class RepositoryResult<out T: Any> {
    data class Success<T: Any>(val result: T?) : RepositoryResult<T>()
    data class Failure<T: Any>(val errorType: ErrorType, val exception: Exception? = null) : RepositoryResult<T>()
}
