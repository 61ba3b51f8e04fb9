/*
 * Reads the IAB TCF 2 consent keys from the app's default shared preferences, turning missing,
 * blank, out-of-range or wrongly typed values into null.
 */
package com.evdeno.tradecore.core.events

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.evdeno.tradecore.core.internal.LogUtil

/** TCF2 gdpr consent settings */
class ConsentPreferences(context: Context) {

    internal val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /** TCF2 consent string. Null if IABTCF_TCString is missing or blank */
    internal fun getTcString(): String? {
        // getString throws ClassCastException if the key holds a non-string value; that case is
        // logged and yields null.
        try {
            val tcString = preferences.getString("IABTCF_TCString", null)
            if (tcString != null && tcString.isNotBlank()) {
                return tcString
            }
        } catch (e: Exception) {
            LogUtil.e("Can't receive GDPR consent status IABTCF_TCString: ${e.message}")
        }
        return null
    }

    /** True if IABTCF_gdprApplies = 1, false if IABTCF_gdprApplies = 0, null otherwise */
    internal fun getGdprApplies(): Boolean? {
        // -1 marks a missing key. Any stored value other than 0 or 1 also falls through to null,
        // and a non-int value throws and is caught below.
        try {
            val gdprApplies = preferences.getInt("IABTCF_gdprApplies", -1)
            if (gdprApplies == 0) {
                return false
            }
            if (gdprApplies == 1) {
                return true
            }
        } catch (e: Exception) {
            LogUtil.e("Can't receive GDPR subject status IABTCF_gdprApplies: ${e.message}")
        }
        return null
    }
}
