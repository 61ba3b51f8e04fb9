/*
 * Paging state: an offset, a page size and whether another page exists.
 */
package landaZo.core.domain.model

data class Cursor(
    val offset: Int,
    val pageSize: Int,
    val hasNext: Boolean
)
