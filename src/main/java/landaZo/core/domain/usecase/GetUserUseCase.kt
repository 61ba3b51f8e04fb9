/*
 * Loads the user for a post from the user repository and returns its response as it is.
 * forceFetchFromRemote defaults to false and is passed through unchanged.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.UserRepository
import landaZo.core.domain.model.User

internal class GetUserUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend fun execute(
        postId: String,
        forceFetchFromRemote: Boolean = false
    ): LandaZoResponse<User> = userRepository.getUser(postId, forceFetchFromRemote)
}
