/*
 * Decides from the existing config whether banners should be shown.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.responses.LandaZoResponse

internal class ShouldShowBannersUseCase @Inject constructor(
    private val getConfigUseCase: GetConfigUseCase
) {
    fun execute(): Boolean {
        val existConfig = getConfigUseCase.getExistConfig()
        // Both isPreConversationBannerEnabled and init.monetized must be exactly true; null
        // sections or flags count as false. For example, an enabled banner with monetized null
        // gives false, and a config error also gives false.
        return when (existConfig) {
            is LandaZoResponse.Success -> {
                val mobileSdk = existConfig.data.mobileSdk
                val init = existConfig.data.init
                (mobileSdk?.isPreConversationBannerEnabled == true) &&
                        (init?.monetized == true)
            }

            is LandaZoResponse.Error -> {
                false
            }
        }
    }
}
