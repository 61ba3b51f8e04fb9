package com.evdeno.tradecore.core.events

/**
 * Builds an adapter's description with a builder of the given capacity.
 */
object DescriptionFormatter {
    @JvmStatic
    fun format(capacity: Int, text: String): String = buildString(capacity) { append(text) }
}
