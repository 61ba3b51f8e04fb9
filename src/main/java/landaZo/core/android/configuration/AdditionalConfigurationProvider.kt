package landaZo.core.android.configuration

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

/**
 * Settings a host app gives the SDK as <meta-data> of its <application>; each is off unless
 * declared true.
 */
class AdditionalConfigurationProvider(private val context: Context) {

    private val metaData: Bundle? by lazy {
        runCatching {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        }.getOrNull()
    }

    /**
     * Keep the SDK's values in an EncryptedSharedPreferences file instead of the plain one.
     */
    fun shouldUseEncryptedSharedPreferences(): Boolean =
        metaData?.getBoolean(USE_ENCRYPTED_SHARED_PREFERENCES, false) ?: false

    /**
     * Ask the profile web module not to filter the user's comments.
     */
    fun shouldSuppressFinmbFilter(): Boolean =
        metaData?.getBoolean(SUPPRESS_FINMB_FILTER, false) ?: false

    companion object {
        const val USE_ENCRYPTED_SHARED_PREFERENCES = "landazo.use_encrypted_shared_preferences"
        const val SUPPRESS_FINMB_FILTER = "landazo.suppress_finmb_filter"
    }
}
