/*
 * Connects the SDK's plugin system to the Prebid Mobile library. initialize sets Prebid's global
 * targeting and server values, starts the Prebid SDK and subscribes to ad-load events. getKeywords
 * runs one bid request per zone and turns the returned targeting keywords into
 * CustomParamsKeywords. The private builders turn a zone's Prebid config into a banner or
 * in-stream video ad unit for that request. Prebid holds the values set in initialize globally, so
 * they apply to every later fetch. The isInitialized flag is written only by the Prebid
 * initialization callback.
 */
package com.evdeno.tradecore.prebid

import android.content.Context
import android.view.View

import com.evdeno.tradecore.core.GlobalEvent
import com.evdeno.tradecore.core.TradecoreSDK
import com.evdeno.tradecore.core.internal.CustomParamsKeywords
import com.evdeno.tradecore.core.internal.GlobalEventManager
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.ManagersDI
import com.evdeno.tradecore.core.internal.config.PluginAdConfig
import com.evdeno.tradecore.core.internal.config.ZoneAdConfig
import com.evdeno.tradecore.core.plugin.Plugin

import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import org.prebid.mobile.AdSize
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.InStreamVideoAdUnit
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.Signals
import org.prebid.mobile.TargetingParams
import org.prebid.mobile.VideoParameters
import org.prebid.mobile.addendum.AdViewUtils
import org.prebid.mobile.addendum.PbFindSizeError
import org.prebid.mobile.api.data.BidInfo
import org.prebid.mobile.api.data.InitializationStatus
import org.prebid.mobile.api.original.OnFetchDemandResult

internal class PrebidPlugin : Plugin {
    
    /**
     * The plugin identifies itself with this type in the global events it sends.
     */
    override val type: Plugin.Type
        get() = Plugin.Type.PREBID
    
    /**
     * Starts false and becomes true only when Prebid reports a non-FAILED status; nothing here
     * sets it back to false.
     */
    override var isInitialized: Boolean = false
    
    /**
     * The first configured size becomes the unit's primary size and the rest become additional
     * sizes. For sizes [300x250, 320x50, 728x90], the unit is created at 300x250, and 320x50 and
     * 728x90 are added. With no sizes it requests 1x1.
     */
    private fun createBannerAdUnit(prebidConfig: ZoneAdConfig.Prebid): BannerAdUnit {
        val prebidAdSizes: List<AdSize> = prebidConfig.sizes.map { size -> AdSize(size.width, size.height) }
        if (prebidAdSizes.isEmpty()) {
            LogUtil.d(TAG, "No sizes found. Fetching size 1x1.")
            return BannerAdUnit(prebidConfig.configId, 1, 1)
        }
        
        val firstAdSize: AdSize = prebidAdSizes[0]
        return BannerAdUnit(prebidConfig.configId, firstAdSize.width, firstAdSize.height)
            .also { bannerAdUnit ->
                if (prebidAdSizes.size > 1) {
                    // The loop starts at index 1 because index 0 is already the primary size.
                    for (i in 1 until prebidAdSizes.size) {
                        bannerAdUnit.addAdditionalSize(prebidAdSizes[i].width, prebidAdSizes[i].height)
                    }
                }
            }
    }
    
    /**
     * Only the first configured size is used, and any further sizes are ignored. That size is set
     * on both the unit and its video parameters. With no sizes, the unit is 1x1 and the video
     * parameters carry no ad size.
     */
    private fun createInstreamAdUnit(prebidConfig: ZoneAdConfig.Prebid): InStreamVideoAdUnit {
        
        val prebidAdSizes: List<AdSize> = prebidConfig.sizes.map { size -> AdSize(size.width, size.height) }
        val videoParameters: VideoParameters = createVideoParameters(prebidConfig)
        
        return if (prebidAdSizes.isEmpty()) {
            LogUtil.d(TAG, "No sizes found. Fetching size 1x1.")
            InStreamVideoAdUnit(prebidConfig.configId, 1, 1).apply {
                this.setVideoParameters(videoParameters)
            }
        } else {
            val firstAdSize = prebidAdSizes[0]
            videoParameters.setAdSize(firstAdSize)
            InStreamVideoAdUnit(prebidConfig.configId, firstAdSize.width, firstAdSize.height).apply {
                this.setVideoParameters(videoParameters)
            }
        }
    }
    
    /**
     * With no video block, or with a block whose mimes are null, the request allows MP4 only. Each
     * configured list or value is wrapped in its matching Signals type, and null lists and values
     * are passed on as null.
     */
    private fun createVideoParameters(prebidConfig: ZoneAdConfig.Prebid): VideoParameters {
        val prebidVideoParams: ZoneAdConfig.PrebidVideoParameters = prebidConfig.videoParameters ?: return VideoParameters(listOf("video/mp4"))
        
        return VideoParameters(prebidVideoParams.mimes ?: listOf("video/mp4")).also { videoParameters ->
            
            videoParameters.setApi(prebidVideoParams.api?.map { Signals.Api(it) })
            videoParameters.setMaxBitrate(prebidVideoParams.maxBitrate)
            videoParameters.setMinBitrate(prebidVideoParams.minBitrate)
            videoParameters.setMaxDuration(prebidVideoParams.maxDuration)
            videoParameters.setMinDuration(prebidVideoParams.minDuration)
            videoParameters.setPlaybackMethod(prebidVideoParams.playbackMethod?.map { Signals.PlaybackMethod(it) })
            videoParameters.setProtocols(prebidVideoParams.protocols?.map { Signals.Protocols(it) })
            videoParameters.setPlacement(prebidVideoParams.placement?.let { Signals.Placement(it) })
            videoParameters.setPlcmt(prebidVideoParams.plcmt?.let { Signals.Plcmt(it) })
            videoParameters.setLinearity(prebidVideoParams.linearity)
            // Only skip == 1 makes the video skippable; 0, null or any other value gives false.
            videoParameters.setSkippable(prebidVideoParams.skip == 1)
        }
    }
    
    /**
     * Each call builds a fresh ad unit, suspends until its fetchDemand callback resumes the
     * coroutine, and destroys the unit in every callback path. The result is Simple when the bid
     * carries targeting keywords and Empty with the result code otherwise. It is Empty with a
     * timeout message when nothing arrives within 3000 ms. Without a Prebid zone config, it
     * returns Empty at once and sends no request.
     */
    override suspend fun getKeywords(zoneConfig: ZoneAdConfig): CustomParamsKeywords {
        val prebidConfig: ZoneAdConfig.Prebid? = zoneConfig.prebid
        
        if (prebidConfig == null) {
            val message = "Prebid config is null. Skipped getting keywords."
            LogUtil.d(TAG, message)
            return CustomParamsKeywords.Empty(message)
        }
        
        // The ORTB string is set as Prebid's global config before the fetch, so it applies to this
        // request. When the parser returns null, the earlier global value stays in place.
        StackParametersParser.ortbString(zoneConfig, TradecoreSDK.requestParameters)?.let {
            TargetingParams.setGlobalOrtbConfig(it)
        }
        
        // withTimeoutOrNull returns null if the continuation is not resumed within 3000 ms, and
        // the elvis at the end maps that null to an Empty result.
        return withTimeoutOrNull(3000L) {
            
            suspendCancellableCoroutine<CustomParamsKeywords> { continuation ->
                
                when (zoneConfig.adUnitInfo.type) {
                    ZoneAdConfig.AdUnitInfo.Type.AD_VIEW -> {
                        val bannerAdUnit: BannerAdUnit = createBannerAdUnit(prebidConfig)
                        
                        bannerAdUnit.fetchDemand(object : OnFetchDemandResult {
                            // isActive below reads the scope of the timeout block, which is
                            // cancelled once 3000 ms pass; the unit is destroyed on both the late
                            // path and the normal path.
                            override fun onComplete(bidInfo: BidInfo) {
                                // Ignore results that arrive after the timeout
                                if (!isActive) {
                                    bannerAdUnit.destroy()
                                    return
                                }
                                
                                // A null keyword map is treated like an empty one, so both produce
                                // Empty with the bid's resultCode.
                                val targetingKeywords: Map<String, String> = bidInfo.targetingKeywords ?: emptyMap()
                                if (targetingKeywords.isNotEmpty()) {
                                    // Passing null as the second argument registers no
                                    // onCancellation handler for this resume.
                                    continuation.resume(CustomParamsKeywords.Simple(targetingKeywords), null)
                                } else {
                                    continuation.resume(CustomParamsKeywords.Empty("Prebid result is empty with status code: ${bidInfo.resultCode}"), null)
                                }
                                
                                bannerAdUnit.destroy()
                            }
                        })
                    }
                    
                    ZoneAdConfig.AdUnitInfo.Type.INSTREAM_AD_UNIT -> {
                        val instreamAdUnit: InStreamVideoAdUnit = createInstreamAdUnit(prebidConfig)
                        
                        // This branch has the same flow as the banner branch, using the video
                        // unit.
                        instreamAdUnit.fetchDemand(object : OnFetchDemandResult {
                            override fun onComplete(bidInfo: BidInfo) {
                                // Ignore results that arrive after the timeout
                                if (!isActive) {
                                    instreamAdUnit.destroy()
                                    return
                                }
                                
                                val targetingKeywords: Map<String, String> = bidInfo.targetingKeywords ?: emptyMap()
                                if (targetingKeywords.isNotEmpty()) {
                                    continuation.resume(CustomParamsKeywords.Simple(targetingKeywords), null)
                                } else {
                                    continuation.resume(CustomParamsKeywords.Empty("Prebid result is empty with status code: ${bidInfo.resultCode}"), null)
                                }
                                
                                instreamAdUnit.destroy()
                            }
                        })
                    }
                }
            }
        } ?: CustomParamsKeywords.Empty("Prebid fetch demand timed out")
    }
    
    /**
     * Without a Prebid block, nothing is set up, no event is sent and isInitialized stays false.
     * Otherwise the SDK starts asynchronously. The Initialized or InitializationFailed event and
     * the flag come from the callback, not from this method's return.
     */
    override fun initialize(context: Context, initConfig: PluginAdConfig) {
        val prebid: PluginAdConfig.Prebid? = initConfig.prebid
        
        if (prebid == null) {
            LogUtil.d(TAG, "Prebid config is null. Skipping initialization.")
            return
        }
        
        if (TradecoreSDK.debugMode) {
            PrebidMobile.setLogLevel(PrebidMobile.LogLevel.DEBUG)
        }
        
        // The bundle name is always taken from the application id, whatever optional fields the
        // config has.
        TargetingParams.setBundleName(ManagersDI.info.applicationId)
        
        // Domain, store URL and publisher name are set only when present; an absent field leaves
        // Prebid's current value unchanged.
        prebid.domain?.let {
            TargetingParams.setDomain(it)
        }
        
        prebid.storeUrl?.let {
            TargetingParams.setStoreUrl(it)
        }
        
        prebid.publisherName?.let {
            TargetingParams.setPublisherName(it)
        }
        
        // The OMID partner name and version are fixed strings here, not values from the config.
        TargetingParams.setOmidPartnerName("Google/afma-sdk-a-v253405999.244410000.1")
        TargetingParams.setOmidPartnerVersion("a.1.5.2-google_20241009")
        
        // This default auction endpoint is used when the config supplies none.
        val prebidAuctionUrl: String = prebid.auctionUrl ?: "https://prebid.adserver.example/openrtb2/auction"
        PrebidMobile.setPrebidServerAccountId(prebid.accountId)
        
        PrebidMobile.setDisableStatusCheck(true)
        
        // Any status other than FAILED counts as initialized, so it raises Initialized and sets
        // the flag.
        PrebidMobile.initializeSdk(context, prebidAuctionUrl) { status ->
            when (status) {
                InitializationStatus.FAILED -> {
                    GlobalEventManager.sendGlobalEvent(GlobalEvent.InitializationFailed(type))
                }
                
                else -> {
                    GlobalEventManager.sendGlobalEvent(GlobalEvent.Initialized(type))
                    isInitialized = true
                }
            }
        }
        
        // The listener is added whenever the Prebid block is present, whatever the initialization
        // status turns out to be. For each OnBeforeAdLoaded event, it searches the ad view for a
        // Prebid creative size. Success sends SetPrebidSize with that size, and failure sends
        // OnAdLoaded for the view.
        GlobalEventManager.addGlobalEventListener { event ->
            if (event is GlobalEvent.OnBeforeAdLoaded) {
                val adView: View = event.adView
                LogUtil.d(TAG, "Searching for Prebid creative size")
                
                AdViewUtils.findPrebidCreativeSize(
                    adView, object : AdViewUtils.PbFindSizeListener {
                        override fun success(width: Int, height: Int) {
                            LogUtil.d(TAG, "Prebid creative size found: $width x $height")
                            GlobalEventManager.sendGlobalEvent(GlobalEvent.SetPrebidSize(width, height, adView))
                        }
                        
                        override fun failure(error: PbFindSizeError) {
                            LogUtil.d(TAG, "Prebid creative size not found.")
                            GlobalEventManager.sendGlobalEvent(GlobalEvent.OnAdLoaded(adView))
                        }
                    }
                )
            }
        }
    }
    
    companion object {
        private const val TAG = "PrebidPlugin"
    }
}
