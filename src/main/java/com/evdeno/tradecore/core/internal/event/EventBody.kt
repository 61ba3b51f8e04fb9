/*
 * Defines the JSON shape of an event payload, read and written by Moshi through an adapter
 * generated for each nested class. An EventBody carries top-level identifiers and flags, plus
 * optional App, Sdk, Device and Data sections. Data nests a response object for each source, along
 * with lists of warning and error entries. The classes hold no logic beyond data-class equality
 * and copying.
 */
package com.evdeno.tradecore.core.internal.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-nullable properties such as evt, ts, sid and lmt have no defaults, so parsing fails when
 * their keys are missing or hold null.
 */
@JsonClass(generateAdapter = true)
data class EventBody(
    val evt: String,
    val ts: String,
    val sid: String,
    val gdpr: Boolean?,
    val consent: String?,
    val lmt: Int,
    val app: App?,
    val sdk: Sdk?,
    val dev: Device?,
    val data: Data?
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        val tid: String?,

        @Json(name = "refresh_count")
        val refreshCount: Int?  = null,

        val gam: GamResponse?  = null,
        val prebid: PrebidResponse?  = null,
        val amazon: AmazonResponse?  = null,

        val warnings: List<SdkInfoEntry>?  = null,
        val errors: List<SdkInfoEntry>?  = null
    ) {
        @JsonClass(generateAdapter = true)
        data class GamResponse(
            val adunit: String?,
            @Json(name = "did_load")
            val didLoad: Boolean?,
            @Json(name = "response_time")
            val responseTime: Int?,
            @Json(name = "ad_size")
            val adSize: String?,
            @Json(name = "line_item_id")
            val lineItemId: String?,
            val info: String?
        )

        @JsonClass(generateAdapter = true)
        data class PrebidResponse(
            val targeting: String?,
            val info: String?,

            @Json(name = "bid_received")
            val bidReceived: Boolean?
        )

        @JsonClass(generateAdapter = true)
        data class AmazonResponse(
            val targeting: String?,
            val info: String?,

            @Json(name = "bid_received")
            val bidReceived: Boolean?
        )

        @JsonClass(generateAdapter = true)
        data class SdkInfoEntry(
            @Json(name = "class") val className: String,
            val method: String,
            val msg: String
        )
    }

    @JsonClass(generateAdapter = true)
    data class App(
        val id: String,
        val name: String,
        val ver: String,
        val build: String,
        val storeUrl: String,
        val domain: String
    )

    @JsonClass(generateAdapter = true)
    data class Sdk(
        val name: String,
        val ver: String,
        val plt: String,
        val stack: String?,
        val zone: String?
    )

    /**
     * Every field from ua through language is non-nullable, so each must be present when parsing;
     * carrier, mccmnc, connectiontype and ifa may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Device(
        val ua: String,
        val devicetype: Int,
        val make: String,
        val model: String,
        val os: String,
        val osv: String,
        val hwv: String,
        val h: Int,
        val w: Int,
        val pxratio: Float,
        val language: String,
        val carrier: String?,
        val mccmnc: String?,
        val connectiontype: Int?,
        val ifa: String?
    )
}
