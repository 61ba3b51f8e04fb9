package landaZo.core.data.repository

import landaZo.core.data.cache.datasource.AbTestGroupLocalDataSource
import landaZo.core.data.remote.datasource.AbTestGroupsRemoteDataSource
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.AbTestData
import landaZo.core.domain.model.AbTestVersionData

/**
 * The A/B test groups of the user. The groups are asked for again when the config lists other
 * test versions than the ones the stored groups were fetched for.
 */
internal class AbTestGroupRepository(
    private val abTestGroupRemoteDataSource: AbTestGroupsRemoteDataSource,
    private val abTestGroupLocalDataSource: AbTestGroupLocalDataSource
) {

    suspend fun getAbTestGroups(postId: String, abTestVersions: Set<AbTestVersionData>): List<AbTestData> {
        val localGroups = abTestGroupLocalDataSource.getAbTestGroups()
        if (localGroups.isNotEmpty() && abTestGroupLocalDataSource.getAbTestVersions() == abTestVersions) {
            return localGroups
        }
        return when (val response = abTestGroupRemoteDataSource.getAbTestGroupData(postId)) {
            is LandaZoResponse.Success -> {
                abTestGroupLocalDataSource.saveAbTestGroups(response.data)
                response.data
            }
            is LandaZoResponse.Error -> localGroups
        }
    }

    fun saveAbTestVersions(abTestVersions: Set<AbTestVersionData>) {
        abTestGroupLocalDataSource.saveAbTestVersions(abTestVersions)
    }

    /**
     * The user's group ("A" to "D") in the web-view ads test, or null when the user is not in it.
     */
    suspend fun getRelevantAdsWebViewData(postId: String, abTestVersions: Set<AbTestVersionData>): String? =
        getAbTestGroups(postId, abTestVersions).firstOrNull { it.testName == ADS_WEB_VIEW_TEST_NAME }?.group

    fun updateAbTestGroup(abTestData: AbTestData) {
        abTestGroupLocalDataSource.updateAbTestGroups(abTestData)
    }

    companion object {
        const val ADS_WEB_VIEW_TEST_NAME = "ads_web_view"
    }
}
