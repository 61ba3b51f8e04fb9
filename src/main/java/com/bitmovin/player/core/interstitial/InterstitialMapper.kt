/*
 * Converts an HLS playlist interstitial into an ad item with exactly one source: its id, its
 * duration in seconds (null when unset) and its asset source.
 */
package com.bitmovin.player.core.interstitial

import com.bitmovin.media3.common.C
import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import com.bitmovin.player.core.advertising.AdItem
import com.bitmovin.player.core.advertising.AdSource
import com.bitmovin.player.core.time.TimeConverter

internal fun HlsMediaPlaylist.Interstitial.toInterstitialItem(relativeTime: Double): AdItem =
    mapInterstitial(relativeTime)

private fun HlsMediaPlaylist.Interstitial.mapInterstitial(relativeTime: Double): AdItem {
    // The offset is the Double's string form, so a relative time of 12.5 becomes "12.5"; the ad
    // source id is the interstitial id.
    return AdItem(
        adSources = listOf(
            AdSource.AdSourceSpec(
                id,
                durationWithFallback()?.let { TimeConverter.millisToSeconds(TimeConverter.microsToMillis(it)) },
                toAssetSource(),
            )
        ),
        offset = relativeTime.toString()
    )
}

/**
 * Returns the interstitial duration in microseconds, or null when it is unset.
 */
private fun HlsMediaPlaylist.Interstitial.durationWithFallback(): Long? =
    durationUs.takeUnless { it == C.TIME_UNSET }
