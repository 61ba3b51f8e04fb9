/*
 * Loads the ad configuration for a stack id, either from the network or from the copy kept in
 * ConfigPreferences, and parses it with Moshi into ResponseConfigDto. It then publishes the result
 * as pluginAdConfig, zones and the event manager's config. fetchConfig requests the JSON and
 * stores it with the stack id, and parseConfig turns a string into the DTO.
 * downloadConfigAndApply, updateZones and hasCachedConfig apply the result. Until one of those
 * paths succeeds, pluginAdConfig stays null and zones stays empty. A config whose debug flag is
 * true turns TradecoreSDK.debugMode on, and nothing here turns it off.
 */
package com.evdeno.tradecore.core.internal.config

import com.squareup.moshi.Moshi
import com.evdeno.tradecore.core.TradecoreSDK
import com.evdeno.tradecore.core.events.ConfigPreferences
import com.evdeno.tradecore.core.events.PrebidHttpClient
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.ManagersDI
import com.evdeno.tradecore.core.internal.network.data.ResponseConfigDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ConfigManager(
    private val storageManager: ConfigPreferences,
    private val networkManager: PrebidHttpClient,
) {
    companion object {
        internal const val TAG = "ConfigManager"
    }

    /**
     * Set together with zones and the event config, and only when a config parses, so a failed
     * download or parse keeps the previous values.
     */
    var pluginAdConfig: PluginAdConfig? = null
        private set
    private val moshi = Moshi.Builder().build()
    var zones: List<ZoneAdConfig> = emptyList()
        private set

    /**
     * Runs the first-load path on the IO dispatcher and returns false when the body is empty or
     * the JSON does not parse.
     */
    suspend fun downloadNewConfig(stackId: String): Boolean {
        return withContext(Dispatchers.IO) {
            downloadConfigAndApply(stackId, false)
        }
    }

    suspend fun fetchConfig(
        stackId: String,
    ): String? {
        val params = listOf(
            "stack" to stackId,
            "bundle" to ManagersDI.info.applicationId,
        )
        // The query carries the stack id and this app's applicationId; a null or blank body counts
        // as failure, and nothing is stored.
        val configJson = networkManager.fetchGet("sdk/v1/fetch", params)
        if (configJson.isNullOrBlank()) {
            LogUtil.e("Failed to download config.")
            return null
        }
        // The raw JSON and stack id are saved before anything parses them.
        storageManager.saveLastDownloadedConfig(configJson)
        storageManager.saveLastStackId(stackId)
        LogUtil.d(TAG, "Downloaded and saved new config successfully.")
        return configJson
    }

    /**
     * Runs on the caller's scope without waiting: the Boolean result is dropped, and a failed
     * update leaves the current config in place.
     */
    fun downloadUpdatedConfigAsync(stackId: String, scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            downloadConfigAndApply(stackId, true)
        }
    }

    // An update replaces the current config on the main thread; the first download applies it directly.
    private suspend fun downloadConfigAndApply(stackId: String, isUpdate: Boolean): Boolean {
        val configJson = fetchConfig(stackId)
        val networkConfig = parseConfig(configJson)
        if (networkConfig == null) {
            LogUtil.e("Failed to parse downloaded config.")
            return false
        }
        if (!isUpdate) {
            if (networkConfig.debug == true) {
                TradecoreSDK.debugMode = true
            }
            pluginAdConfig = PluginAdConfig.toPluginAdConfig(networkConfig)
            zones = ZoneAdConfig.parseZoneAdConfigs(networkConfig)
            ManagersDI.event.setEventConfig(networkConfig)
        } else {
            updateZones(networkConfig)
        }
        return true
    }

    private suspend fun updateZones(networkConfig: ResponseConfigDto) {
        LogUtil.d(TAG, "Updating zones from new config")
        if (networkConfig.debug == true) {
            TradecoreSDK.debugMode = true
        }
        // The three fields are replaced inside one Main-dispatcher block, so code running on the
        // main thread never sees them half updated.
        withContext(Dispatchers.Main) {
            pluginAdConfig = PluginAdConfig.toPluginAdConfig(networkConfig)
            zones = ZoneAdConfig.parseZoneAdConfigs(networkConfig)
            ManagersDI.event.setEventConfig(networkConfig)
        }
    }

    /**
     * Searches the list in order, so with duplicate ids the first entry wins; returns null if no
     * config has been applied yet.
     */
    fun getZone(zoneId: String): ZoneAdConfig? {
        return zones.firstOrNull { it.zoneId == zoneId }
    }

    /**
     * On success this also applies the cached config, the same way a first load does. It returns
     * false when the stack id differs from the saved one, when the cached JSON is missing or
     * blank, or when it does not parse.
     */
    fun hasCachedConfig(stackId: String): Boolean {
        val currentStackId = stackId
        val lastSavedStackId = storageManager.preferences.getString("last_stack_id", null)

        if (currentStackId != lastSavedStackId) {
            return false
        }

        val cachedConfig = storageManager.preferences.getString("last_downloaded_config", null)
        if (cachedConfig.isNullOrBlank()) {
            return false
        }

        val networkConfig = parseConfig(cachedConfig)
        if (networkConfig == null) {
            LogUtil.e("Failed to parse cached config.")
            return false
        }

        if (networkConfig.debug == true) {
            TradecoreSDK.debugMode = true
        }

        pluginAdConfig = PluginAdConfig.toPluginAdConfig(networkConfig)
        zones = ZoneAdConfig.parseZoneAdConfigs(networkConfig)
        ManagersDI.event.setEventConfig(networkConfig)
        LogUtil.d(TAG, "Using cached config.")
        return true
    }

    fun parseConfig(configJson: String?): ResponseConfigDto? {
        if (configJson.isNullOrBlank()) return null
        return try {
            // The !! turns a null result from Moshi into an exception, and the catch converts
            // that, like any other parse error, into a null return.
            moshi.adapter(ResponseConfigDto::class.java).fromJson(configJson)!!
        } catch (t: Throwable) {
            LogUtil.d(TAG, "Failed to parse config. ${t.message}")
            null
        }
    }
}
