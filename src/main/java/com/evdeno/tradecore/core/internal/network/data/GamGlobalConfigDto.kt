/*
 * A Moshi-read JSON holder with one nullable string, internalId.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamGlobalConfigDto(
    val internalId: String?,
)
