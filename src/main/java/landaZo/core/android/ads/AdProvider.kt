package landaZo.core.android.ads

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Holds the device's advertising id once [loadAdId] has read it; null until then, when ad
 * tracking is limited, or when Google Play services is not there.
 */
class AdProvider(private val context: Context) {

    @Volatile
    var adId: String? = null
        private set

    /**
     * Blocking: call it off the main thread.
     */
    fun loadAdId(): String? {
        adId = runCatching {
            AdvertisingIdClient.getAdvertisingIdInfo(context).takeUnless { it.isLimitAdTrackingEnabled }?.id
        }.getOrNull()
        return adId
    }
}
