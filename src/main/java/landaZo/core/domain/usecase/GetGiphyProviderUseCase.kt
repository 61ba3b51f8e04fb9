/*
 * Returns the SDK manager's Giphy provider only when the already-loaded config allows GIF posting,
 * and null otherwise.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.common.gif.SpotGiphyProvider
import landaZo.core.LandaZoSdkManager
import landaZo.core.data.remote.model.responses.LandaZoResponse

class GetGiphyProviderUseCase @Inject internal constructor(private val getConfigUseCase: GetConfigUseCase, private val sdkManager: LandaZoSdkManager) {
    /**
     * A missing mobileSdk section or a null flag counts as enabled. A null init section, a
     * giphyLevel of "none" or a config error gives null.
     */
    fun execute(): SpotGiphyProvider? = when (val config = getConfigUseCase.getExistConfig()) {
        is LandaZoResponse.Success -> if (config.data.mobileSdk?.isPostGifEnabled != false && config.data.init != null && config.data.init.giphyLevel != "none") { sdkManager.getGiphyProvider() } else null
        is LandaZoResponse.Error -> null
    }
}
