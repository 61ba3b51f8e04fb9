/*
 * Turns each scheduled interstitial into an ad item and sends it to the sink; when the sink is
 * null, the item is built but dropped.
 */
package com.bitmovin.player.core.interstitial

import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import com.bitmovin.player.core.ads.InterstitialEventSink

internal class InterstitialEventForwarder(
    private val sink: InterstitialEventSink?
) : InterstitialScheduler {

    override fun schedule(interstitial: HlsMediaPlaylist.Interstitial, relativeTime: Double) {
        val item = interstitial.toInterstitialItem(relativeTime)
        sink?.send(item)
    }
}
