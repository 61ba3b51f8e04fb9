/*
 * A Retrofit interface that fetches ad configuration and A/B test groups, each request tagged with
 * the post id in the x-post-id header.
 */
package landaZo.core.data.api.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import landaZo.core.data.remote.model.AbDataRemote
import landaZo.core.data.remote.model.AdConfigRemote
import landaZo.core.data.remote.model.AdConfigRequest
import retrofit2.Response

internal interface AdService {

    /**
     * This call returns a Retrofit Response, so an HTTP error status can be inspected instead of
     * being thrown.
     */
    @POST("ads_config")
    suspend fun getAdsConfigAsync(
        @Header("x-post-id") postId: String,
        @Body body: AdConfigRequest
    ): Response<AdConfigRemote>

    @GET("config/ab_test")
    suspend fun getAbTestGroupsAsync(@Header("x-post-id") postId: String): AbDataRemote
}
