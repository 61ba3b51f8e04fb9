/*
 * Fetches A/B test group data for a post from AdService and maps it to domain AbTestData through
 * AdRemoteMapper, wrapped in LandaZoResponse.Success; any exception goes to debugHandlingException
 * from LandaZoBaseDataSource, whose result becomes the return value.
 */
package landaZo.core.data.remote.datasource

import javax.inject.Inject

import landaZo.core.data.api.service.AdService
import landaZo.core.data.remote.AdRemoteMapper
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.LandaZoBaseDataSource
import landaZo.core.domain.model.AbTestData

internal class AbTestGroupsRemoteDataSource @Inject constructor(
    private val adService: AdService
) : LandaZoBaseDataSource {

    suspend fun getAbTestGroupData(postId: String): LandaZoResponse<List<AbTestData>> = try {
        val abTestData = adService.getAbTestGroupsAsync(postId)
        LandaZoResponse.Success(AdRemoteMapper.AbDataMapper.toDomain(abTestData))
    } catch (ex: Exception) {
        debugHandlingException(ex)
    }
}
