package landaZo.core.domain.usecase

import android.graphics.Color
import javax.inject.Inject
import landaZo.common.SpotSSOStartLoginFlowMode
import landaZo.core.LandaZoSdkManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.AbTestGroupRepository
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.repository.ConfigRepository
import landaZo.core.data.repository.ProfileRepository
import landaZo.core.data.repository.UserRepository
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.model.AbTestData
import landaZo.core.domain.model.User

/**
 * The spot's brand colour from the stored config, or the SDK's default blue.
 */
class GetBrandColorUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {
    fun getBrandColor(): Int {
        val hex = (configRepository.getExistConfig() as? LandaZoResponse.Success)?.data?.init?.brandColor
        return hex?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: DEFAULT_BRAND_COLOR
    }

    private companion object {
        val DEFAULT_BRAND_COLOR = Color.parseColor("#3F84E5")
    }
}

/**
 * The user's A/B test groups for the tests the spot's config lists.
 */
internal class GetAbTestGroupUseCase @Inject constructor(
    private val abTestGroupRepository: AbTestGroupRepository,
    private val getConfigUseCase: GetConfigUseCase
) {
    suspend fun execute(postId: String): List<AbTestData> {
        val versions = (getConfigUseCase.getExistConfig() as? LandaZoResponse.Success)?.data
            ?.abTestVersions?.abTestVersionsData ?: emptySet()
        return abTestGroupRepository.getAbTestGroups(postId, versions)
    }
}

/**
 * Which ads a conversation shows: none unless the spot is monetized; web-view ads for users in a
 * web-view ads test group when the spot enables them; Google ads otherwise.
 */
internal class GetAdProviderTypeUseCase @Inject constructor(
    private val abTestGroupRepository: AbTestGroupRepository,
    private val getConfigUseCase: GetConfigUseCase
) {
    suspend fun execute(postId: String): AdProviderType {
        val config = (getConfigUseCase.getExistConfig() as? LandaZoResponse.Success)?.data
            ?: return AdProviderType.NO_ADS
        if (config.init?.monetized != true) return AdProviderType.NO_ADS
        if (config.mobileSdk?.isWebAdsEnabled == true) {
            val versions = config.abTestVersions?.abTestVersionsData ?: emptySet()
            if (abTestGroupRepository.getRelevantAdsWebViewData(postId, versions) != null) {
                return AdProviderType.WEB_VIEW_ADS
            }
        }
        return AdProviderType.GOOGLE_ADS
    }
}

/**
 * What the config says about user profiles.
 */
internal class ProfileFeatureAvailabilityUseCase @Inject constructor(
    private val getConfigUseCase: GetConfigUseCase
) {
    private fun config() = (getConfigUseCase.getExistConfig() as? LandaZoResponse.Success)?.data

    /**
     * The spot shows its own (publisher) profiles instead of the SDK's.
     */
    fun shouldUsePublisherUserProfile(): Boolean = config()?.shared?.usePublisherUserProfile ?: false

    fun isProfileEnabled(): Boolean = config()?.mobileSdk?.isProfileEnabled ?: false
}

class EnableLandscapeUseCase @Inject constructor(
    private val sdkManager: LandaZoSdkManager
) {
    fun getIsLandscapeEnabled(): Boolean = sdkManager.getEnableLandscape()
}

class SSOStartLoginFlowModeUseCase @Inject constructor(
    private val sdkManager: LandaZoSdkManager
) {
    fun execute(): SpotSSOStartLoginFlowMode = sdkManager.ssoStartLoginFlowMode
}

/**
 * Gets a new token for the current user and stores the user it belongs to.
 */
internal class RefreshUserTokenUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val authorizationRepository: AuthorizationRepository
) {
    suspend fun execute(postId: String): LandaZoResponse<User> {
        val response = authorizationRepository.refreshUserToken(postId)
        if (response is LandaZoResponse.Success) {
            userRepository.saveUser(response.data)
        }
        return response
    }
}

class FollowUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) {
    suspend fun execute(params: InParams): LandaZoResponse<Unit> =
        profileRepository.follow(params.postId, params.userId)

    class InParams(val postId: String, val userId: String)
}

/**
 * Reads the device's advertising id for the analytics events.
 */
internal class LoadAdIdUseCase @Inject constructor(
    private val adProvider: landaZo.core.android.ads.AdProvider
) {
    fun execute(): String? = adProvider.loadAdId()
}
