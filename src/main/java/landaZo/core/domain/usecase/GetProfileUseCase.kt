/*
 * Fetches a user's profile for a post id by delegating straight to the profile repository. Its
 * success or error response is returned as is.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.ProfileRepository
import landaZo.core.domain.model.Profile

internal class GetProfileUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
) {
    class InParams(val postId: String, val userId: String)

    suspend fun execute(params: InParams): LandaZoResponse<Profile> = profileRepository.getProfile(params.postId, params.userId)
}
