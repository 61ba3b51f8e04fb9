/*
 * Tests TradecoreInstreamVideo against LocalAdServer, after the SDK is reset and initialised with
 * stack-demo. The tests cover the IMA ad tag built for a video zone, failure for a zone without
 * video config, loading before initialisation, and keyword-only loading without a player. IMA
 * keeps its AdsRequest until its own SDK starts, which never happens here. So requestHandedToIma
 * reads the unit's private imaAdsLoader and searches its object graph with findIn.
 */
package com.evdeno.tradecore.ima

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.widget.FrameLayout
import android.widget.VideoView
import adserver.LocalAdServer
import com.evdeno.tradecore.TradecoreTestSupport
import com.evdeno.tradecore.TradecoreTestSupport.initialize
import com.evdeno.tradecore.TradecoreTestSupport.waitFor
import com.evdeno.tradecore.core.TradecoreAd
import com.evdeno.tradecore.core.TradecoreError
import com.evdeno.tradecore.core.internal.ManagersDI
import com.evdeno.tradecore.core.listeners.TradecoreInstreamAdListener
import com.google.ads.interactivemedia.v3.api.AdsRequest
import org.junit.After
import org.junit.Assert.assertEquals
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
class TradecoreInstreamVideoTest {
    private lateinit var server: LocalAdServer

    @Before
    fun setUp() {
        TradecoreTestSupport.resetSdk()
        server = LocalAdServer().start()
        // initialize blocks until one of the init callbacks has run. A failed init leaves
        // succeeded false and stops the test here.
        assertTrue(initialize("stack-demo", RuntimeEnvironment.getApplication()).succeeded)
    }

    @After
    fun tearDown() = server.shutdown()

    private class Listener : TradecoreInstreamAdListener {
        var loaded: TradecoreAd? = null
        var error: TradecoreError? = null
        override fun onAdLoaded(ad: TradecoreAd) { loaded = ad }
        override fun onAdFailed(error: TradecoreError) { this.error = error }
    }

    /** The AdsRequest the unit handed IMA's loader (IMA holds it until its SDK, a WebView, is up: never here). */
    private fun requestHandedToIma(unit: TradecoreInstreamVideo): AdsRequest? {
        // Depends on the private field name imaAdsLoader.
        val loader = TradecoreInstreamVideo::class.java.getDeclaredField("imaAdsLoader").apply { isAccessible = true }.get(unit)
        return findIn(loader, HashSet(), 0)
    }

    /**
     * Depth-first search for the first AdsRequest reachable from obj through collections, map
     * values and instance fields.
     */
    private fun findIn(obj: Any?, seen: MutableSet<Int>, depth: Int): AdsRequest? {
        // This stops at null, below depth 8, or at an object already visited. Visits are keyed by
        // identity hash, which ends cycles in the graph.
        if (obj == null || depth > 8 || !seen.add(System.identityHashCode(obj))) return null
        if (obj is AdsRequest) return obj
        if (obj is Iterable<*>) return obj.firstNotNullOfOrNull { findIn(it, seen, depth + 1) }
        if (obj is Map<*, *>) return obj.values.firstNotNullOfOrNull { findIn(it, seen, depth + 1) }
        val name = obj.javaClass.name
        // Only IMA and java.util classes are opened up field by field. Other objects, such as
        // Android views or Kotlin types, are not walked.
        if (!name.startsWith("com.google.ads.interactivemedia") && !name.startsWith("java.util")) return null
        var c: Class<*>? = obj.javaClass
        while (c != null && c != Any::class.java) {
            for (f in c.declaredFields) {
                // Static and primitive fields cannot hold the request, so they are skipped.
                if (java.lang.reflect.Modifier.isStatic(f.modifiers) || f.type.isPrimitive) continue
                // Fields that cannot be made accessible or read count as null instead of failing
                // the search.
                val v = try { f.isAccessible = true; f.get(obj) } catch (e: Exception) { null }
                findIn(v, seen, depth + 1)?.let { return it }
            }
            // declaredFields lists only the class's own fields, so the loop climbs superclasses up
            // to Any.
            c = c.superclass
        }
        return null
    }

    @Test
    fun requestsImaAdsWithTheZonesTagUrl() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        // The fixed duration and position let the test check that the request's content progress
        // is read from this player.
        val player = object : VideoView(activity) {
            override fun getDuration() = 90_000
            override fun getCurrentPosition() = 30_000
        }.also { container.addView(it) }
        activity.setContentView(container)
        val listener = Listener()
        val unit = TradecoreInstreamVideo("zone-video", activity)
        unit.setAdListener(listener)
        unit.setVideoPlayer(player, container)
        unit.loadAd()

        // A listener error also ends the wait. In that case the !! below throws instead of the
        // wait timing out.
        waitFor("IMA ads request") { requestHandedToIma(unit) != null || listener.error != null }
        // Expected pair: 30_000 ms played of 90_000 ms.
        val progress = requestHandedToIma(unit)!!.contentProgressProvider!!.contentProgress
        assertEquals(30_000L to 90_000L, progress.currentTimeMs to progress.durationMs)
        val tag = Uri.parse(requestHandedToIma(unit)!!.adTagUrl)
        assertEquals("/6499/example/video", tag.getQueryParameter("iu"))
        assertEquals("640x480", tag.getQueryParameter("sz"))
        assertEquals("400x300", tag.getQueryParameter("ciu_szs"))
        assertEquals("vast", tag.getQueryParameter("output"))
        // cust_params carries the auction's winning targeting as one key-value string.
        assertEquals("hb_pb=12.50&hb_bidder=bidder-v&hb_size=640x480", tag.getQueryParameter("cust_params"))
        // The encoded query shows the key-values escaped into a single parameter, with = as %3D
        // and & as %26. It also shows another parameter follows.
        assertTrue(tag.encodedQuery!!.contains("cust_params=hb_pb%3D12.50%26hb_bidder%3Dbidder-v%26hb_size%3D640x480&"))
        unit.destroy()
    }

    @Test
    fun zoneWithoutVideoConfigFailsWithoutTag() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        val player = VideoView(activity).also { container.addView(it) }
        val listener = Listener()
        val unit = TradecoreInstreamVideo("zone-no-video", activity)
        unit.setAdListener(listener)
        unit.setVideoPlayer(player, container)
        unit.loadAd()
        waitFor("failure") { listener.error != null }
        // The match is by equality with a freshly built TradecoreError, so its equals must compare
        // the message.
        assertEquals(TradecoreError("Ad tag is not generated. Skipping ad loading."), listener.error)
    }

    @Test
    fun requestBeforeInitInANewProcessReportsToTheListener() {
        // as in a new process: the SDK not initialised, its managers not made yet
        TradecoreTestSupport.resetSdk()
        // set(null, …) works because the field is static on ManagersDI's class. Clearing it leaves
        // the managers unbuilt, as in a new process.
        ManagersDI.javaClass.getDeclaredField("event").apply { isAccessible = true }.set(null, null)
        val listener = Listener()
        TradecoreInstreamVideo("zone-video", RuntimeEnvironment.getApplication()).apply {
            setAdListener(listener)
            loadAd()
        }
        // There is no wait, so the error must reach the listener during loadAd itself.
        assertEquals(TradecoreError("Please initialize SDK before loading ad!"), listener.error)
    }

    @Test
    fun keywordsOnlyWithoutAPlayer() {
        val listener = Listener()
        TradecoreInstreamVideo("zone-no-video", RuntimeEnvironment.getApplication()).apply {
            setAdListener(listener)
            loadAd()
        }
        waitFor("keywords") { listener.loaded != null }
        assertEquals("12.50", listener.loaded!!.targeting["hb_pb"])
    }
}
