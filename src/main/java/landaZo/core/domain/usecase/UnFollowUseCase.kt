/*
 * Asks the profile repository to unfollow a user in the context of a post. The repository's
 * response is returned unchanged, so callers see its success or error directly.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.ProfileRepository

class UnFollowUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) {

    suspend fun execute(params: InParams): LandaZoResponse<Unit> {
        return profileRepository.unFollow(params.postId, params.userId)
    }

    class InParams(val postId: String, val userId: String)
}
