/*
 * Bundle reads that use the typed getter on API 33 and later, and the deprecated untyped getter
 * with a type check before that. Both return null when the key is absent.
 */
package landaZo.common.helpers

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * getParcelable that uses the typed getter from API 33 on, and the untyped one before.
 */
fun <T : Parcelable> Bundle.getParcelableObject(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, clazz)
    } else {
        // Below API 33, a stored value of another type yields null through isInstance instead of
        // failing in the cast.
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
    }

/**
 * This is the Serializable twin of getParcelableObject. It uses the same API split and the same
 * fallback to null on a type mismatch.
 */
fun <T : Serializable> Bundle.getSerializableObject(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
    }
