/*
 * Pairs a stack trace with error text that defaults to null.
 */
package landaZo.core.domain.model

internal data class NativeExceptionPayload(
    val stackTrace: String,
    val errorText: String? = null,
)
