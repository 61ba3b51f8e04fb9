/*
 * A Retrofit interface for user profiles: it loads a profile, pages through a user's activity,
 * follows and unfollows users, and requests a single-use token. Each call sends the post id in the
 * x-post-id header and throws on an HTTP error status.
 */
package landaZo.core.data.api.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import landaZo.core.data.remote.model.PostsRemote
import landaZo.core.data.remote.model.ProfileRemote
import landaZo.core.data.remote.model.SingleUseTokenRemote
import landaZo.core.data.remote.model.requests.FollowRequest
import landaZo.core.data.remote.model.requests.SingleUseTokenRequest

internal interface ProfileService {
    /**
     * The query string is fixed in the URL template, so every profile request asks for the same
     * five data sections. Only userId is substituted into the path.
     */
    @GET("profile/user/{userId}?data=base,summary,followers,followees,mutual")
    suspend fun getProfileAsync(
        @Header("x-post-id") postId: String,
        @Path("userId") userId: String
    ): ProfileRemote

    /**
     * offset and count are sent as query parameters to select one page of the user's activity.
     */
    @GET("profile/user/{userId}/activity")
    suspend fun getPostsAsync(
        @Header("x-post-id") postId: String,
        @Path("userId") userId: String,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): PostsRemote

    /**
     * Following sends the target in a request body, while unfollowing puts the user id in the path
     * and uses POST on a delete path instead of an HTTP DELETE.
     */
    @POST("profile/followers")
    suspend fun followAsync(
        @Header("x-post-id") postId: String,
        @Body followRequest: FollowRequest
    )

    @POST("profile/followers/{userId}/delete")
    suspend fun unFollowAsync(
        @Header("x-post-id") postId: String,
        @Path("userId") userId: String
    )

    @POST("profile/create-single-use-token")
    suspend fun getSingleUseTokenAsync(
        @Header("x-post-id") postId: String,
        @Body singleUseTokenRequest: SingleUseTokenRequest
    ): SingleUseTokenRemote
}
