/*
 * Fetches the appeal options for a post and turns them into report reasons, as a flow that emits
 * Loading and then one Success or Failure. The flow makes one AppealRepository call per
 * collection, and each option is reduced to its appeal type and whether it requires additional
 * info.
 */
package landaZo.core.domain.usecase.appeal

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import landaZo.core.data.repository.AppealRepository
import landaZo.core.presentation.flow.reportreasons.models.ReportReason
import landaZo.core.sample.data.repositories.RepositoryResult
import landaZo.core.sample.usecase.BaseFlowUseCase
import landaZo.core.sample.usecase.UseCaseResponse

internal class GetAppealOptionsUseCase @Inject constructor(
    private val appealRepository: AppealRepository
) : BaseFlowUseCase<GetAppealOptionsUseCase.InParams>() {

    override suspend fun execute(params: InParams): Flow<UseCaseResponse<List<ReportReason>?>> =
        flow {
            emit(UseCaseResponse.Loading)
            when (val options = appealRepository.getAppealOptions(params.postId)) {
                is RepositoryResult.Success -> {
                    // A null repository result stays null, so Success can carry null rather than
                    // an empty list.
                    val reasons = options.result?.map {
                        ReportReason(
                            reportType = it.appealType,
                            requiredAdditionalInfo = it.requiredAdditionalInfo
                        )
                    }
                    emit(UseCaseResponse.Success(reasons))
                }
                is RepositoryResult.Failure -> {
                    // The repository's failure details are dropped; collectors only get a bare
                    // Failure.
                    emit(UseCaseResponse.Failure())
                }
            }
        }

    data class InParams(val postId: String)
}
