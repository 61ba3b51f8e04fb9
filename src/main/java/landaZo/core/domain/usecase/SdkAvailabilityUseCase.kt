/*
 * Answers whether the SDK is enabled, using the config the repository already holds.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.ConfigRepository

class SdkAvailabilityUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {
    fun isSdkAvailable(): Boolean {
        // The result is true only when the config load succeeded and mobileSdk.isEnabled is true;
        // an error, a missing mobileSdk or a null flag all give false.
        return when (val existConfig = configRepository.getExistConfig()) {
            is LandaZoResponse.Success -> existConfig.data.mobileSdk?.isEnabled ?: false
            is LandaZoResponse.Error -> false
        }
    }
}
