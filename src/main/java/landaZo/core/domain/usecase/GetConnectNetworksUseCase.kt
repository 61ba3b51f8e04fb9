/*
 * Builds the list of connect networks from the config that is already loaded, without making a new
 * request. Facebook, Twitter and Google entries are dropped unless social login is enabled in
 * mobileSdk, and every other type is kept in its original order. A config error is passed through
 * unchanged.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.ConfigRepository
import landaZo.core.domain.model.LandaZoConnect
import landaZo.core.domain.model.LandaZoConnectType

/**
 * This use case get user connect other social networks
 */
internal class GetConnectNetworksUseCase @Inject constructor(
    private val config: ConfigRepository,
) {
    fun execute(): LandaZoResponse<List<LandaZoConnect>?> {
        val output: LandaZoResponse<List<LandaZoConnect>?>
        when (val config = config.getExistConfig()) {
            is LandaZoResponse.Success -> {
                val connectNetworks = config.data.init?.connectNetworks
                // A missing mobileSdk block or flag counts as disabled, which hides every social
                // network.
                val isSocialLoginEnabled = config.data.mobileSdk?.isSocialLoginEnabled ?: false
                output = LandaZoResponse.Success(
                    data = getConnectNetworks(connectNetworks, isSocialLoginEnabled)
                )
            }
            is LandaZoResponse.Error -> {
                output = LandaZoResponse.Error(config.error)
            }
        }
        return output
    }

    private fun getConnectNetworks(
        connectNetworks: List<LandaZoConnect>?,
        isSocialLoginEnabled: Boolean,
    ): ArrayList<LandaZoConnect> {
        val connectNetworkList = arrayListOf<LandaZoConnect>()
        // A null network list gives an empty list, so the Success data is never null here, even
        // though its type allows it.
        connectNetworks?.let { networks ->
            for (connectNetwork in networks) {
                // In case social login is disabled we do not want
                // to publish or show social connected networks.
                if (!(isSocialConnect(connectNetwork) && !isSocialLoginEnabled)) {
                    // For example, with social login disabled, a list of a GOOGLE entry and a
                    // non-social entry keeps only the non-social one.
                    connectNetworkList.add(connectNetwork)
                }
            }
        }
        return connectNetworkList
    }

    private fun isSocialConnect(connectNetwork: LandaZoConnect): Boolean {
        // Only these three types count as social. Any other type is always kept.
        return when (connectNetwork.type) {
            LandaZoConnectType.FACEBOOK, LandaZoConnectType.TWITTER, LandaZoConnectType.GOOGLE -> {
                true
            }
            else -> {
                false
            }
        }
    }
}
