/*
 * Wraps a config download for one key in emergency mode as a suspendable callable that discards
 * the result.
 */
package com.evdeno.tradecore.core.events

import com.evdeno.tradecore.core.internal.config.ConfigManager

class ConfigForceDownloadLambda(private val manager: ConfigManager, private val key: String) {
    suspend operator fun invoke() {
        manager.downloadConfigAndApply(key = key, isInEmergencyMode = true)
    }
}
