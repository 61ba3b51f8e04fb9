package landaZo.core.android.preferences

import android.annotation.SuppressLint
import android.content.SharedPreferences

/**
 * Writes one value of a supported type (String, Int, Boolean, Float, Long); null removes the entry.
 */
internal fun set(sp: SharedPreferences, key: SharedPreferencesKey, value: Any?) =
    sp.edit().put(key, value).apply()

/**
 * As [set], but written to disk before returning.
 */
@SuppressLint("ApplySharedPref")
internal fun setAndCommit(sp: SharedPreferences, key: SharedPreferencesKey, value: Any?) {
    sp.edit().put(key, value).commit()
}

internal fun remove(sp: SharedPreferences, key: SharedPreferencesKey) =
    sp.edit().remove(key.keyName).apply()

internal fun clear(sp: SharedPreferences) = sp.edit().clear().apply()

private fun SharedPreferences.Editor.put(key: SharedPreferencesKey, value: Any?): SharedPreferences.Editor =
    when (value) {
        null -> remove(key.keyName)
        is String -> putString(key.keyName, value)
        is Int -> putInt(key.keyName, value)
        is Boolean -> putBoolean(key.keyName, value)
        is Float -> putFloat(key.keyName, value)
        is Long -> putLong(key.keyName, value)
        else -> throw IllegalArgumentException("Unsupported preference type ${value::class.java.name} for ${key.keyName}")
    }
