/*
 * Holds an account id, an auction string, Android targeting strings and a free-form Android app
 * config map; all members are nullable.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrebidGlobalConfigDto(
  val accountId: String?,
  val auction: String?,
  val targeting: PrebidTargeting?,
  val appconfig: PrebidAppConfig?,
) {

  @JsonClass(generateAdapter = true)
  data class PrebidTargeting(val android: PrebidAndroidTargeting?)

  @JsonClass(generateAdapter = true)
  data class PrebidAndroidTargeting(
    val appName: String?,
    val storeURL: String?,
    val publisherName: String?,
    val domain: String?,
  )

  /**
   * The map's values are untyped, so Moshi fills them with whatever JSON value types it reads.
   */
  @JsonClass(generateAdapter = true)
  data class PrebidAppConfig(val android: Map<String, Any?>?)
}
