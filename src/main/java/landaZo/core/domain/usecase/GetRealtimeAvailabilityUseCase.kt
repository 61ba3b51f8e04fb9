/*
 * Decides whether the real-time and blitz features are available for a conversation by reading
 * flags from the already-loaded SDK config. A null or blank conversation id gives both flags off
 * without reading the config. Otherwise each flag comes from its own config lookup, and a missing
 * mobileSdk section or a null flag counts as disabled.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.model.RealTimeAvailability

internal class GetRealtimeAvailabilityUseCase @Inject constructor(
    private val getConfigUseCase: GetConfigUseCase
) : BaseUseCase<GetRealtimeAvailabilityUseCase.InParams, RealTimeAvailability>() {
    class InParams(val conversationId: String?)

    override suspend fun execute(params: InParams): RealTimeAvailability {
        /**
         * No config lookup happens on this branch, so a blank id such as "  " cannot make execute
         * throw.
         */
        return if (params.conversationId.isNullOrBlank()) {
            RealTimeAvailability(
                isRealTimeEnabled = false,
                isBlitzEnabled = false
            )
        } else {
            RealTimeAvailability(
                isRealTimeEnabled = isRealTimeEnabled(),
                isBlitzEnabled = isBlitzEnabled()
            )
        }
    }

    private fun isRealTimeEnabled() = getExistingConfig().mobileSdk?.isRealTimeEnabled ?: false

    private fun isBlitzEnabled() = getExistingConfig().mobileSdk?.isBlitzEnabled ?: false

    /**
     * An Error result is rethrown rather than turned into false, so execute fails instead of
     * reporting the features as off. The lookup runs once for each flag.
     */
    private fun getExistingConfig() = when (val result = getConfigUseCase.getExistConfig()) {
        is LandaZoResponse.Success -> result.data
        is LandaZoResponse.Error -> throw result.error
    }
}
