/*
 * Wraps a normal config download for one key as a suspendable callable that returns the manager's
 * result.
 */
package com.evdeno.tradecore.core.events

import com.evdeno.tradecore.core.internal.config.ConfigManager

class ConfigDownloadLambda(private val manager: ConfigManager, private val key: String) {
    suspend operator fun invoke(): Any = manager.downloadConfigAndApply(key = key, isInEmergencyMode = false)
}
