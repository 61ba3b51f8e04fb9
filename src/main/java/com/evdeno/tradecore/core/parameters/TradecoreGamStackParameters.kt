package com.evdeno.tradecore.core.parameters

/**
 * Stack level parameters for Google Ad Manager
 *
 */
public data class TradecoreGamStackParameters(
    /**
     * List of test device IDs used during debugging.
     *
     * @param testDevices List of test device ID strings.
     */
    val testDevices: List<String>? = null,
): TradecoreStackParameters
