package landaZo.core.data

import android.app.Application
import android.os.Looper
import landaZo.common.exceptions.SPSdkDisabledException
import landaZo.core.android.preferences.SharedPreferencesManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config
import landaZo.sdk.LandaZo
import landazo.api.LandaZoApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Job 21: a host starts the SDK with LandaZo.init against the local comments API.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class LandaZoInitTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val server = LandaZoApiServer.shared

    @Before
    fun setUp() {
        server.addSpot("sp_local")
        server.addSpot("sp_off", sdkEnabled = false)
    }

    private fun <T> await(call: ((LandaZoResponse<T>) -> Unit) -> Unit): LandaZoResponse<T> {
        var result: LandaZoResponse<T>? = null
        call { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: throw AssertionError("no answer")
    }

    @Test
    fun initGivesTheSpotConfigAndCachesItAndADisabledSpotIsRefused() {
        val enabled = await<Config> { LandaZo.init(app, "sp_local", it) }
        assertEquals("sp_local", (enabled as LandaZoResponse.Success).data.init?.id)
        assertEquals(true, enabled.data.mobileSdk?.isEnabled)
        val cached = Config.fromJson(SharedPreferencesManager.getInstance(app).getConfig()!!)
        assertEquals("sp_local", cached?.init?.id)

        val disabled = await<Config> { LandaZo.init(app, "sp_off", it) }
        assertTrue((disabled as LandaZoResponse.Error).error is SPSdkDisabledException)
    }
}
