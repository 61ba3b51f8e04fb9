/*
 * Passes appeal calls for a post straight to AppealService and returns the raw Retrofit Response,
 * so callers must check isSuccessful, the status code and the body themselves; nothing is caught
 * or mapped, and a thrown exception propagates.
 */
package landaZo.core.data.remote.datasource

import javax.inject.Inject

import retrofit2.Response

import landaZo.core.data.api.service.AppealService
import landaZo.core.data.remote.model.requests.AppealRequest
import landaZo.core.data.remote.model.responses.AppealOptionsResponse
import landaZo.core.data.remote.model.responses.EligibleToAppealResponse

internal class AppealRemoteDataSource @Inject constructor(
    private val appealService: AppealService
) {

    suspend fun getAppealOptions(postId: String): Response<AppealOptionsResponse> =
        appealService.getAppealOptions(postId)

    suspend fun postCommentAppeal(postId: String, appealRequest: AppealRequest): Response<Unit> =
        appealService.postCommentAppeal(postId, appealRequest)

    suspend fun isEligibleToAppeal(postId: String, messageId: String): Response<EligibleToAppealResponse> =
        appealService.isEligibleToAppeal(postId, messageId)
}
