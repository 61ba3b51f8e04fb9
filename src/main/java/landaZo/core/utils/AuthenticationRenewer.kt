/*
 * Recovers from an authentication failure by clearing local session data, fetching user data again
 * and, for a registered user with SSO enabled, renewing SSO for the previous user id. A Mutex
 * serialises callers, and shouldRecoverFromAuthError lets callers queued behind a finished
 * recovery skip it.
 */
package landaZo.core.utils

import javax.inject.Inject

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import landaZo.core.LandaZoSdkManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.ConfigRepository
import landaZo.core.data.repository.UserRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.usecase.ResetLocalSessionDataUseCase
import landaZo.core.utils.logger.OWLogger

class AuthenticationRenewer @Inject internal constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val resetLocalSessionDataUseCase: ResetLocalSessionDataUseCase,
    private val userRepository: UserRepository,
    private val configRepository: ConfigRepository,
    private val sdkManager: LandaZoSdkManager,
) {
    private var shouldRecoverFromAuthError = false
    private val mutex = Mutex()

    suspend fun recoverFromAuthenticationError() {
        // Set before locking, so a caller arriving mid-recovery has the flag cleared when that
        // recovery ends and then returns without repeating the work.
        shouldRecoverFromAuthError = true
        mutex.withLock {
            // Callers that waited on the lock skip recovery once another caller has done it
            if (!shouldRecoverFromAuthError) return
            OWLogger.d("Recovering from error code 403")
            // Read before the reset so that SSO renewal uses the values from the session being
            // reset.
            val isCurrentUserRegistered = sharedPreferencesProvider.getIsUserRegistered()
            val currentUserId = sharedPreferencesProvider.getUserId()
            resetLocalSessionDataUseCase.execute()
            userRepository.fetchUserData("default")

            renewSSOIfNeeded(isCurrentUserRegistered, currentUserId)
            shouldRecoverFromAuthError = false
        }
    }

    private fun renewSSOIfNeeded(
        isCurrentUserRegistered: Boolean,
        currentUserId: String,
    ) {
        if (isCurrentUserRegistered && isSSOEnabled()) {
            OWLogger.d("Triggering `renewSSOAuthentication` after recovering from error code 403")
            sdkManager.renewSSOAuthentication(currentUserId)
        }
    }

    private fun isSSOEnabled(): Boolean {
        // A config error counts as SSO disabled, as does a missing init section or a null
        // ssoEnabled.
        return when (val configResponse = configRepository.getExistConfig()) {
            is LandaZoResponse.Error -> false
            is LandaZoResponse.Success -> configResponse.data.init?.ssoEnabled ?: false
        }
    }
}
