/*
 * Calls the profile service to get a profile, page through a user's posts, follow or unfollow a
 * user, and exchange tokens for a single-use token. Results are converted with the nested
 * RemoteMapper mappers and wrapped in LandaZoResponse.Success. Each method catches Exception and
 * returns whatever debugHandlingException, inherited from LandaZoBaseDataSource, gives back, so
 * callers read failures from the response rather than from a throw.
 */
package landaZo.core.data.remote.datasource

import javax.inject.Inject

import landaZo.core.data.api.service.ProfileService
import landaZo.core.data.remote.RemoteMapper
import landaZo.core.data.remote.model.requests.FollowRequest
import landaZo.core.data.remote.model.requests.SingleUseTokenRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.LandaZoBaseDataSource
import landaZo.core.domain.model.Cursor
import landaZo.core.domain.model.Post
import landaZo.core.domain.model.PostsResponse
import landaZo.core.domain.model.Profile

internal class ProfileRemoteDataSource @Inject constructor(
    private val profileService: ProfileService
) : LandaZoBaseDataSource {

    suspend fun getProfile(postId: String, userId: String): LandaZoResponse<Profile> = try {
        with(RemoteMapper.ProfileMapper) {
            profileService.getProfileAsync(
                postId = postId,
                userId = userId
            ).toDomain()
        }.let { LandaZoResponse.Success(it) }
    } catch (exception: Exception) {
        debugHandlingException(exception)
    }

    /**
     * The cursor's offset and pageSize become the offset and count of the request, and the cursor
     * from the response is mapped back for the next page.
     */
    suspend fun getPosts(postId: String, userId: String, cursor: Cursor): LandaZoResponse<PostsResponse> {
        val postsResponse = mutableListOf<Post>()
        return try {
            val postsResponseRemote = profileService.getPostsAsync(
                postId = postId,
                userId = userId,
                offset = cursor.offset,
                count = cursor.pageSize
            )

            // Each item is mapped against the response's users list, and items whose mapping
            // returns null are left out, so 10 items with 2 unmappable yield 8 posts while the
            // cursor still comes from the response.
            postsResponseRemote.items.forEach { postResponse ->
                with(RemoteMapper.PostMapper) {
                    postResponse.toDomain(postsResponseRemote.users)
                }?.let {
                    postsResponse.add(it)
                }
            }
            PostsResponse(
                posts = postsResponse,
                cursor = with(RemoteMapper.CursorMapper) { postsResponseRemote.cursor.toDomain() }
            ).let { LandaZoResponse.Success(it) }
        } catch (exception: Exception) {
            debugHandlingException(exception)
        }
    }

    suspend fun follow(postId: String, userId: String): LandaZoResponse<Unit> = try {
        // The user to follow goes in a request body, while unfollow passes the user id directly,
        // and Success(Unit) is built only after the call returns without throwing.
        profileService.followAsync(
            postId = postId,
            followRequest = FollowRequest(userIdToFollow = userId)
        )
        LandaZoResponse.Success(Unit)
    } catch (exception: Exception) {
        debugHandlingException(exception)
    }

    suspend fun unFollow(postId: String, userId: String): LandaZoResponse<Unit> = try {
        profileService.unFollowAsync(
            postId = postId,
            userId = userId
        )
        LandaZoResponse.Success(Unit)
    } catch (exception: Exception) {
        debugHandlingException(exception)
    }

    suspend fun getSingleUseToken(postId: String, accessToken: String, owToken: String?): LandaZoResponse<String?> = try {
        // owToken may be null and is sent as given, and a null singleUseToken in the response is
        // still wrapped as Success.
        profileService.getSingleUseTokenAsync(
            postId = postId,
            singleUseTokenRequest = SingleUseTokenRequest(
                accessToken = accessToken,
                owToken = owToken
            )
        ).singleUseToken.let { LandaZoResponse.Success(it) }
    } catch (exception: Exception) {
        debugHandlingException(exception)
    }
}
