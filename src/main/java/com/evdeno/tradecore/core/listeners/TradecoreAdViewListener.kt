package com.evdeno.tradecore.core.listeners

import com.evdeno.tradecore.core.TradecoreAd

/**
 * Listener interface for banner/interstitial ad view events.
 *
 * Implement this interface to receive callbacks for ad view lifecycle events,
 * including loading, display, interaction, and closure.
 */
public interface TradecoreAdViewListener : BaseTradecoreListener {
    /**
     * Called when the ad is clicked.
     * @param ad The clicked ad.
     */
    public fun onAdClicked(ad: TradecoreAd) {}

    /**
     * Called when a fullscreen ad is opened.
     * @param ad The opened ad.
     */
    public fun onAdOpened(ad: TradecoreAd) {}

    /**
     * Called when a fullscreen ad is closed.
     * @param ad The closed ad.
     */
    public fun onAdClosed(ad: TradecoreAd) {}

    /**
     * Called when an impression is recorded for this ad.
     * @param ad The ad that received an impression.
     */
    public fun onAdImpression(ad: TradecoreAd) {}
}
