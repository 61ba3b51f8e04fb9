/*
 * Builds the social-connect login URL for a social network from the stored spot id and auth token.
 * getUrl checks both stored values and returns an Error holding SdkNotInitializedException when
 * either is empty. Otherwise getSocialNetworkUrl joins the base URL, the network's query, the spot
 * id, the token, and callback and cancel URLs built from a deep link.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.exceptions.SdkNotInitializedException
import landaZo.core.domain.model.SocialConnect
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.logger.OWLogger

class GetSocialNetworkUrlUseCase @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val resourceProvider: ResourceProvider
) {
    fun getUrl(
        socialConnect: SocialConnect
    ): LandaZoResponse<String> {
        val spotId = sharedPreferencesProvider.getSpotId()
        val token = sharedPreferencesProvider.getAuthToken()

        return when {
            // An empty spot id or token is logged and wrapped in the response rather than thrown.
            spotId.isEmpty() || token.isEmpty() -> {
                val exception = SdkNotInitializedException()
                OWLogger.e("SdkNotInitializedException: ${exception.message}", exception)
                LandaZoResponse.Error(exception)
            }
            else -> LandaZoResponse.Success(
                getSocialNetworkUrl(socialConnect, spotId, token)
            )
        }
    }

    private fun getSocialNetworkUrl(
        socialConnect: SocialConnect,
        spotId: String,
        token: String
    ): String {
        // One deep link serves both redirects; only the /success or /failure suffix differs.
        val deepLink = "$OPENWEB_LOGIN_PREFIX${resourceProvider.getDeepLinkMetadata()}"
        return "$SOCIAL_NETWORK_BASE_URL${socialConnect.query}$QUERY_SPOT_ID$spotId" +
            "$QUERY_TOKEN${token.replace(SPOT_IM_PREFIX, "")}$QUERY_CALLBACK_URL" +
            "$deepLink$LOGIN_SUCCESS" +
            "$QUERY_CANCEL_URL$deepLink" +
            LOGIN_FAILURE
    }

    private companion object {
        const val SOCIAL_NETWORK_BASE_URL = "https://mobile-gw.sdk-vendor.example/social-connect/"
        const val QUERY_SPOT_ID = "?spot_id="
        const val QUERY_TOKEN = "&token="
        const val QUERY_CALLBACK_URL = "&callback_url="
        const val OPENWEB_LOGIN_PREFIX = "openweb-login://"
        const val LOGIN_SUCCESS = "/success"
        const val LOGIN_FAILURE = "/failure"
        const val QUERY_CANCEL_URL = "&cancel_url="
        /**
         * Every occurrence of this prefix is removed from the token, so "Bearer t9" is sent as t9.
         */
        const val SPOT_IM_PREFIX = "Bearer "
    }
}
