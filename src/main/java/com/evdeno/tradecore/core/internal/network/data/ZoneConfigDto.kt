package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so any field may be missing from the JSON and still parse; consumers
 * must handle null.
 */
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
     * The sizes lists here and in ZonePrebid and ZoneAmazon have no fixed element type; JSON
     * numbers in them are read as Double.
     */
    @JsonClass(generateAdapter = true)
    data class ZoneGam(
        val adUnitCode: String?,
        val sdk: String?,
        val sizes: List<*>?
    )

    @JsonClass(generateAdapter = true)
    data class ZonePrebid(
        val configId: String?,
        val sizes: List<*>?,
        val videoParams: PrebidVideoParameters?
    ) {
        @JsonClass(generateAdapter = true)
        data class PrebidVideoParameters(
            val position: Int?,
            val placement: Int?,
            val plcmt: Int?,
            val playbackMethod: List<*>?,
            val playerSize: List<*>?,
            val w: Int?,
            val h: Int?,
            val skip: Int?,
            val mimes: List<*>?,
            val api: List<*>?,
            val protocols: List<*>?,
            val minDuration: Int?,
            val maxDuration: Int?,
            val minBitrate: Int?,
            val maxBitrate: Int?,
            val linearity: Int?
        )
    }

    @JsonClass(generateAdapter = true)
    data class ZoneAmazon(
        val android: AmazonSlotUUID?,
        val sizes: List<*>?
    ){
        @JsonClass(generateAdapter = true)
        data class AmazonSlotUUID(
            val slotUUID: String?,
            val appKey: String?
        )
    }
}
