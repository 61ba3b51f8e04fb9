/*
 * startMigrationIfNeeded compares the mode last recorded in the plain file with the requested one,
 * treating a missing or unknown name as LOCAL_ENCRYPTION. When the two differ, it opens the
 * EncryptedSharedPreferences file and moves every isEncrypted key's value to the target file,
 * converting strings through SharedPreferencesCrypto. It then records the new mode. Any exception
 * is logged, and the old mode stays recorded.
 */
package landaZo.core.android.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import landaZo.core.android.preferences.SharedPreferencesManager.EncryptionMode
import landaZo.core.utils.logger.OWLogger

/**
 * Moves the encrypted keys' values between the plain file (strings encrypted by
 * [SharedPreferencesCrypto]) and the EncryptedSharedPreferences file when the host switches the
 * encryption mode. The mode last migrated to is kept in the plain file.
 */
object SharedPreferencesMigrator {
    private const val MODE_KEY = "encryption_mode"

    fun startMigrationIfNeeded(context: Context, mode: EncryptionMode) {
        val plain = context.getSharedPreferences(SharedPreferencesManager.NAME, Context.MODE_PRIVATE)
        // Trace: on the first run with LOCAL_ENCRYPTION requested, previous falls back to
        // LOCAL_ENCRYPTION, so nothing moves and only the name is stored.
        val previous = plain.getString(MODE_KEY, null)?.let { runCatching { EncryptionMode.valueOf(it) }.getOrNull() }
            ?: EncryptionMode.LOCAL_ENCRYPTION
        if (previous == mode) {
            // The name is rewritten even when it is equal, so a missing or unreadable name is
            // replaced by a valid one.
            plain.edit().putString(MODE_KEY, mode.name).apply()
            return
        }
        try {
            val encrypted = EncryptedSharedPreferences.create(
                SharedPreferencesManager.NAME_ENCRYPTED,
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
            if (mode == EncryptionMode.USE_ENCRYPTED_SHARED_PREFERENCES) {
                // Plain to encrypted: strings in the plain file are SharedPreferencesCrypto cipher
                // text, so they are decrypted here and EncryptedSharedPreferences encrypts them
                // again on write.
                move(plain, encrypted) { SharedPreferencesCrypto.decryptData(it) }
            } else {
                // Encrypted to plain: values come out readable and are encrypted before they are
                // written into the plain file.
                move(encrypted, plain) { SharedPreferencesCrypto.encryptText(it) }
            }
            // The mode is written only after move returns, so an exception during the move leaves
            // the old mode recorded.
            plain.edit().putString(MODE_KEY, mode.name).apply()
        } catch (e: Exception) {
            // The values stay where they were; the next start tries again.
            OWLogger.e("Shared preferences migration to $mode failed", e)
        }
    }

    private fun move(from: SharedPreferences, to: SharedPreferences, convert: (String) -> String) {
        val editor = to.edit()
        val cleaner = from.edit()
        // Only isEncrypted keys move; all other entries stay in the source file.
        SharedPreferencesKey.values().filter { it.isEncrypted }.forEach { key ->
            val value = from.all[key.keyName] ?: return@forEach
            // Only strings pass through convert; Int, Boolean, Float and Long values are copied as
            // they are. convert runs before either commit, so a conversion error leaves both files
            // unchanged.
            editor.putAny(key.keyName, if (value is String) convert(value) else value)
            cleaner.remove(key.keyName)
        }
        // The destination is committed first, and the source entries are removed only afterwards.
        editor.commit()
        cleaner.commit()
    }

    private fun SharedPreferences.Editor.putAny(name: String, value: Any) {
        when (value) {
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            is Long -> putLong(name, value)
        }
    }
}
