/*
 * Categories of Post, with UNKNOWN used by the PostLoader placeholder.
 */
package landaZo.core.domain.model

internal enum class PostType {
    COMMENT,
    REPLY,
    UNKNOWN
}
