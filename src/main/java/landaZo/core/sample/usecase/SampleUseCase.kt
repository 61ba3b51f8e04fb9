/*
 * Runs one repository load as a cold flow: it emits Loading first, then Success carrying the
 * loaded value, or a Failure with no error type or exception when the value is null.
 */
package landaZo.core.sample.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import landaZo.core.sample.data.repositories.SampleRepository

class SampleUseCase @Inject constructor(
    private val sampleRepository: SampleRepository,
) : BaseFlowUseCase<SampleUseCase.InParams>() {

    override suspend fun execute(params: InParams): Flow<UseCaseResponse<String>> = flow {
        emit(UseCaseResponse.Loading)
        val value = sampleRepository.loadData()

        if (value != null) {
            emit(UseCaseResponse.Success(value))
            // Ends the flow here so that Failure is emitted only for a null value.
            return@flow
        }

        emit(UseCaseResponse.Failure())
    }

    data class InParams(
        val param1: String,
        val param2: String,
    )
}
