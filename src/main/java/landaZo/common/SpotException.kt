package landaZo.common

/**
 * Base type of every error the public SDK API hands to its callers.
 */
open class SpotException(override val message: String? = null, override val cause: Throwable? = null) : Exception(message, cause)
