/*
 * Returns the repository's user id and maps null to an empty string, so the result is never null.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.repository.UserRepository

internal class GetUserIdUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend fun execute(): String {
        return userRepository.getUserId() ?: ""
    }
}
