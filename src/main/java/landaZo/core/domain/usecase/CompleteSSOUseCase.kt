/*
 * Completes SSO through the authorization repository with the given string. On success, it maps
 * the returned user to the domain model, saves it, sets the login status to logged in and returns
 * the mapped response. An error is passed on as a new Error that wraps the same error value.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.common.login.LoginStatus
import landaZo.common.model.CompleteSSOResponse
import landaZo.core.data.remote.RemoteMapper
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.repository.UserRepository
import landaZo.core.domain.base.BaseUseCase

internal class CompleteSSOUseCase @Inject constructor(
    private val authorizationRepository: AuthorizationRepository,
    private val userRepository: UserRepository
) : BaseUseCase<String, LandaZoResponse<CompleteSSOResponse>>() {

    override suspend fun execute(params: String): LandaZoResponse<CompleteSSOResponse> {
        return when (val result = authorizationRepository.completeSSO("default", params)) {
            is LandaZoResponse.Success -> {
                // Both mappings read the same result data: the user part is stored and the whole
                // payload is returned to the caller.
                val user = RemoteMapper.UserMapper.toDomain(result.data.user)
                userRepository.saveUser(user)
                authorizationRepository.updateLoginStatus(LoginStatus.LOGGEDIN)
                LandaZoResponse.Success(RemoteMapper.AuthMapper.codeBToDomain(result.data))
            }

            is LandaZoResponse.Error -> LandaZoResponse.Error(result.error)
        }
    }
}
