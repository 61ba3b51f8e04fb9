/*
 * Answers whether a comment on a post can be appealed, as a flow that emits Loading and then one
 * Success or Failure from a single AppealRepository call.
 */
package landaZo.core.domain.usecase.appeal

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import landaZo.core.data.repository.AppealRepository
import landaZo.core.sample.data.repositories.RepositoryResult
import landaZo.core.sample.usecase.BaseFlowUseCase
import landaZo.core.sample.usecase.UseCaseResponse

internal class IsEligibleToAppealUseCase @Inject constructor(
    private val appealRepository: AppealRepository
) : BaseFlowUseCase<IsEligibleToAppealUseCase.InParams>() {

    override suspend fun execute(params: InParams): Flow<UseCaseResponse<Boolean>> =
        flow {
            emit(UseCaseResponse.Loading)
            when (val response = appealRepository.isEligibleToAppeal(params.postId, params.commentId)) {
                is RepositoryResult.Success -> {
                    // A null result or a null canAppeal both count as not eligible, so Success
                    // always carries true or false, never null.
                    emit(UseCaseResponse.Success(response.result?.canAppeal == true))
                }
                is RepositoryResult.Failure -> {
                    emit(UseCaseResponse.Failure())
                }
            }
        }

    data class InParams(val postId: String, val commentId: String)
}
