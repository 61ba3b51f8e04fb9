/*
 * Reads the device's advertising id and limit-ad-tracking flag and reports them through a callback
 * instead of a return value. The callback gets the real values, or a fixed fallback object after
 * any exception.
 */
package com.teldavex.reactnative.idfamanager

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient

fun getAdvertisingInfo(
    applicationContext: Context,
    handleAdInfo: (AdTrackingInfo) -> Unit,
    TAG: String
) {
    try {
        val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
        handleAdInfo(object : AdTrackingInfo {
            override val latStatus = advertisingIdInfo?.isLimitAdTrackingEnabled ?: false
            // When limit ad tracking is on, the real id is replaced by the fixed zero string. Any
            // exception from the non-null assertion also lands in the catch below.
            override val id =
                if (!latStatus) advertisingIdInfo.id!! else "00000000-0000-0000-0000-000000000000"
        })
    } catch (error: Exception) {
        Log.e(TAG, "Encountered an error while fetching advertising info.", error)
        handleAdInfo(object : AdTrackingInfo {
            override val latStatus = false
            override val id = "0"
        })
    }
}
