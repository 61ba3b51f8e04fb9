/*
 * Closed set of internal events, each carrying either an ad view (for sizing or load
 * notifications) or the plugin type whose initialization succeeded or failed.
 */
package com.evdeno.tradecore.core

import android.view.View

import com.evdeno.tradecore.core.plugin.Plugin

internal sealed class GlobalEvent {
    data class SetPrebidSize(val width: Int, val height: Int, val adView: View) : GlobalEvent()
    data class InitializationFailed(val pluginType: Plugin.Type) : GlobalEvent()
    data class Initialized(val pluginType: Plugin.Type) : GlobalEvent()
    data class OnAdLoaded(val adView: View) : GlobalEvent()
    data class OnBeforeAdLoaded(val adView: View) : GlobalEvent()
}
