package landaZo.common

/**
 * Result of a public SDK call: exactly one of the two methods is called.
 */
interface SpotCallback<T> {
    fun onSuccess(response: T)
    fun onFailure(exception: SpotException)
}
