package com.evdeno.tradecore.core.listeners

import com.evdeno.tradecore.core.TradecoreAd

/**
 * Listener interface for instream video ad events and content control callbacks.
 */
public interface TradecoreInstreamAdListener : BaseTradecoreListener {
    /**
     * Signals that the host app should pause content playback
     */
    public fun shouldPauseContent() {}

    /**
     * Signals that the host app should resume content playback
     */
    public fun shouldResumeContent() {}

    /**
     * Called when instream video playback has started
     * @param ad The playing ad.
     */
    public fun onAdStarted(ad: TradecoreAd) {}

    /**
     * Called when instream video playback has finished
     * @param ad The finished ad.
     */
    public fun onAdFinished(ad: TradecoreAd) {}

    /**
     * Called when the instream ad is clicked.
     * @param ad The clicked ad.
     */
    public fun onAdClicked(ad: TradecoreAd) {}
}
