/*
 * Loads the Config and, when loading succeeds, runs the follow-up requests that depend on it.
 * initializeConfig clears the stored ad config and then calls fetchConfig, while getConfig calls
 * the repository's getConfig. Each path then makes its own follow-up calls, such as ad config, AB
 * test groups, crash-tool toggling and, on the getConfig path only, a user lookup that sets the
 * login status. A failed config, ads call or user lookup becomes the returned Error, and a config
 * error skips every follow-up call.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.common.login.LoginStatus
import landaZo.core.crashsystem.CrashSystemManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.AbTestGroupRepository
import landaZo.core.data.repository.AdsRepository
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.repository.ConfigRepository
import landaZo.core.domain.model.AbTestVersionData
import landaZo.core.domain.model.config.Config

internal class GetConfigUseCase @Inject constructor(
    private val authorizationRepository: AuthorizationRepository,
    private val configRepository: ConfigRepository,
    private val adsRepository: AdsRepository,
    private val abTestGroupsRepository: AbTestGroupRepository,
    private val getUserUseCase: GetUserUseCase,
) {
    suspend fun initializeConfig(params: InParams): LandaZoResponse<Config> {
        // Clearing first keeps an earlier ad config from staying in place when the new config is
        // not monetized, because the fetch path then skips the ads request.
        clearAdsConfig()
        return configRepository
            .fetchConfig(spotId = params.spotId, postId = params.postId)
            .fetchInitializationRequests(params.postId)
    }

    suspend fun getConfig(params: InParams): LandaZoResponse<Config> {
        return configRepository
            .getConfig(spotId = params.spotId, postId = params.postId)
            .getInitializationRequests(params.postId)
    }

    fun getExistConfig(): LandaZoResponse<Config> = configRepository.getExistConfig()

    fun getExistingAbTestVersions(): Set<AbTestVersionData> {
        return when (val existConfig = getExistConfig()) {
            is LandaZoResponse.Success -> {
                // A failed config lookup and a config with no AB test data both give an empty set.
                existConfig.data.abTestVersions?.abTestVersionsData.orEmpty()
            }
            is LandaZoResponse.Error -> {
                emptySet()
            }
        }
    }

    private suspend fun LandaZoResponse<Config>.getInitializationRequests(
        postId: String,
    ): LandaZoResponse<Config> {
        return when (this) {
            is LandaZoResponse.Success -> {
                // Comparing with true treats a missing init block or a null monetized flag as not
                // monetized.
                if (data.init?.monetized == true) {
                    val adsResponse = adsRepository.getAdConfigData(postId)
                    if (adsResponse is LandaZoResponse.Error) {
                        // The ads error is rewrapped as a Config error, so the whole call fails
                        // even though the config itself loaded.
                        return LandaZoResponse.Error(adsResponse.error)
                    }
                    // On this path, AB test groups are requested only for monetized configs, and
                    // the versions are not saved.
                    val abTestVersions = data.abTestVersions?.abTestVersionsData.orEmpty()
                    abTestGroupsRepository.getAbTestGroups(postId, abTestVersions)
                }
                // This runs before the user lookup, so the crash-tool flag is applied even if that
                // lookup fails.
                updateCrashSystemManagerStatus(this)
                // The user lookup decides the result: if it fails, a successful config is replaced
                // by the user error.
                return when (val userResponse = getUserUseCase.execute(postId)) {
                    is LandaZoResponse.Success -> {
                        val loginStatus =
                            if (userResponse.data.registered) {
                                LoginStatus.LOGGEDIN
                            } else {
                                LoginStatus.LOGOUT
                            }
                        authorizationRepository.updateLoginStatus(loginStatus)
                        this
                    }
                    is LandaZoResponse.Error -> LandaZoResponse.Error(userResponse.error)
                }
            }
            is LandaZoResponse.Error -> this
        }
    }

    private suspend fun LandaZoResponse<Config>.fetchInitializationRequests(
        postId: String,
    ): LandaZoResponse<Config> {
        return when (this) {
            is LandaZoResponse.Success -> {
                if (data.init?.monetized == true) {
                    val adsResponse = adsRepository.fetchAdConfigData(postId)
                    if (adsResponse is LandaZoResponse.Error) {
                        return LandaZoResponse.Error(adsResponse.error)
                    }
                }
                val abTestVersions = data.abTestVersions?.abTestVersionsData.orEmpty()
                // The result of getAbTestGroups is not used here, and it runs whether or not the
                // config is monetized.
                abTestGroupsRepository.getAbTestGroups(postId, abTestVersions)
                abTestGroupsRepository.saveAbTestVersions(abTestVersions)
                updateCrashSystemManagerStatus(this)
                return this
            }
            is LandaZoResponse.Error -> this
        }
    }

    private fun clearAdsConfig() {
        adsRepository.clearAdConfig()
    }

    private fun updateCrashSystemManagerStatus(response: LandaZoResponse.Success<Config>) {
        // If the mobileSdk block or its flag is missing, the crash catch tool defaults to enabled.
        val isEnabled = response.data.mobileSdk?.isCrashCatchToolEnabled ?: true
        CrashSystemManager.setIsEnabledByConfig(isEnabled)
    }

    class InParams(
        val spotId: String,
        val postId: String,
    )
}
