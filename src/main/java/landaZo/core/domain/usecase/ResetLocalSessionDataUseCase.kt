/*
 * Clears the local session in one synchronous pass. It marks the login status as logged out,
 * deletes the stored auth token and reported-comment list from shared preferences, then clears
 * cached user data and ad configuration.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.common.login.LoginStatus
import landaZo.core.data.repository.AdsRepository
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.repository.UserRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider

internal class ResetLocalSessionDataUseCase @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val authorizationRepository: AuthorizationRepository,
    private val userRepository: UserRepository,
    private val adsRepository: AdsRepository
) {

    fun execute() {
        // The status becomes LOGOUT before any stored data is removed.
        authorizationRepository.updateLoginStatus(LoginStatus.LOGOUT)
        sharedPreferencesProvider.removeAuthToken()
        sharedPreferencesProvider.removeReportedComments()
        userRepository.clearUserData()
        adsRepository.clearAdConfig()
    }
}
