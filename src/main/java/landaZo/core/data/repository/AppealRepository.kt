/*
 * Exposes the comment-appeal endpoints for a post. Each method hands its remote call to
 * BaseRepository.remoteCall, which produces the RepositoryResult that callers receive.
 */
package landaZo.core.data.repository

import landaZo.core.data.remote.datasource.AppealRemoteDataSource
import landaZo.core.data.remote.model.requests.AppealRequest
import landaZo.core.data.remote.model.responses.AppealOptionsResponse
import landaZo.core.data.remote.model.responses.EligibleToAppealResponse
import landaZo.core.sample.data.repositories.BaseRepository
import landaZo.core.sample.data.repositories.RepositoryResult
import javax.inject.Inject

internal class AppealRepository @Inject constructor(private val appealRemoteDataSource: AppealRemoteDataSource) : BaseRepository() {

    suspend fun getAppealOptions(postId: String): RepositoryResult<AppealOptionsResponse> = remoteCall {
        appealRemoteDataSource.getAppealOptions(postId)
    }

    /**
     * AppealRequest takes message, messageId and reason positionally, all Strings, so swapping two
     * of them still compiles and sends the wrong fields.
     */
    suspend fun postCommentAppeal(postId: String, message: String, messageId: String, reason: String): RepositoryResult<Unit> = remoteCall {
        appealRemoteDataSource.postCommentAppeal(
            postId,
            AppealRequest(message, messageId, reason)
        )
    }

    /**
     * Checks whether one specific message may be appealed, before the caller offers the options
     * from getAppealOptions.
     */
    suspend fun isEligibleToAppeal(postId: String, messageId: String): RepositoryResult<EligibleToAppealResponse> = remoteCall {
        appealRemoteDataSource.isEligibleToAppeal(postId, messageId)
    }
}
