/*
 * One page of posts together with the Cursor returned alongside them.
 */
package landaZo.core.domain.model

internal data class PostsResponse(
    val posts: List<Post>,
    val cursor: Cursor,
)
