/*
 * Passes profile, paged posts, follow and single-use-token calls through to
 * ProfileRemoteDataSource, with each return type inferred from that source. The data source is an
 * internal property, so code in the same module can also call it directly.
 */
package landaZo.core.data.repository

import javax.inject.Inject
import landaZo.core.data.remote.datasource.ProfileRemoteDataSource
import landaZo.core.domain.model.Cursor

class ProfileRepository @Inject internal constructor(
    internal val remote: ProfileRemoteDataSource
) {
    internal suspend fun getProfile(postId: String, userId: String) = remote.getProfile(postId, userId)

    internal suspend fun getPosts(
        postId: String,
        userId: String,
        cursor: Cursor
    ) = remote.getPosts(postId, userId, cursor)

    suspend fun follow(postId: String, userId: String) = remote.follow(postId, userId)

    suspend fun unFollow(postId: String, userId: String) = remote.unFollow(postId, userId)

    /**
     * owToken may be null and is forwarded as is, alongside the access token.
     */
    suspend fun getSingleUseToken(postId: String, accessToken: String, owToken: String?) =
        remote.getSingleUseToken(postId, accessToken, owToken)
}
