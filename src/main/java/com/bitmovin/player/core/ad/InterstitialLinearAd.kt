/*
 * Holds the values of a linear interstitial ad as an immutable data class implementing LinearAd.
 * Only an id, a media file URL and a duration must be passed; the rest default to isLinear true,
 * no tracking pixels and a 0 by 0 size.
 */
package com.bitmovin.player.core.ad

import com.bitmovin.player.api.advertising.AdData
import com.bitmovin.player.api.advertising.LinearAdUiConfig
import com.bitmovin.player.core.advertising.LinearAd

internal data class InterstitialLinearAd(
    override val id: String,
    override val mediaFileUrl: String?,
    override val duration: Double,
    override val isLinear: Boolean = true,
    override val trackingPixel: List<String> = emptyList(),
    override val width: Int = 0,
    override val height: Int = 0,
    override val clickThroughUrl: String? = null,
    override val data: AdData? = null,
    override val uiConfig: LinearAdUiConfig = LinearAdUiConfig(true),
    override val skippableAfter: Double? = null
) : LinearAd {
    /**
     * Opening the click-through URL has no effect in this type.
     */
    override fun clickThroughUrlOpened() {
        // No-op
    }

    companion object
}
