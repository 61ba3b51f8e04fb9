/*
 * Converts a parsed ResponseConfigDto into the per-network settings for Google Ad Manager, Prebid
 * and Amazon. toPluginAdConfig fills each section separately. A section stays null, with an error
 * logged, when its required identifier is missing or blank, so one absent network does not block
 * the others. The Amazon app key comes from the fallback chain in resolveAmazonAppKey.
 */
package com.evdeno.tradecore.core.internal.config

import com.evdeno.tradecore.core.events.GoogleAdManagerConfig
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.ManagersDI
import com.evdeno.tradecore.core.internal.network.data.ResponseConfigDto

data class PluginAdConfig(
    val googleAdManager: GoogleAdManagerConfig?,
    val prebid: Prebid?,
    val amazon: Amazon?
) {
    /**
     * accountId is the only required field; the others are copied from prebid.auction and
     * prebid.targeting.android and may be null.
     */
    data class Prebid(
        val accountId: String,

        val auctionUrl: String?,
        val appName: String?,
        val storeUrl: String?,
        val publisherName: String?,
        val domain: String?
    )

    data class Amazon(
        val appKey: String,
        val mraidCustomVersions: List<String>?,
        val useGeoLocation: Boolean?
    )

    companion object {

        fun toPluginAdConfig(
            networkConfig: ResponseConfigDto
        ): PluginAdConfig {
            var googleAdManager: GoogleAdManagerConfig? = null
            var prebid: Prebid? = null
            var amazon: Amazon? = null

            // Only a non-blank internal id enables the GAM config. The id itself is not passed
            // into GoogleAdManagerConfig.
            networkConfig.gam?.internalId?.takeIf { it.isNotBlank() }?.let {
                googleAdManager = GoogleAdManagerConfig()
            } ?: run {
                LogUtil.e("Google Ad Manager config is not provided.")
            }

            // The assignment inside let yields Unit, not null, so each run branch executes only
            // when a link of its chain is null or the id is blank.
            networkConfig.prebid?.accountId?.takeIf { it.isNotBlank() }?.let {
                prebid = Prebid(
                    accountId = it,
                    auctionUrl = networkConfig.prebid?.auction,

                    appName = networkConfig.prebid?.targeting?.android?.appName,
                    storeUrl = networkConfig.prebid?.targeting?.android?.storeURL,
                    publisherName = networkConfig.prebid?.targeting?.android?.publisherName,
                    domain = networkConfig.prebid?.targeting?.android?.domain
                )
            } ?: run {
                LogUtil.e("Prebid account is not provided.")
            }

            resolveAmazonAppKey(networkConfig)?.let {
                amazon = Amazon(
                    appKey = it,
                    mraidCustomVersions = networkConfig.amazon?.mraidCustomVersions,
                    useGeoLocation = networkConfig.amazon?.useGeoLocation
                )
            } ?: run {
                LogUtil.e("Amazon Publisher ID is not provided.")
            }

            val config = PluginAdConfig(
                googleAdManager = googleAdManager,
                prebid = prebid,
                amazon = amazon
            )
            LogUtil.d(TAG, "Parsed plugin ad config: $config")
            return config
        }

        /**
         * Tries three sources in order: the top-level amazon.android.appKey, then zones whose
         * app.applicationId equals this app's id, then any zone. Example: with a blank top-level
         * key and zones [A for another app with key k1, B for this app with key k2], the result is
         * k2. If no zone matched this app, the result would be k1.
         */
        private fun resolveAmazonAppKey(dto: ResponseConfigDto): String? {

            dto.amazon?.android?.appKey
                ?.takeIf { it.isNotBlank() }
                ?.let { return it }

            val targetApplicationId = ManagersDI.info.applicationId
            val zones = dto.zones ?: emptyList()

            // With a blank application id, the app-specific search is skipped and only the
            // any-zone fallback applies.
            if (targetApplicationId.isNotBlank()) {
                zones.filter { it.app?.applicationId == targetApplicationId }
                    .firstNotNullOfOrNull { zone ->
                        zone.amazon?.slotUuid?.appKey?.takeIf { it.isNotBlank() }
                    }
                    ?.let { return it }
            }

            // Logged whenever the app-specific search finds nothing, even if the fallback below
            // then returns a key.
            LogUtil.d(TAG, "Can't find Amazon app key for application id: $targetApplicationId.")

            // Returns the first non-blank key in zone order for any app, or null if no zone has
            // one.
            return zones.firstNotNullOfOrNull { zone ->
                zone.amazon?.slotUuid?.appKey?.takeIf { it.isNotBlank() }
            }
        }

        private const val TAG = "PluginAdConfig"
    }
}
