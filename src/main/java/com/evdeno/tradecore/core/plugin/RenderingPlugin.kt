package com.evdeno.tradecore.core.plugin

import android.view.View
import com.evdeno.tradecore.core.internal.TradecoreAdViewContext

/**
 * Interface for [View] rendering plugins.
 */
internal interface RenderingPlugin : Plugin {
    /**
     * Creates a View and loads an ad using SDK data passed in [context].
     */
    fun createViewAndLoadAd(context: TradecoreAdViewContext): View

    /**
     * Called when SDK is paused.
     */
    fun pause(view: View)

    /**
     * Called when SDK is resumed.
     */
    fun resume(view: View)

}
