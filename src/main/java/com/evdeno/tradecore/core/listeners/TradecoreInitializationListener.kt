package com.evdeno.tradecore.core.listeners

import com.evdeno.tradecore.core.TradecoreError

/**
 * Callback listener for SDK initialization completion and error events.
 */
public interface TradecoreInitializationListener {
    /**
     * Called when the SDK has successfully initialized.
     *
     * At this point, the SDK is ready to load ads.
     */
    public fun onSdkInit()

    /**
     * Called when the SDK initialization fails
     *
     * @param error The [TradecoreError] describing the initialization failure
     */
    public fun onSdkFailedToInit(error: TradecoreError)
}
