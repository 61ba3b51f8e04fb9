/*
 * Turns a network config response into a list of per-zone ad configurations. Each zone entry
 * without an id is skipped. For the rest, Google Ad Manager, Prebid and Amazon sub-configs are
 * built only when their identifying string is non-blank. The response-level refresh interval and
 * the Android Prebid app config map are read once and shared by every zone. The object holds no
 * state, and the finished list is logged before it is returned.
 */
package com.evdeno.tradecore.core.internal.config

import com.evdeno.tradecore.core.TradecoreSize
import com.evdeno.tradecore.core.events.AutoRefresh
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.network.data.ResponseConfigDto

internal object ZoneAdConfigParser {

    fun parseZoneAdConfigs(networkConfig: ResponseConfigDto): List<ZoneAdConfig> {

        // A null zones list is treated like an empty one, so both cases log the same error and
        // return an empty list.
        val dtoZones = networkConfig.zones ?: emptyList()

        if (dtoZones.isEmpty()) {
            LogUtil.e("No zones are provided.")
            return emptyList()
        }

        // A single AutoRefresh is created here and reused for every refreshable zone; it stays
        // null when either refresh or its interval is absent.
        val autoRefresh: AutoRefresh? = networkConfig.refresh?.interval?.let { AutoRefresh(it) }

        // Only a null id drops a zone; missing provider blocks just leave that sub-config null.
        return dtoZones.mapNotNull { zoneDto ->
            val id = zoneDto.id ?: return@mapNotNull null

            // The non-blank check in takeIf is what the non-null assertion on adUnitCode further
            // down relies on.
            val gamConfig: ZoneAdConfig.GoogleAdManager? = zoneDto.gam
                ?.takeIf { gam -> gam.adUnitCode.isNullOrBlank().not() }
                ?.let { gam ->

                    val sizes: MutableList<TradecoreSize> = mutableListOf()

                    // Sizes lacking a width or height are skipped one by one, so
                    // [{w=300,h=250},{w=320}] yields only 300x250.
                    gam.sizes?.forEach { size ->
                        val width = size.w ?: return@forEach
                        val height = size.h ?: return@forEach

                        sizes += TradecoreSize(width, height)
                    }

                    ZoneAdConfig.GoogleAdManager(gam.adUnitCode!!, sizes)
                }

            // The video parameter object is always built once configId passes; with no
            // videoParams, every field in it is null.
            val prebidConfig: ZoneAdConfig.Prebid? = zoneDto.prebid
                ?.takeIf { prebid -> prebid.configId.isNullOrBlank().not() }
                ?.let { prebid ->
                    val videoParameters = ZoneAdConfig.PrebidVideoParameters(
                        maxbitrate = prebid.videoParams?.maxBitrate,
                        minbitrate = prebid.videoParams?.minBitrate,
                        context = prebid.videoParams?.position,
                        placement = prebid.videoParams?.placement,
                        plcmt = prebid.videoParams?.plcmt,
                        playbackmethod = prebid.videoParams?.playbackMethod,
                        playerSize = prebid.videoParams?.playerSize,
                        w = prebid.videoParams?.width,
                        h = prebid.videoParams?.height,
                        skip = prebid.videoParams?.skip,
                        mimes = prebid.videoParams?.mimes,
                        api = prebid.videoParams?.api,
                        protocols = prebid.videoParams?.protocols,
                        minduration = prebid.videoParams?.minDuration,
                        maxduration = prebid.videoParams?.maxDuration,
                        linearity = prebid.videoParams?.linearity
                    )

                    val sizes: MutableList<TradecoreSize> = mutableListOf()

                    prebid.sizes?.forEach { size ->
                        val width = size.w ?: return@forEach
                        val height = size.h ?: return@forEach

                        sizes += TradecoreSize(width, height)
                    }

                    // This map comes from the top-level response, not the zone, so each Prebid
                    // zone gets the same parameters, or an empty map if absent.
                    val configParams: Map<String, Any?> = networkConfig.prebid
                        ?.appconfig
                        ?.android ?: emptyMap()

                    ZoneAdConfig.Prebid(
                        configId = prebid.configId!!,
                        sizes = sizes,
                        videoParams = videoParameters,
                        configParams = configParams
                    )
                }

            // Amazon requires the nested slotUuid.slotUUID to be non-blank, which guards the
            // assertion in the constructor call.
            val amazonConfig: ZoneAdConfig.Amazon? = zoneDto.amazon
                ?.takeIf { amazon ->
                    amazon.slotUuid?.slotUUID.isNullOrBlank().not()
                }
                ?.let { amazon ->

                    val sizes: MutableList<TradecoreSize> = mutableListOf()

                    amazon.sizes?.forEach { size ->
                        val width = size.w ?: return@forEach
                        val height = size.h ?: return@forEach

                        sizes += TradecoreSize(width, height)
                    }

                    ZoneAdConfig.Amazon(amazon.slotUuid?.slotUUID!!, sizes)

                }

            // Refresh is attached only when a global interval exists and the zone's refreshable
            // flag is exactly true; null counts as false.
            val refresh: AutoRefresh? = if(autoRefresh != null
                && zoneDto.refreshable == true)
            {
                autoRefresh
            }
                else
            {
                null
            }

            // A null response id becomes an empty string, and the Ima flag is true only when
            // gam.ima equals "none".
            ZoneAdConfig(
                socializeHostId = networkConfig.id.orEmpty(),
                zoneIdentifier = id,
                isZoneRefreshable = zoneDto.refreshable ?: false,
                gamConfig = gamConfig,
                imaConfig = ZoneAdConfig.Ima(zoneDto.gam?.ima == "none"),
                prebidConfig = prebidConfig,
                amazonConfig = amazonConfig,
                autoRefresh = refresh,
                adUnitInfo = ZoneAdConfig.AdUnitInfo()
            )
        }
            .also { adUnits ->
                LogUtil.d("ZoneAdConfig", "Parsed zone ad config: $adUnits")
            }
    }
}
