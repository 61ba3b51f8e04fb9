/*
 * Holds the ad state of the conversation screens: the post id and AdConfig loaded through
 * SpotAdsManager, the Google banner views created so far, and one web banner view. A banner can be
 * placed only after loadConfiguration's callback has stored a config, because its ad unit id comes
 * from that config; a banner requested earlier is skipped. Both showBannerAd forms lead to
 * showBanner. onDestroy destroys every stored banner and the held web view, then empties them.
 */
package landaZo.core.presentation.flow.ads

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import landaZo.common.ads.SPAdSize
import landaZo.core.LandaZoSdkManager
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.model.AdConfig
import landaZo.core.domain.model.AdTagComponent
import landaZo.core.domain.model.config.AdsWebViewData
import landaZo.core.inerfaces.SpotAdsManager
import landaZo.core.utils.logger.OWLogger

/**
 * The ads of the conversation screens: loads the post's ad configuration, puts Google banners
 * (the ad unit of the configuration's tag for the component) into the screens' ad views, and builds
 * the web banner; links the web banner opens go out through openUrlLiveData.
 */
internal class AdvertisementManager(
    private val adsManager: SpotAdsManager,
    private val context: Context,
    private val landaZoSdkManager: LandaZoSdkManager
) {
    /**
     * Set from the configuration callback to the same value that is stored in adConfig.
     */
    private val _adConfigLoadedLiveData = MutableLiveData<AdConfig?>()
    val adConfigLoadedLiveData: LiveData<AdConfig?> = _adConfigLoadedLiveData

    private val _openUrlLiveData = MutableLiveData<String>()
    val openUrlLiveData: LiveData<String> = _openUrlLiveData

    private var postId: String? = null
    private var adConfig: AdConfig? = null
    private val bannerViews = mutableListOf<AdManagerAdView>()
    private var webBannerView: WebView? = null
    private var webAdLoaded = false

    fun loadConfiguration(postId: String, articleUrl: String) {
        this.postId = postId
        adsManager.loadConfiguration(postId) { config ->
            adConfig = config
            // setValue has to run on the main thread, so this callback must be delivered there.
            _adConfigLoadedLiveData.value = config
        }
    }

    /**
     * The full-conversation banner form.
     */
    fun showBannerAd(
        context: Context,
        adView: ViewGroup,
        provider: AdProviderType,
        sizes: Array<SPAdSize>,
        componentName: AdTagComponent,
        onAdLoaded: () -> Unit
    ) = showBanner(context, adView, provider, sizes, componentName, onAdLoaded)

    /**
     * The pre-conversation banner form.
     */
    fun showBannerAd(
        context: Context,
        publisherAdView: FrameLayout,
        adProviderType: AdProviderType,
        adSize: Array<SPAdSize>,
        adTagComponent: AdTagComponent,
        onLoaded: () -> Unit
    ) = showBanner(context, publisherAdView, adProviderType, adSize, adTagComponent, onLoaded)

    @SuppressLint("SetJavaScriptEnabled")
    fun createWebBannerView(data: AdsWebViewData): WebView? {
        // Without a URL no view is built, and any earlier web banner stays in webBannerView.
        val url = data.url ?: return null
        // Reset so that a new page counts as not loaded until it calls webviewAdDidLoad.
        webAdLoaded = false
        return WebView(context).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // Every navigation inside the banner is cancelled by returning true, and its URL
                // is posted to openUrlLiveData instead, so links the ad opens leave the banner
                // untouched.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    _openUrlLiveData.value = request.url.toString()
                    return true
                }
            }
            loadUrl(url)
            // Only the most recent web view is held for onDestroy.
            webBannerView = this
        }
    }

    /**
     * The web banner's page reported that its ad is showing.
     */
    fun webviewAdDidLoad() {
        webAdLoaded = true
    }

    fun onDestroy() {
        // Each banner is destroyed before the list is cleared, so a later onDestroy call does
        // nothing for these banners.
        bannerViews.forEach { it.destroy() }
        bannerViews.clear()
        webBannerView?.destroy()
        webBannerView = null
    }

    private fun showBanner(
        context: Context,
        container: ViewGroup,
        provider: AdProviderType,
        sizes: Array<SPAdSize>,
        component: AdTagComponent,
        onLoaded: () -> Unit
    ) {
        // Only GOOGLE_ADS gets a banner; for any other provider the call is logged and the
        // container is left as it is.
        if (provider != AdProviderType.GOOGLE_ADS) {
            OWLogger.d("AdvertisementManager: no banner of $provider in this build")
            return
        }
        // The ad unit id is the code of the first configured tag whose component matches. With no
        // config yet, or no matching tag, nothing is shown and onLoaded never fires.
        val adUnitId = adConfig?.tags?.firstOrNull { it.component == component.component }?.code ?: return
        val banner = AdManagerAdView(context).apply {
            setAdUnitId(adUnitId)
            // Each SPAdSize becomes an AdSize with the same width and height. For example, 300x250
            // and 320x50 are both offered for this slot.
            setAdSizes(*sizes.map { AdSize(it.width, it.height) }.toTypedArray())
            setAdListener(object : AdListener() {
                // onLoaded runs on each load the listener reports, which may be more than once for
                // the same banner view.
                override fun onAdLoaded() = onLoaded()
            })
        }
        // Kept so that onDestroy can destroy it; the list grows by one on every successful call
        // until then.
        bannerViews += banner
        // The container is cleared first, so a second call for the same container replaces the
        // banner on screen instead of stacking it.
        container.removeAllViews()
        container.addView(banner)
        banner.loadAd(AdManagerAdRequest.Builder().build())
    }
}
