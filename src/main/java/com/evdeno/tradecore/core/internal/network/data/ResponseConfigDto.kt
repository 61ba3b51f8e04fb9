/*
 * Describes the decoded top-level configuration response. Every property is nullable, so any key
 * may be absent from the JSON without failing the decode.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key sdk_events maps to the events property through the Json annotation.
 */
@JsonClass(generateAdapter = true)
data class ResponseConfigDto(
    val id: String?,
    val name: String?,
    val prebid: PrebidGlobalConfigDto?,
    val amazon: AmazonGlobalConfigDto?,
    val gam: GamGlobalConfigDto?,
    val refresh: RefreshConfig?,
    val zones: List<ZoneConfigDto>?,
    val debug: Boolean?,
    @Json(name = "sdk_events") val events: EventsConfig?
) {
    @JsonClass(generateAdapter = true)
    data class RefreshConfig(
        val enabled: Boolean?,
        val interval: Int?,
    )

    /**
     * The Json annotations map the snake-case JSON keys to camel-case properties.
     */
    @JsonClass(generateAdapter = true)
    data class EventsConfig(
        @Json(name = "app_open") val appOpen: Int?,
        @Json(name = "app_closed") val appClosed: Int?,
        @Json(name = "ad_request") val adRequest: Int?,
        @Json(name = "ad_response") val adResponse: Int?,
        @Json(name = "sdk_info") val sdkInfo: Int?
    )
}
