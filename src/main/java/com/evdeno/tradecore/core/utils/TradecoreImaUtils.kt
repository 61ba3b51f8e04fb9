package com.evdeno.tradecore.core.utils

import android.net.Uri
import com.evdeno.tradecore.core.TradecoreAd
import com.evdeno.tradecore.core.TradecoreSize
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.ManagersDI
import com.evdeno.tradecore.core.internal.config.ZoneAdConfig
import kotlin.jvm.JvmStatic

internal object TradecoreImaUtils {

    @JvmStatic
    fun encodeKeywords(keywords: Map<String, String>): String {
        // Joins pairs as key=value separated by &, e.g. {a=1, b=2} gives "a=1&b=2" (the tag URL
        // encodes it once, to a%3D1%26b%3D2). An empty map gives "".
        return keywords.entries.joinToString("&") { "${it.key}=${it.value}" }
    }

    /**
     * Returns null, after logging, when the zone or its Google Ad Manager config is missing.
     */
    @JvmStatic
    fun generateTag(ad: TradecoreAd): String? {
        val zoneId = ad.zoneId
        val zone = ManagersDI.config.getZone(zoneId)
        if (zone == null) {
            LogUtil.e("Zone with id $zoneId not found. Can't generate tag.")
            return null
        }
        val gam: ZoneAdConfig.GoogleAdManager? = zone.googleAdManager
        if (gam == null) {
            LogUtil.e("Google Ad Manager config not found. Can't generate tag.")
            return null
        }
        val custParams = encodeKeywords(ad.targeting)

        // With no configured sizes, sz falls back to 1x1.
        val first: TradecoreSize = gam.sizes.firstOrNull() ?: TradecoreSize(1, 1)
        return Uri.parse("https://pubads.g.doubleclick.net/gampad/ads").buildUpon()
            .appendQueryParameter("iu", gam.adUnitId)
            .appendQueryParameter("sz", first.width.toString() + "x" + first.height)
            .appendQueryParameter("output", "vast")
            .appendQueryParameter("cust_params", custParams)
            .appendQueryParameter("unviewed_position_start", "1")
            .appendQueryParameter("env", "vp")
            .appendQueryParameter("gdfp_req", "1")
            .appendQueryParameter("impl", "s")
            .apply {
                // The first size is already in sz, so only the rest go here, joined by commas. For
                // example, [300x250, 728x90] gives "728x90".
                if (gam.sizes.size > 1) {
                    appendQueryParameter(
                        "ciu_szs",
                        gam.sizes.subList(1, gam.sizes.size)
                            .joinToString(",") { "${it.width}x${it.height}" }
                    )
                }
            }
            .build().toString()
    }
}
