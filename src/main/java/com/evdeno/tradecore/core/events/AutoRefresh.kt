package com.evdeno.tradecore.core.events

/**
 * Auto refresh settings of a zone.
 *
 * @property interval Refresh interval in seconds.
 */
data class AutoRefresh(val interval: Int)
