/*
 * Connects the Amazon ad SDK to the plugin system. initialize configures the global AdRegistration
 * from the plugin config. getKeywords turns the SDK's callback-based DTBAdRequest into a suspend
 * call with a three-second limit. AmazonAdCallback resumes the waiting coroutine with the result.
 * A missing config or a timeout produces an Empty keywords result with a reason instead of an
 * exception.
 */
package com.evdeno.tradecore.amazon

import android.content.Context

import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.MRAIDPolicy
import com.evdeno.tradecore.amazon.coroutines.AmazonAdCallback
import com.evdeno.tradecore.core.GlobalEvent
import com.evdeno.tradecore.core.TradecoreSDK
import com.evdeno.tradecore.core.internal.CustomParamsKeywords
import com.evdeno.tradecore.core.internal.GlobalEventManager
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.config.PluginAdConfig
import com.evdeno.tradecore.core.internal.config.ZoneAdConfig
import com.evdeno.tradecore.core.plugin.Plugin

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

internal class AmazonPlugin: Plugin {
    companion object {
        private const val TAG = "AmazonPlugin"
    }

    /**
     * Set to true only at the end of a completed initialize; it stays false when the Amazon config
     * is missing.
     */
    override var isInitialized: Boolean = false

    override val type: Plugin.Type = Plugin.Type.AMAZON

    override fun initialize(context: Context, initConfig: PluginAdConfig) {
        val initConf = initConfig.amazon

        // An early return here skips every AdRegistration call and the Initialized event, so the
        // plugin reports itself as uninitialized.
        if (initConf == null) {
            LogUtil.d(TAG, "Amazon config is null. Skipping initialization.")
            return
        }

        AdRegistration.getInstance(initConf.appKey, context);
        // When no custom versions are configured, an empty array is passed to the SDK rather than
        // null.
        AdRegistration.setMRAIDSupportedVersions(initConf.mraidCustomVersions?.toTypedArray() ?: emptyArray())
        //This sets the MRAID Policy to MRAIDPolicy.CUSTOM
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)

        //use useGeoLocation(boolean) API to enable or disable the geolocation usage.
        AdRegistration.useGeoLocation(initConf.useGeoLocation ?: false)

        AdRegistration.enableLogging(false)
        // SDK test mode follows the host SDK's debug flag, while SDK logging is turned off
        // unconditionally.
        AdRegistration.enableTesting(TradecoreSDK.debugMode)

        // The Initialized event is sent just before the flag is set.
        GlobalEventManager.sendGlobalEvent(GlobalEvent.Initialized(type))

        isInitialized = true
    }

    override suspend fun getKeywords(zoneConfig: ZoneAdConfig): CustomParamsKeywords {
        val amazonConfig = zoneConfig.amazon

        if (amazonConfig == null) {
            val reason = "Amazon config is null. Skipped getting keywords."
            LogUtil.d(TAG, reason)
            return CustomParamsKeywords.Empty(reason)
        }

        // The limit is 3000 ms; if no callback resumes the continuation in time, the block is
        // cancelled, yields null, and the elvis below turns that into an Empty result.
        return withTimeoutOrNull(3000) {
            suspendCancellableCoroutine { cont ->
                // Create a DTBAdNetworkInfo with the GoogleAdManager network ID
                val dtbAdNetworkInfo = DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER)

                val adRequest = DTBAdRequest(dtbAdNetworkInfo)

                // Create an array of sizes to set for the amazon request
                if (amazonConfig.sizes.isNotEmpty()) {
                    // Each configured size becomes one DTBAdSize sharing the zone's slotUuid; for
                    // example, sizes 300x250 and 320x50 give two entries with the same slot.
                    val sizes: Array<DTBAdSize> =
                        amazonConfig.sizes.map { DTBAdSize(it.width, it.height, amazonConfig.slotUuid) }
                            .toTypedArray()

                    // Set the sizes property of the DTBAdRequest object to the sizes array
                    adRequest.setSizes(*sizes)
                } else {
                    // The request is still loaded without sizes.
                    LogUtil.d(TAG, "No Amazon sizes found.")
                }

                // The timeout block's scope is passed so the callback can check isActive and skip
                // resuming once the timeout has cancelled it.
                adRequest.loadAd(AmazonAdCallback(this, cont))
            }
        } ?: CustomParamsKeywords.Empty("Amazon load ad timed out")
    }
}
