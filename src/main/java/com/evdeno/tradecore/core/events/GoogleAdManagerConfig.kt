package com.evdeno.tradecore.core.events

/**
 * Marks that the stack config has a Google Ad Manager section.
 */
class GoogleAdManagerConfig {
    override fun toString(): String = "GoogleAdManagerConfig"
}
