package landaZo.core.inerfaces

/**
 * Receives errors a view or adapter cannot handle itself.
 */
interface LandaZoErrorHandler {
    fun handleError(throwable: Throwable, message: String)
}
