package landaZo.core.inerfaces

import landaZo.core.domain.model.AdConfig

/**
 * The ad bookkeeping behind the SDK's ad views: the spot's ad configuration, interstitial and
 * error reporting.
 */
internal interface SpotAdsManager {
    /**
     * Loads the ad configuration of the post and calls [onLoaded] on the main thread with it (null
     * when the spot is not monetized or loading failed).
     */
    fun loadConfiguration(postId: String, onLoaded: (AdConfig?) -> Unit)

    fun markInterstitialShown(postId: String)

    /**
     * Reports an ad SDK error code as an error event.
     */
    fun reportAdError(postId: String, errorCode: Int)

    fun destroy()
}
