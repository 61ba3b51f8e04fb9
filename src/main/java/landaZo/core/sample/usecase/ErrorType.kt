package landaZo.core.sample.usecase

/**
 * Defines error types that the use case may emit
 */
enum class ErrorType {
    /**
     * Failure's errorType is nullable, so consumers also get no type.
     */
    NETWORK_ERROR,
    ANOTHER_ERROR,
}
