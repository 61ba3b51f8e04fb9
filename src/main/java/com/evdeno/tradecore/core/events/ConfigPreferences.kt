/*
 * Records the last downloaded config and the last stack id as strings in the app's default shared
 * preferences.
 */
package com.evdeno.tradecore.core.events

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

internal class ConfigPreferences(context: Context) {
    internal val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun saveLastDownloadedConfig(config: String?) {
        // apply() writes asynchronously, and a null value removes the key rather than storing
        // null.
        with(preferences.edit()) {
            putString("last_downloaded_config", config)
            apply()
        }
    }

    fun saveLastStackId(ssn: String?) {
        with(preferences.edit()) {
            putString("last_stack_id", ssn)
            apply()
        }
    }
}
