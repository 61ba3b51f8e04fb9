/*
 * Drives TradecoreInstreamAdapter through one ad's load, play, pause, resume, stop and content
 * end. It checks which IMA VideoAdPlayerCallback methods it fires, in order of first use. The
 * callback is a dynamic proxy that records each invoked method's name and returns null. The
 * AdPodInfo proxy answers null to every call.
 */
package com.evdeno.tradecore.ima

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.widget.VideoView
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TradecoreInstreamAdapterTest {
    @Test
    fun reportsWhatThePlayerDoesToIma() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = TradecoreInstreamAdapter(VideoView(app), app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        val calls = mutableListOf<String>()
        adapter.addCallback(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VideoAdPlayer.VideoAdPlayerCallback::class.java)) { _, method, _ ->
            calls += method.name
            null
        } as VideoAdPlayer.VideoAdPlayerCallback)
        val pod = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdPodInfo::class.java)) { _, _, _ -> null } as AdPodInfo
        val ad = AdMediaInfo("https://cdn.example/ad.mp4")

        // Before any ad is loaded, the adapter reports IMA's not-ready progress constant.
        assertEquals(VideoProgressUpdate.VIDEO_TIME_NOT_READY, adapter.adProgress)
        adapter.loadAd(ad, pod)
        adapter.playAd(ad)
        // Idling the main looper between play and pause lets work posted there run while the ad
        // counts as playing.
        shadowOf(Looper.getMainLooper()).idle()
        adapter.pauseAd(ad)
        // A second play after pause is expected to surface as onResume, not as a new onPlay name.
        adapter.playAd(ad)
        adapter.stopAd(ad)
        adapter.notifyImaOnContentCompleted()
        // distinct keeps each name's first occurrence, so repeated onAdProgress calls collapse to
        // one. No callback name is expected beyond onResume other than onContentComplete, so
        // stopAd adds no new name.
        assertEquals(listOf("onLoaded", "onPlay", "onAdProgress", "onPause", "onResume", "onContentComplete"), calls.distinct())
    }
}
