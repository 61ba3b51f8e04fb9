/*
 * Holds one ad tag's fields, all nullable, including its AdTagSize.
 */
package landaZo.core.domain.model

data class AdTag(
    val code: String?,
    val component: String?,
    val id: String?,
    val name: String?,
    val server: String?,
    val size: AdTagSize?,
    val type: String?
)
