/*
 * Reads the config from getExistConfig. On success, it looks up real-time availability for the
 * conversation and starts the real-time data service when that availability is enabled.
 * Availability is looked up with the id resolved through shared preferences, while the service is
 * started with the raw post id from the params. A config error gives availability with both flags
 * off and starts nothing.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import kotlin.math.max
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.model.RealTimeAvailability
import landaZo.core.presentation.base.BaseConversationViewModel
import landaZo.core.utils.RealtimeDataService

internal class ActivateRealtimeUseCase @Inject constructor(
    private val getConfigUseCase: GetConfigUseCase,
    private val getRealtimeAvailabilityUseCase: GetRealtimeAvailabilityUseCase,
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val realtimeDataService: RealtimeDataService
) : BaseUseCase<ActivateRealtimeUseCase.InParams, RealTimeAvailability>() {

    override suspend fun execute(params: InParams): RealTimeAvailability {
        return when (val response = getConfigUseCase.getExistConfig()) {
            is LandaZoResponse.Success -> {
                val realTimeAvailability = getRealtimeAvailabilityUseCase.execute(
                    GetRealtimeAvailabilityUseCase.InParams(
                        conversationId = sharedPreferencesProvider.getConversationId(params.conversationId),
                    ),
                )
                // The delay comes from integer division, so fractions are dropped: 2500 ms gives
                // 2, which is raised to 3; 10000 ms gives 10; a missing realtime config gives 0
                // and so 3.
                if (realTimeAvailability.isRealTimeEnabled) {
                    // Start timeout in seconds, never less than 3
                    val startTimeoutSeconds = max(
                        3L,
                        (response.data.realtimeConfig?.startTimeoutMilliseconds ?: 0L) / 1_000,
                    )

                    // initialDelay is given in seconds here, not the milliseconds the config
                    // holds.
                    realtimeDataService.start(
                        postId = params.conversationId,
                        initialDelay = startTimeoutSeconds,
                        realTimeAvailabilityFlags = realTimeAvailability,
                        subscriber = params.subscriber,
                    )
                }

                realTimeAvailability
            }
            is LandaZoResponse.Error -> {
                // No availability lookup happens on a config error; callers see both real-time and
                // blitz as disabled.
                RealTimeAvailability(
                    isRealTimeEnabled = false,
                    isBlitzEnabled = false,
                )
            }
        }
    }

    internal class InParams(
        val conversationId: String,
        val subscriber: BaseConversationViewModel,
    )
}
