/*
 * Holds optional MRAID settings, a geolocation flag and a nested Android app key; every field may
 * be null.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmazonGlobalConfigDto(
  val mraidPolicy: String?,
  val mraidCustomVersions: List<String>?,
  val useGeoLocation: Boolean?,
  val android: AmazonAppKey?,
) {
  @JsonClass(generateAdapter = true)
  data class AmazonAppKey(val appKey: String?)
}
