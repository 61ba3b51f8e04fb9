package com.evdeno.tradecore.core.listeners

import com.evdeno.tradecore.core.TradecoreAd
import com.evdeno.tradecore.core.TradecoreError

/**
 * Base listener for all ad formats on success and failure events.
 *
 * This listener provides callbacks that are common to the ad view and instream listeners.
 */
public interface BaseTradecoreListener {
    /**
     * Called when ad loads successfully
     * @param ad The loaded [TradecoreAd] containing ad metadata.
     */
    public fun onAdLoaded(ad: TradecoreAd) {}

    /**
     * Called when an ad fails to load
     * @param error The [TradecoreError] describing the failure.
     */
    public fun onAdFailed(error: TradecoreError) {}
}
