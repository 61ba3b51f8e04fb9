/*
 * Fetches the advertising id once, on a background coroutine started at construction, and hands it
 * out only when stored consent allows. When the fetch ends, the coroutine takes the object's lock,
 * marks fetched and takes any waiting onReady callback. The onReady setter takes the same lock, so
 * a callback set earlier runs after the fetch, and one set later runs at once on the caller's
 * thread.
 */
package com.evdeno.tradecore.core.events

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.ManagersDI
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdvertisingIdManager(context: Context) {
    @Volatile
    var advertisingIdInfo: AdvertisingIdInfo? = null

    /**
     * Stores the callback only while fetched is false; after that it is invoked immediately and
     * never stored.
     */
    var onReady: (() -> Unit)? = null
        set(value) {
            val runNow = synchronized(this) {
                if (fetched) true else { field = value; false }
            }
            if (runNow) value?.invoke()
        }

    @Volatile
    var fetched = false

    init {
        GlobalScope.launch {
            try {
                val start = System.currentTimeMillis()
                val googleApiAvailability = GoogleApiAvailabilityLight.getInstance()
                if (googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                    val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    advertisingIdInfo = AdvertisingIdInfo(info.id, info.isLimitAdTrackingEnabled)
                }
                val end = System.currentTimeMillis()
                LogUtil.d(TAG, "Advertising id fetched in ${end - start} ms.")
            } catch (ex: Exception) {
                LogUtil.d(TAG, "Failed to get advertising id.")
            }
            val callback = synchronized(this@AdvertisingIdManager) {
                val pending = onReady
                // This goes through the setter while fetched is still false, so the field really
                // is cleared. Swapping it with the next line would leave the old callback stored.
                onReady = null
                fetched = true
                pending
            }
            // Runs at most once; a callback set after this point is invoked right away by the
            // setter.
            callback?.invoke()
        }
    }

    fun getAdvertisingIdIfConsented(): AdvertisingIdInfo? {
        val userConsentManager = ManagersDI.userConsentManager
        val gdprApplies = userConsentManager.getGdprApplies()
        val purposes = userConsentManager.preferences.getString("IABTCF_PurposeConsents", null)

        // consent flag of the first purpose, null if not stored
        val purposeConsentsGiven = if (purposes.isNullOrEmpty()) null else when (purposes[0]) {
            '1' -> true
            '0' -> false
            else -> null
        }

        // Returns the id when the first purpose is consented, or when no purpose flag is stored
        // and GDPR is false or unknown. For example, a string starting with '0', or a missing
        // string with GDPR true, gives null.
        if ((purposeConsentsGiven == null && gdprApplies == null)
                || (purposeConsentsGiven == null && gdprApplies == false)
                || purposeConsentsGiven == true) {
            return advertisingIdInfo
        }
        return null
    }

    companion object {
        private const val TAG = "AdvertisingIdManager"
    }
}
