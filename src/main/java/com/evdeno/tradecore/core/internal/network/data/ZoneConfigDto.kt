/*
 * Describes a zone's JSON configuration as nested data classes, and Moshi generates an adapter for
 * each class marked @JsonClass(generateAdapter = true). Every property is nullable, so a payload
 * that lacks any key still decodes, and callers must check each field. A zone holds gam, prebid
 * and amazon sections, each with its own list of AdSizeDto sizes.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZoneConfigDto(
    val id: String?,
    val app: ZoneApplicationInfo?,
    val name: String?,
    val type: String?,
    val gam: ZoneGam?,
    val prebid: ZonePrebid?,
    val amazon: ZoneAmazon?,
    val refreshable: Boolean?,
    val enabled: Boolean?
) {
    @JsonClass(generateAdapter = true)
    data class ZoneApplicationInfo(val applicationId: String?)

    /**
     * ima "none" marks a zone whose instream ads are delivered as keywords only.
     */
    @JsonClass(generateAdapter = true)
    data class ZoneGam(
        val adUnitCode: String?,
        val sdk: String?,
        val ima: String?,
        val sizes: List<AdSizeDto>?
    )

    @JsonClass(generateAdapter = true)
    data class ZonePrebid(
        val configId: String?,
        val sizes: List<AdSizeDto>?,
        val videoParams: PrebidVideoParameters?
    ) {
        /**
         * Every field here is a raw integer, string or list, with no meaning assigned to it in
         * this code.
         */
        @JsonClass(generateAdapter = true)
        data class PrebidVideoParameters(
            val position: Int?,
            val placement: Int?,
            val plcmt: Int?,
            val playbackMethod: List<Int>?,
            val playerSize: List<Int>?,
            val width: Int?,
            val height: Int?,
            val skip: Int?,
            val mimes: List<String>?,
            val api: List<Int>?,
            val protocols: List<Int>?,
            val minDuration: Int?,
            val maxDuration: Int?,
            val minBitrate: Int?,
            val maxBitrate: Int?,
            val linearity: Int?
        )
    }

    @JsonClass(generateAdapter = true)
    data class ZoneAmazon(
        @Json(name = "android") val slotUuid: AmazonSlotUUID?,
        val sizes: List<AdSizeDto>?
    ){
        /**
         * slotUUID and appKey are read under their own names, unlike the android key above.
         */
        @JsonClass(generateAdapter = true)
        data class AmazonSlotUUID(
            val slotUUID: String?,
            val appKey: String?
        )
    }
}
