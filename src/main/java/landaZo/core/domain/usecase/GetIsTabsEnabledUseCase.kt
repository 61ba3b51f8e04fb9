/*
 * Reports whether conversation tabs are enabled by reading the already-loaded config. The result
 * comes as a flow that emits Loading, then Success or Failure, and runs on the IO dispatcher.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.sample.usecase.BaseFlowUseCase
import landaZo.core.sample.usecase.UseCaseResponse

class GetIsTabsEnabledUseCase @Inject internal constructor(private val getConfigUseCase: GetConfigUseCase) : BaseFlowUseCase<GetIsTabsEnabledUseCase.InParams>() {

    /**
     * Holds no data; it only fills BaseFlowUseCase's parameter type.
     */
    class InParams

    override suspend fun execute(params: InParams): Flow<UseCaseResponse<Boolean>> = flow {
        emit(UseCaseResponse.Loading)
        // A missing conversationConfig or enableTabs value yields Success(false) rather than a
        // Failure.
        when (val config = getConfigUseCase.getExistConfig()) {
            is LandaZoResponse.Success -> { emit(UseCaseResponse.Success(config.data.conversationConfig?.enableTabs?: false)) }
            is LandaZoResponse.Error -> emit(UseCaseResponse.Failure(exception = config.error))
        }
    }.flowOn(Dispatchers.IO)
}
