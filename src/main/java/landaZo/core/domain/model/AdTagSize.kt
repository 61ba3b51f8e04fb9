/*
 * Holds an ad's width and height as nullable strings, not numbers.
 */
package landaZo.core.domain.model

data class AdTagSize(
    val width: String?,
    val height: String?
)
