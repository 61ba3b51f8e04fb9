/*
 * Fetches a single-use token for a post from the profile repository and returns the repository's
 * response unchanged. The request uses the caller's access token, with "Bearer " stripped, plus
 * the optional owToken.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.ProfileRepository

class SingleUseTokenUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) {
    suspend fun execute(
        params: InParams
    ): LandaZoResponse<String?> {
        // Removes every occurrence of "Bearer ", so "Bearer abc123" becomes "abc123"; a token
        // without it is passed through as is.
        val token = params.accessToken.replace("Bearer ", "")
        return profileRepository.getSingleUseToken(
            params.postId,
            token,
            params.owToken
        )
    }

    class InParams(
        val postId: String,
        val accessToken: String,
        val owToken: String?
    )
}
