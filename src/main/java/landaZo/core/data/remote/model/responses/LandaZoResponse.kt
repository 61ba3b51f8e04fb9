package landaZo.core.data.remote.model.responses

/**
 * Result of an SDK call: the data, or the error that stopped it.
 */
sealed class LandaZoResponse<out T> {
    data class Success<out T>(val data: T) : LandaZoResponse<T>()
    data class Error(val error: Throwable) : LandaZoResponse<Nothing>()
}
