/*
 * Holds one zone's ad setup after parsing. Each constructor parameter is stored under a new
 * property name; for example, socializeHostId becomes stackId and zoneIdentifier becomes zoneId.
 * Each ad network has a nested section type, and a missing network is left null, except ima, which
 * is never null. The companion's parse call passes a whole ResponseConfigDto to ZoneAdConfigParser
 * and returns the list it produces.
 */
package com.evdeno.tradecore.core.internal.config

import com.evdeno.tradecore.core.TradecoreSize
import com.evdeno.tradecore.core.events.AutoRefresh
import com.evdeno.tradecore.core.internal.network.data.ResponseConfigDto

/**
 * One zone of the stack config: its stack, the per-network settings and auto refresh.
 */
internal class ZoneAdConfig(
    socializeHostId: String,
    zoneIdentifier: String,
    isZoneRefreshable: Boolean,
    gamConfig: GoogleAdManager?,
    imaConfig: Ima,
    prebidConfig: Prebid?,
    amazonConfig: Amazon?,
    val autoRefresh: AutoRefresh?,
    val adUnitInfo: AdUnitInfo
) {
    val stackId: String = socializeHostId
    val zoneId: String = zoneIdentifier
    val refreshable: Boolean = isZoneRefreshable
    val googleAdManager: GoogleAdManager? = gamConfig
    val ima: Ima = imaConfig
    val prebid: Prebid? = prebidConfig
    val amazon: Amazon? = amazonConfig

    /**
     * GoogleAdManager, Amazon and Ima are data classes, so they compare by value. Prebid,
     * PrebidVideoParameters and ZoneAdConfig are plain classes, so they compare by identity.
     */
    data class GoogleAdManager(val adUnitId: String, val sizes: List<TradecoreSize>)

    class Prebid(
        val configId: String,
        val sizes: List<TradecoreSize>,
        videoParams: PrebidVideoParameters?,
        val configParams: Map<String, Any?>
    ) {
        val videoParameters: PrebidVideoParameters? = videoParams

        override fun toString() = "Prebid(configId=$configId, sizes=$sizes, videoParameters=$videoParameters, configParams=$configParams)"
    }

    /**
     * ORTB video parameters of a zone.
     */
    class PrebidVideoParameters(
        maxbitrate: Int?,
        minbitrate: Int?,
        context: Int?,
        placement: Int?,
        plcmt: Int?,
        playbackmethod: List<Int>?,
        playerSize: List<Int>?,
        w: Int?,
        h: Int?,
        skip: Int?,
        mimes: List<String>?,
        api: List<Int>?,
        protocols: List<Int>?,
        minduration: Int?,
        maxduration: Int?,
        linearity: Int?
    ) {
        val maxBitrate = maxbitrate
        val minBitrate = minbitrate
        val context = context
        val placement = placement
        val plcmt = plcmt
        val playbackMethod = playbackmethod
        val playerSize = playerSize
        val width = w
        val height = h
        val skip = skip
        val mimes = mimes
        val api = api
        val protocols = protocols
        val minDuration = minduration
        val maxDuration = maxduration
        val linearity = linearity

        /**
         * Only mimes, width, height, context, placement and plcmt appear here. The bitrates,
         * durations, skip, api, protocols, playback method, player size and linearity are left out
         * of the text.
         */
        override fun toString() = "PrebidVideoParameters(mimes=$mimes, w=$width, h=$height, context=$context, placement=$placement, plcmt=$plcmt)"
    }

    data class Amazon(val slotUuid: String, val sizes: List<TradecoreSize>)

    /**
     * [keywordsOnlyScenario]: the zone's instream ads are delivered as keywords only, never played through IMA.
     */
    data class Ima(val keywordsOnlyScenario: Boolean)

    class AdUnitInfo {
        enum class Type { AD_VIEW, INSTREAM_AD_UNIT }

        /**
         * This is the only var in these types. It starts as AD_VIEW, can be changed after
         * construction, and every holder of the same AdUnitInfo sees the change.
         */
        var type: Type = Type.AD_VIEW

        override fun toString() = "AdUnitInfo(type=$type)"
    }

    /**
     * The nested sections print through their own toString, so one line shows every network plus
     * autoRefresh and adUnitInfo.
     */
    override fun toString() =
        "ZoneAdConfig(stackId=$stackId, zoneId=$zoneId, refreshable=$refreshable, googleAdManager=$googleAdManager, " +
            "ima=$ima, prebid=$prebid, amazon=$amazon, autoRefresh=$autoRefresh, adUnitInfo=$adUnitInfo)"

    companion object {
        /**
         * Forwards the whole response config to ZoneAdConfigParser and returns its list unchanged.
         */
        fun parseZoneAdConfigs(networkConfig: ResponseConfigDto): List<ZoneAdConfig> =
            ZoneAdConfigParser.parseZoneAdConfigs(networkConfig)
    }
}
