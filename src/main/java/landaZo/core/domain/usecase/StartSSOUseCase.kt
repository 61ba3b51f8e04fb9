/*
 * Starts a single sign-on attempt for a post. It marks login as pending and clears the stored
 * user, auth token and reported comments. It then runs the user lookup and calls the repository's
 * startSSO with the spot, the post and the optional secret. On success it saves any returned user
 * and marks login as done. A repository error is passed back unchanged.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.common.login.LoginStatus
import landaZo.common.model.StartSSOResponse
import landaZo.core.data.remote.RemoteMapper
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.repository.UserRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.exceptions.EmptyUserException

class StartSSOUseCase @Inject internal constructor(
        private val authorizationRepository: AuthorizationRepository,
        private val userRepository: UserRepository,
        private val sharedPreferencesProvider: SharedPreferencesProvider,
        private val getUserUseCase: GetUserUseCase
) : BaseUseCase<StartSSOUseCase.InParams, LandaZoResponse<StartSSOResponse>>() {

    override suspend fun execute(params: InParams): LandaZoResponse<StartSSOResponse> {
        // Login stays PENDING_LOGIN if the request fails or no user comes back, because only the
        // user branch below changes the status.
        authorizationRepository.updateLoginStatus(LoginStatus.PENDING_LOGIN)
        clearAuthData()
        getUserUseCase.execute(params.postId, true)
        val apiResult = authorizationRepository.startSSO(params.spotId, params.postId, params.secret)
        return when (apiResult) {
            is LandaZoResponse.Success -> {
                // A secret was supplied but the server returned no user
                if (!params.secret.isNullOrEmpty() && apiResult.data.user == null) {
                    return LandaZoResponse.Error(EmptyUserException())
                }
                // Without a secret, a missing user is not an error: nothing is saved and success
                // is still returned. For example, a null secret and a null user give Success.
                apiResult.data.user?.let {
                    authorizationRepository.updateLoginStatus(LoginStatus.LOGGEDIN)
                    userRepository.saveUser(RemoteMapper.UserMapper.toDomain(it))
                }

                LandaZoResponse.Success(RemoteMapper.AuthMapper.codeAToDomain(apiResult.data))
            }
            is LandaZoResponse.Error -> LandaZoResponse.Error(apiResult.error)
        }
    }

    private fun clearAuthData() {
        userRepository.clearUserData()
        sharedPreferencesProvider.removeAuthToken()
        sharedPreferencesProvider.removeReportedComments()
    }

    class InParams(val spotId: String, val postId: String, val secret: String?)
}
