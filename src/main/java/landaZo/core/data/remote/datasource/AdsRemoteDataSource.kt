/*
 * Requests the ad configuration for a post, tagged with the device's current weekday name and hour
 * from a default-time-zone Calendar. A successful HTTP response body is mapped to AdConfig and
 * wrapped in Success. A non-2xx response becomes an Error carrying SPServerErrorException with the
 * code, message and error body. Thrown exceptions go to debugHandlingException.
 */
package landaZo.core.data.remote.datasource

import java.util.Calendar

import javax.inject.Inject

import landaZo.common.exceptions.SPServerErrorException
import landaZo.core.data.api.service.AdService
import landaZo.core.data.remote.AdRemoteMapper
import landaZo.core.data.remote.model.AdConfigRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.LandaZoBaseDataSource
import landaZo.core.domain.model.AdConfig

internal class AdsRemoteDataSource @Inject constructor(
    private val adService: AdService
) : LandaZoBaseDataSource {

    private val dayOfWeeks = listOf(
        "sunday", "monday", "tuesday", "wednesday", "thursday",
        "friday", "saturday"
    )

    suspend fun getAdConfigData(postId: String): LandaZoResponse<AdConfig> = try {
        val day = getCurrentDay()
        val hour = getCurrentHour()

        val response = adService.getAdsConfigAsync(postId, AdConfigRequest(day, hour))

        if (response.isSuccessful) {
            val result = AdRemoteMapper.AdConfigMapper.toDomain(response.body()!!)
            LandaZoResponse.Success(result)
        } else {
            LandaZoResponse.Error(
                SPServerErrorException(
                    response.code(),
                    response.message(),
                    response.errorBody()
                )
            )
        }
    } catch (ex: Exception) {
        debugHandlingException(ex)
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes
     * dayOfWeeks; for example, Monday is 2, giving index 1, "monday".
     */
    private fun getCurrentDay(): String = dayOfWeeks[Calendar.getInstance()
        .get(Calendar.DAY_OF_WEEK) - 1]

    /**
     * Uses the 24-hour clock, so the value is 0 to 23.
     */
    private fun getCurrentHour(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
}
