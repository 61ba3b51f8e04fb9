package com.evdeno.tradecore

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import adserver.LocalAdServer
import com.evdeno.tradecore.TradecoreTestSupport.initialize
import com.evdeno.tradecore.TradecoreTestSupport.waitFor
import com.evdeno.tradecore.core.TradecoreAd
import com.evdeno.tradecore.core.TradecoreAdView
import com.evdeno.tradecore.core.TradecoreError
import com.evdeno.tradecore.core.TradecoreSDK
import com.evdeno.tradecore.core.internal.ManagersDI
import com.evdeno.tradecore.core.listeners.TradecoreAdViewListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TradecoreSdkTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalAdServer

    @Before
    fun setUp() {
        TradecoreTestSupport.resetSdk()
        server = LocalAdServer().start()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun initializeFetchesCachesAndFailsForAnUnknownStack() {
        val unknown = initialize("no-such-stack", app)
        assertEquals(TradecoreError("Failed to download config"), unknown.error)
        assertFalse(TradecoreSDK.initialized)

        assertTrue(initialize("stack-demo", app).succeeded)
        assertTrue(TradecoreSDK.initialized)
        assertEquals(listOf("no-such-stack", "stack-demo"), server.fetches())
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertEquals("stack-demo", prefs.getString("last_stack_id", null))
        assertEquals(listOf("zone-banner", "zone-video", "zone-no-video"), ManagersDI.config.zones.map { it.zoneId })

        // The next start (a new process) uses the cached config while the server is down.
        TradecoreTestSupport.resetSdk()
        server.available = false
        assertTrue(initialize("stack-demo", app).succeeded)
        assertEquals("/6499/example/banner", ManagersDI.config.getZone("zone-banner")?.googleAdManager?.adUnitId)
    }

    @Test
    fun initCompletesWhenTheStackHasNoPrebidOrAmazonSection() {
        assertTrue(initialize("stack-gam-only", app).succeeded)
    }

    @Test
    fun telemetryEventsFollowTheConfigFlags() {
        assertTrue(initialize("stack-demo", app).succeeded)
        // app_open: 1, app_closed: 0
        val lifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        waitFor("lifecycle observer") { lifecycle.observerCount > 0 }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        waitFor("app_open event") { server.events().any { it.getString("evt") == "app_open" } }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

        // ad_request: 1, ad_response: 1
        var loaded: TradecoreAd? = null
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adView = TradecoreAdView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(adView) })
        adView.setZoneId("zone-banner")
        adView.setAdListener(object : TradecoreAdViewListener {
            override fun onAdLoaded(ad: TradecoreAd) { loaded = ad }
        })
        adView.loadAd()
        waitFor("ad response event") { server.events().any { it.getString("evt") == "ad_response" } }
        // (ProcessLifecycleOwner outlives a test: earlier tests' trackers report too, with their own session ids)
        val sid = server.events().first { it.getString("evt") == "ad_request" }.getString("sid")
        val events = server.events().filter { it.getString("sid") == sid }
        assertEquals(listOf("app_open", "ad_request", "ad_response"), events.map { it.getString("evt") })
        val open = events[0]
        assertEquals("com.norlezo.komo", open.getJSONObject("app").getString("id"))
        assertEquals(4, open.getJSONObject("dev").getInt("devicetype"))
        val request = events[1]
        assertEquals("zone-banner", request.getJSONObject("sdk").getString("zone"))
        val response = events[2]
        assertEquals(request.getJSONObject("data").getString("tid"), response.getJSONObject("data").getString("tid"))
        assertEquals("stack-demo", response.getJSONObject("sdk").getString("stack"))
        val data = response.getJSONObject("data")
        assertEquals(true, data.getJSONObject("gam").getBoolean("did_load"))
        assertEquals("hb_pb:1.20,hb_bidder:bidder-a,hb_size:320x50", data.getJSONObject("prebid").getString("targeting"))
        assertEquals("amzn_b:bid-7f3a,amznslots:m320x50p2", data.getJSONObject("amazon").getString("targeting"))
        waitFor("onAdLoaded") { loaded != null }
        assertEquals("320x50", loaded?.adSize.toString())
    }
}
