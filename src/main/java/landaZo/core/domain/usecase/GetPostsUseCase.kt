/*
 * Pages through a user's posts for a post id. The paging cursor and user id are kept between
 * calls, so loadNext continues where the last getPosts stopped.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.ProfileRepository
import landaZo.core.domain.model.Cursor
import landaZo.core.domain.model.Post

internal class GetPostsUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
) {

    class InParams(val postId: String, val userId: String)

    /**
     * The cursor used by the first request; each successful response replaces it.
     */
    private var cursor: Cursor = Cursor(0, 8, true)
    private var userId: String = ""

    suspend fun getPosts(params: InParams): LandaZoResponse<List<Post>> {
        userId = params.userId
        return when (val posts = profileRepository.getPosts(params.postId, params.userId, cursor)) {
            is LandaZoResponse.Success -> {
                // On error the cursor stays as it was, so a later loadNext requests the same page
                // again.
                cursor = posts.data.cursor
                LandaZoResponse.Success(posts.data.posts)
            }
            is LandaZoResponse.Error -> LandaZoResponse.Error(posts.error)
        }
    }

    /**
     * Depends on getPosts having run first to store the user id.
     */
    suspend fun loadNext(postId: String): LandaZoResponse<List<Post>> {
        return if (cursor.hasNext) {
            getPosts(InParams(postId, userId))
        } else {
            // When the last response reported no further page, this returns an Error without
            // calling the repository.
            LandaZoResponse.Error(Exception("hasNext==false -> There is no posts!"))
        }
    }
}
