/*
 * Returns the user SSO key directly from the user repository, with no checks or changes.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.repository.UserRepository

internal class GetUserSSOKeyUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend fun execute() = userRepository.getUserSSOKey()
}
