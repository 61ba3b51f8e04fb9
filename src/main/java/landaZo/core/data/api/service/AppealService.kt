/*
 * A Retrofit interface for appealing a comment: it fetches the appeal options, checks whether a
 * message may be appealed, and posts an appeal. Every call sends the post id in the x-post-id
 * header and returns a Retrofit Response, so an HTTP error status comes back for the caller to
 * inspect rather than being thrown.
 */
package landaZo.core.data.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import landaZo.core.data.remote.model.requests.AppealRequest
import landaZo.core.data.remote.model.responses.AppealOptionsResponse
import landaZo.core.data.remote.model.responses.EligibleToAppealResponse

internal interface AppealService {

    @POST("conversation/v2/appeal/message")
    suspend fun postCommentAppeal(
        @Header("x-post-id") postId: String,
        @Body appealRequest: AppealRequest
    ): Response<Unit>

    @GET("conversation/v2/appeal")
    suspend fun isEligibleToAppeal(
        @Header("x-post-id") postId: String,
        @Query("messageId") messageId: String
    ): Response<EligibleToAppealResponse>

    @GET("conversation/v2/appeal/options")
    suspend fun getAppealOptions(
        @Header("x-post-id") postId: String
    ): Response<AppealOptionsResponse>
}
