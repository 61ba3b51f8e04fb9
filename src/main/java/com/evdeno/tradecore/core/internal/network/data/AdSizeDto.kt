/*
 * Holds a width and height pair; either is null when absent.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdSizeDto(
  val w: Int?,
  val h: Int?,
)
