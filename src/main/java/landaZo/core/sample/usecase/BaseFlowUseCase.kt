package landaZo.core.sample.usecase

import kotlinx.coroutines.flow.Flow

abstract class BaseFlowUseCase<IN> {
    /**
     * Business logic for the use case is implemented here
     */
    abstract suspend fun execute(params: IN): Flow<UseCaseResponse<Any?>>
}
