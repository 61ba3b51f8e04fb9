/*
 * Applies a fetched response config in two steps: zone ad configs parsed from the DTO replace the
 * config manager's zones, and the whole DTO becomes the event manager's event config.
 */
package com.evdeno.tradecore.core.events

import com.evdeno.tradecore.core.internal.ManagersDI
import com.evdeno.tradecore.core.internal.config.ConfigManager
import com.evdeno.tradecore.core.internal.config.ZoneAdConfig
import com.evdeno.tradecore.core.internal.network.data.ResponseConfigDto

private class ConfigUpdateLambda(
    private val configManager: ConfigManager,
    private val responseConfig: ResponseConfigDto
) {
    suspend operator fun invoke() {
        // Process and update the configuration with the dto
        configManager.zones = ZoneAdConfig.parseZoneAdConfigs(responseConfig)
        ManagersDI.event.eventConfig = responseConfig
    }
}
