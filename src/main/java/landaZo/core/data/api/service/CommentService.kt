/*
 * A Retrofit interface for acting on single comments. It covers creating, editing, deleting,
 * reporting, ranking and sharing a comment, checking a comment's status, looking up users to
 * mention, getting an upload signature, muting a user and sending typing notices. Every call
 * carries the post id in the x-post-id header. Calls that return a model type throw on an HTTP
 * error status, while the Response<Unit> calls hand the status back to the caller.
 */
package landaZo.core.data.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import landaZo.core.data.remote.model.CommentRemote
import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.data.remote.model.requests.CloudinaryLoginRequest
import landaZo.core.data.remote.model.requests.CreateCommentRequest
import landaZo.core.data.remote.model.requests.EditCommentRequest
import landaZo.core.data.remote.model.requests.MuteUserRequest
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.data.remote.model.requests.TypingCommentRequest
import landaZo.core.data.remote.model.responses.CloudinaryLoginResponse
import landaZo.core.data.remote.model.responses.DeleteCommentResponse
import landaZo.core.data.remote.model.responses.RankCommentResponse
import landaZo.core.data.remote.model.responses.ReportCommentResponse
import landaZo.core.data.remote.model.responses.ShareLinkResponse
import landaZo.core.data.remote.model.responses.UserMentionResponse

internal interface CommentService {

    /**
     * The status comes back as a loose map of string keys to nullable string values instead of a
     * typed model.
     */
    @GET("message/{commentId}/status")
    suspend fun commentStatusAsync(
        @Header("x-post-id") postId: String,
        @Path("commentId") commentId: String
    ): Map<String, String?>

    /**
     * The name query is sent as given, and count limits how many matches are requested.
     */
    @GET("user/find-user/name")
    suspend fun getUserMentionsAsync(
        @Header("x-post-id") postId: String,
        @Query("name") query: String,
        @Query("count") count: Int
    ): UserMentionResponse

    /**
     * A leading slash makes Retrofit resolve this path from the host root, dropping any path part
     * of the base URL. This differs from the relative paths used by most calls here.
     */
    @POST("/conversation/sign-upload")
    suspend fun cloudinarySignAsync(
        @Header("x-post-id") postId: String,
        @Body cloudinarySignRequest: CloudinaryLoginRequest
    ): CloudinaryLoginResponse

    /**
     * Reporting, sharing and deleting all send the same ActionCommentRequest body.
     */
    @POST("conversation/report/message")
    suspend fun reportCommentAsync(
        @Header("x-post-id") postId: String,
        @Body commentActionRequest: ActionCommentRequest
    ): ReportCommentResponse

    /**
     * This path repeats the segment "rank", which differs from the "conversation" prefix of the
     * other comment actions.
     */
    @POST("rank/rank/message")
    suspend fun rankCommentAsync(
        @Header("x-post-id") postId: String,
        @Body rankCommentRequest: RankCommentRequest
    ): RankCommentResponse

    @PATCH("conversation/comment")
    suspend fun editCommentAsync(
        @Header("x-post-id") postId: String,
        @Body editCommentRequest: EditCommentRequest
    ): CommentRemote

    @POST("conversation/message/share")
    suspend fun getShareLinkAsync(
        @Header("x-post-id") postId: String,
        @Body commentActionRequest: ActionCommentRequest
    ): ShareLinkResponse

    @HTTP(method = "DELETE", path = "conversation/comment", hasBody = true)
    suspend fun deleteCommentAsync(
        @Header("x-post-id") postId: String,
        @Body commentActionRequest: ActionCommentRequest
    ): DeleteCommentResponse

    @HTTP(method = "POST", path = "/user/mute-user", hasBody = true)
    suspend fun muteUserAsync(
        @Header("x-post-id") postId: String,
        @Body muteUserRequest: MuteUserRequest
    ): Response<Unit>

    /**
     * This path is also host-rooted because of its leading slash. The Response<Unit> return lets
     * the caller check the status without parsing a body.
     */
    @POST("/conversation/typing/create")
    suspend fun typingCommentAsync(
        @Header("x-post-id") postId: String,
        @Body commentCommentRequest: TypingCommentRequest
    ): Response<Unit>

    @POST("conversation/comment")
    suspend fun createCommentAsync(
        @Header("x-post-id") postId: String,
        @Body commentRequest: CreateCommentRequest
    ): CommentRemote
}
