package landaZo.core.sample.usecase

/**
 * General purpose response wrapper for a Use case.
 *
 * Implementations of [BaseFlowUseCase]
 *  - emit [Loading], then a [Success] or a [Failure]
 *  in response to an execute request to the use case.
 */
sealed class UseCaseResponse<out T> {

    data class Success<out T>(val result: T) : UseCaseResponse<T>()

    /**
     * Both fields default to null, so a Failure may carry no detail.
     */
    data class Failure(
        val errorType: ErrorType? = null,
        val exception: Throwable? = null,
    ) : UseCaseResponse<Nothing>()

    data object Loading : UseCaseResponse<Nothing>()

    /**
     * Loading and Failure both report false.
     */
    fun isSuccessful(): Boolean = this is Success
}
