/*
 * Logs the user out for a post and clears local session data only when the remote logout succeeds.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.AuthorizationRepository

internal class LogoutUseCase @Inject constructor(
    private val authorizationRepository: AuthorizationRepository,
    private val resetLocalSessionDataUseCase: ResetLocalSessionDataUseCase
) {
    suspend fun execute(postId: String): LandaZoResponse<Unit> =
        when (val logout = authorizationRepository.logout(postId)) {
            is LandaZoResponse.Success -> {
                // The reset runs only on success, so a failed logout leaves local session data in
                // place. The repository's response is returned in both cases.
                resetLocalSessionDataUseCase.execute()
                logout
            }
            else -> logout
        }
}
