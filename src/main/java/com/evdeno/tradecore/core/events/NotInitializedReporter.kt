/*
 * Turns an ad load attempted before SDK initialization into a not initialized event. One error
 * entry names the ad view's loadAd call, appends the caller's message, and is sent with the view's
 * transaction id.
 */
package com.evdeno.tradecore.core.events

import com.evdeno.tradecore.core.TradecoreAdView
import com.evdeno.tradecore.core.internal.ManagersDI
import com.evdeno.tradecore.core.internal.event.SdkInfoData

object NotInitializedReporter {
    @JvmStatic
    fun reportAdLoadBeforeInit(adView: TradecoreAdView, zoneId: String?, message: String) {
        val errors = mutableListOf<SdkInfoData>()
        errors.add(
            SdkInfoData(
                className = "TradecoreAdView",
                method = "loadAd()",
                message = "Ad loading occurred prior to the SDK being initialized. $message"
            )
        )
        ManagersDI.event.sendIsNotInitializedEvent(adView.getTransactionId(), zoneId, errors)
    }
}
