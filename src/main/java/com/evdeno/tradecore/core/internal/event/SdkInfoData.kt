/*
 * Holds one SDK warning or error: where it arose and its message.
 */
package com.evdeno.tradecore.core.internal.event

internal data class SdkInfoData(
    val className: String,
    val method: String,
    val message: String)
