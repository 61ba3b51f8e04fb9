/*
 * Picks the ads web view data for a post by the post's A/B test group. The config is read first,
 * and a config error ends the call with null. Otherwise the existing A/B test versions and the
 * post id go to the repository, which returns a group name, and that name selects one of four
 * variants in the config.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.AbTestGroupRepository
import landaZo.core.domain.model.config.AdsWebViewConfig
import landaZo.core.domain.model.config.AdsWebViewData

internal class GetRelevantAdsWebViewData @Inject constructor(
    private val abTestGroupRepository: AbTestGroupRepository,
    private val getConfigUseCase: GetConfigUseCase
) {

    suspend fun execute(postId: String): AdsWebViewData? {

        val config = when (val configResponse = getConfigUseCase.getExistConfig()) {
            is LandaZoResponse.Success -> configResponse.data.mobileSdk?.adsWebViewConfig
            is LandaZoResponse.Error -> return null
        }

        val abTestVersions = getConfigUseCase.getExistingAbTestVersions()

        val groupForWebViewData = abTestGroupRepository.getRelevantAdsWebViewData(
            postId,
            abTestVersions
        )

        return config.getWebViewGroupInfo(groupForWebViewData)
    }

    /**
     * Only the exact strings A to D select a variant. Any other group, a null group or a null
     * config gives null, so "a" gives null.
     */
    private fun AdsWebViewConfig?.getWebViewGroupInfo(group: String?): AdsWebViewData? {
        return when (group) {
            "A" -> this?.adsWebViewA
            "B" -> this?.adsWebViewB
            "C" -> this?.adsWebViewC
            "D" -> this?.adsWebViewD
            else -> null
        }
    }
}
