/*
 * A Retrofit interface for user session calls: loading the current user, fetching the spot and
 * post config, starting and completing SSO, logging out, and refreshing the user token.
 */
package landaZo.core.data.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import landaZo.core.data.remote.model.UserRemote
import landaZo.core.data.remote.model.config.ConfigRemote
import landaZo.core.data.remote.model.requests.CompleteSSORequest
import landaZo.core.data.remote.model.requests.StartSSORequest
import landaZo.core.data.remote.model.responses.CompleteSSORemote
import landaZo.core.data.remote.model.responses.StartSSORemote

internal interface AuthorizationService {

    /**
     * This call is a POST even though it only reads user data. Like the other calls here that
     * return a model type directly, it throws on an HTTP error status.
     */
    @POST("user/data")
    suspend fun getUserAsync(
        @Header("x-post-id") postId: String
    ): UserRemote

    /**
     * Unlike the other calls, this one puts the post id in a path segment after the spot id
     * instead of in the x-post-id header. Only this call returns a Response, so an error status
     * can be checked.
     */
    @GET("config/get/{spotId}/{postId}")
    suspend fun getConfigAsync(
        @Path("spotId") spotId: String,
        @Path("postId") postId: String
    ): Response<ConfigRemote>

    @POST("user/sso/start")
    suspend fun startSSOAsync(
        @Header("x-post-id") postId: String,
        @Body startSSORequest: StartSSORequest
    ): StartSSORemote

    @POST("user/sso/complete")
    suspend fun completeSSOAsync(
        @Header("x-post-id") postId: String,
        @Body completeSSORequest: CompleteSSORequest
    ): CompleteSSORemote

    /**
     * This call has no return type, so only its completion and any thrown error reach the caller.
     */
    @POST("user/logout")
    suspend fun logoutAsync(
        @Header("x-post-id") postId: String
    )

    @POST("user/refresh-token")
    suspend fun refreshUserTokenAsync(
        @Header("x-post-id") postId: String
    ): UserRemote
}
