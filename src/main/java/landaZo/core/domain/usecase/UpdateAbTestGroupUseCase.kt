/*
 * Hands an A/B test group record to its repository for updating, adding no checks or mapping of
 * its own.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.repository.AbTestGroupRepository
import landaZo.core.domain.model.AbTestData

class UpdateAbTestGroupUseCase @Inject internal constructor(
        private val abTestGroupsRepository: AbTestGroupRepository) {

    suspend fun execute(abTestGroup: AbTestData) {
        abTestGroupsRepository.updateAbTestGroup(abTestGroup)
    }
}
