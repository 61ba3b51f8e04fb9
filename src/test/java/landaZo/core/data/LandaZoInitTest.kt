/*
 * Starts the SDK against the local API twice. For an enabled spot, the spot config is cached in
 * shared preferences as JSON and parses back with its id and the SDK switch on. For a spot added
 * with the SDK turned off, init answers with an Error that carries SPSdkDisabledException.
 */
package landaZo.core.data

import android.app.Application
import landaZo.common.exceptions.SPSdkDisabledException
import landaZo.core.android.preferences.SharedPreferencesManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config
import landaZo.core.presentation.flow.reportreasons.LocalApi
import landaZo.core.presentation.flow.reportreasons.LocalApi.await
import landaZo.sdk.LandaZo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * A host starts the SDK with LandaZo.init against the local comments API.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class LandaZoInitTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun initGivesTheSpotConfigAndCachesItAndADisabledSpotIsRefused() {
        LocalApi.initSpot(app, "sp_local")
        val cached = Config.fromJson(SharedPreferencesManager.getInstance(app).getConfig()!!)
        assertEquals("sp_local", cached?.init?.id)
        assertEquals(true, cached?.mobileSdk?.isEnabled)

        LocalApi.server.addSpot("sp_off", sdkEnabled = false)
        // await turns init's callback into a returned response, so the cast below sees the answer
        // init gave.
        val disabled = await<Config> { LandaZo.init(app, "sp_off", it) }
        assertTrue((disabled as LandaZoResponse.Error).error is SPSdkDisabledException)
    }
}
