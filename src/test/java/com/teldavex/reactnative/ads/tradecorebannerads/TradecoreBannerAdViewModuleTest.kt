/*
 * Tests the TradecoreBannerAdView module as an Expo view driven from JS. Each test mounts the view
 * with a props map and calls loadBanner. It then checks the AdManagerAdView the wrapper contains,
 * the JS events it emits, and the ad_request events counted by a LocalAdServer. setUp resets the
 * SDK, starts the server and initialises the SDK with a stack id before any banner exists.
 * tearDown shuts the server down. Events go into a synchronized list because the listener appends
 * to it while the test polls it.
 */
package com.teldavex.reactnative.ads.tradecorebannerads

import android.app.Activity
import android.app.Application
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import adserver.LocalAdServer
import com.evdeno.tradecore.TradecoreTestSupport
import com.evdeno.tradecore.TradecoreTestSupport.initialize
import com.evdeno.tradecore.TradecoreTestSupport.waitFor
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdView
import expo.modules.kotlin.AppContext
import expo.modules.ExpoModulesPackageList
import expo.modules.kotlin.modules.Module
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.prebid.mobile.TargetingParams
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TradecoreBannerAdViewModuleTest {
    private lateinit var server: LocalAdServer
    private val events = Collections.synchronizedList(mutableListOf<Pair<String, Any?>>())
    private lateinit var reactContext: ReactApplicationContext

    @Before
    fun setUp() {
        TradecoreTestSupport.resetSdk()
        server = LocalAdServer().start()
        // Initialisation must succeed before any view is mounted; otherwise the test stops here.
        assertTrue(initialize("stack-demo", RuntimeEnvironment.getApplication()).succeeded)
    }

    @After
    fun tearDown() = server.shutdown()

    /** The banner as JS mounts it: the module's view with [props], then its loadBanner function. */
    private fun loadBanner(props: JavaOnlyMap): TradecoreBannerAdViewWrapper {
        // The view is created with a started activity and set as its content, so the banner sits
        // in that activity's view tree.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Kept in a field so the pause test can drive the host lifecycle of the same context.
        reactContext = ReactApplicationContext(activity.application)
        val appContext = AppContext(ExpoModulesPackageList(), reactContext)
        // Every view event is appended with its payload in arrival order, which the exact-order
        // assertion below relies on.
        appContext.addViewEventListener { _, name, payload -> events += name to payload }
        val module = appContext.registry.getModuleHolder("TradecoreBannerAdView")!!
        val views = module.definition.viewManagerDefinition!!
        val banner = views.createView(activity, appContext) as TradecoreBannerAdViewWrapper
        activity.setContentView(banner)
        views.setProps(banner, props, appContext)
        // The view's id is the only argument, standing for the view reference JS passes.
        module.callAwait("loadBanner", JavaOnlyArray.of(banner.id))
        return banner
    }

    /**
     * Depth-first search through the wrapper's children for the first AdManagerAdView; returns
     * null when there is none.
     */
    private fun gamView(view: View): AdManagerAdView? = when (view) {
        is AdManagerAdView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { gamView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Base props shared by the tests. Extra key/value pairs are appended at the end, which is how
     * each test supplies its adUnitID.
     */
    private fun props(vararg extra: Any) = JavaOnlyMap.of(
        "zoneId", "zone-banner",
        "contentURL", "https://news.example/story/1",
        "publisherProvidedId", "ppid-42",
        "testDevices", JavaOnlyArray.of("TEST-DEVICE-1"),
        "testMode", true,
        "city", "Springfield",
        "callLetters", "KOMO",
        "segtax", 4.0,
        "iabValues", JavaOnlyArray.of("seg-1"),
        "targeting", JavaOnlyMap.of(
            "customTargeting", JavaOnlyMap.of("section", "news", "tags", JavaOnlyArray.of("local", "weather")),
            "categoryExclusions", JavaOnlyArray.of("alcohol"),
            "keywords", JavaOnlyArray.of("storm")
        ),
        "correlator", "corr-9",
        *extra
    )

    @Test
    fun loadBannerBuildsTheGamRequestAndSendsTheJsEvents() {
        val banner = loadBanner(props("adUnitID", "/6499/example/banner"))
        waitFor("onAdLoaded") { events.any { it.first == "onAdLoaded" } }

        val gam = gamView(banner)!!
        assertEquals("/6499/example/banner", gam.adUnitId)
        assertEquals("320x50, 300x250", gam.adSizes!!.joinToString())
        val request = gam.lastRequest!!
        val targeting = request.customTargeting
        // The expected targeting joins the hb_ and amzn keys, which are not in the props, with the
        // props' customTargeting. The list value of tags arrives comma-joined as "local,weather".
        assertEquals(
            mapOf("hb_pb" to "1.20", "hb_bidder" to "bidder-a", "hb_size" to "320x50", "amzn_b" to "bid-7f3a",
                "amznslots" to "m320x50p2", "section" to "news", "tags" to "local,weather"),
            targeting.keySet().associateWith { targeting.getString(it) })
        assertEquals(setOf("storm"), request.keywords)
        assertEquals(listOf("alcohol"), request.categoryExclusions)
        assertEquals("https://news.example/story/1", request.contentUrl)
        assertEquals("ppid-42", request.publisherProvidedId)
        // The correlator prop is expected in the AdMob adapter's network extras bundle, not in the
        // custom targeting.
        assertEquals("corr-9", request.getNetworkExtrasBundle(AdMobAdapter::class.java)!!.getString("correlator"))
        // Test device ids are checked on the global MobileAds request configuration, not on the
        // request itself.
        assertEquals(listOf("TEST-DEVICE-1"), MobileAds.getRequestConfiguration().testDeviceIds)
        val ortb = TargetingParams.getGlobalOrtbConfig()
        // The global ORTB config string is checked by substrings, and the message prints the whole
        // string on failure.
        assertTrue(ortb, ortb.contains("\"name\":\"KOMO News\"") && ortb.contains("springfield weather") && ortb.contains("\"publisher\":{\"id\":\"pub-1\",\"cat\"") && ortb.contains("\"segtax\":4}"))

        assertEquals(listOf("onBannerAdViewCreated", "onSizeChange", "onAdLoaded"), events.map { it.first })
        // The size payload holds doubles, so 320 and 50 are compared as 320.0 and 50.0.
        assertEquals(mapOf("type" to "banner", "width" to 320.0, "height" to 50.0), events[1].second)
        @Suppress("UNCHECKED_CAST")
        assertEquals("320x50", ((events[2].second as Map<String, Any>)["gadSize"] as Map<String, Any>)["adSize"])

        // The zone refreshes every 30 s (stack refresh.interval) while the banner is on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // A second onAdLoaded after the 30 s clock advance shows the refresh, and the server then
        // counts two ad requests.
        waitFor("refreshed ad") { events.count { it.first == "onAdLoaded" } == 2 }
        assertEquals(2, server.events().count { it.getString("evt") == "ad_request" })
    }

    @Test
    fun bannerStopsWhenItsHostIsPausedAndDestroyed() {
        loadBanner(props("adUnitID", "/6499/example/banner"))
        waitFor("onAdLoaded") { events.any { it.first == "onAdLoaded" } }
        // The pause and destroy come before any clock advance, so the 30 s refresh the previous
        // test sees must not happen within the 60 s jump.
        reactContext.onHostPause()
        reactContext.onHostDestroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        // One real second lets any work on other threads post back, and the idle after it runs
        // whatever was posted.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, events.count { it.first == "onAdLoaded" })
        assertEquals(1, server.events().count { it.getString("evt") == "ad_request" })
    }

    @Test
    fun gamFailureReachesJsWithItsMessage() {
        loadBanner(props("adUnitID", "/1234/news/top"))
        waitFor("onAdFailedToLoad") { events.any { it.first == "onAdFailedToLoad" } }
        // The expected payload nests the failure under error.message, matching the "No fill."
        // text.
        assertEquals(mapOf("error" to mapOf("message" to "No fill.")), events.first { it.first == "onAdFailedToLoad" }.second)
    }
}
