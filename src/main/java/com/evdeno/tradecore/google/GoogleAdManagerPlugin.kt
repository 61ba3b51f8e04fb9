/*
 * Renders Google Ad Manager banners: it initializes the Mobile Ads SDK, creates an AdManagerAdView
 * for a zone, builds its request from keywords, zone parameters and stack parameters, and starts
 * the load. Results flow through SafeGamListener. On the SDK's onAdLoaded it broadcasts
 * OnBeforeAdLoaded on the global event bus, and it only reports success to the internal and user
 * listeners once an OnAdLoaded event for its own view comes back. That event comes either directly
 * or after the listener handles a SetPrebidSize resize. The listener registers on the bus when
 * constructed and unregisters on that OnAdLoaded or on a load failure.
 */
package com.evdeno.tradecore.google

import android.content.Context
import android.view.View
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.evdeno.tradecore.core.GlobalEvent
import com.evdeno.tradecore.core.TradecoreAd
import com.evdeno.tradecore.core.TradecoreError
import com.evdeno.tradecore.core.TradecoreSize
import com.evdeno.tradecore.core.internal.AdResponseEventListener
import com.evdeno.tradecore.core.internal.CustomParamsKeywords
import com.evdeno.tradecore.core.events.FunctionListenerAdapter
import com.evdeno.tradecore.core.internal.GlobalEventManager
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.TradecoreAdViewContext
import com.evdeno.tradecore.core.internal.config.PluginAdConfig
import com.evdeno.tradecore.core.internal.config.ZoneAdConfig
import com.evdeno.tradecore.core.listeners.TradecoreAdViewListener
import com.evdeno.tradecore.core.parameters.TradecoreGamStackParameters
import com.evdeno.tradecore.core.parameters.TradecoreGamZoneParameters
import com.evdeno.tradecore.core.parameters.TradecoreStackParameters
import com.evdeno.tradecore.core.parameters.TradecoreZoneParameters
import com.evdeno.tradecore.core.plugin.Plugin
import com.evdeno.tradecore.core.plugin.RenderingPlugin
import java.lang.ref.WeakReference

internal class GoogleAdManagerPlugin : RenderingPlugin {

    /**
     * Becomes true only inside the SDK's completion callback, not when initialize returns.
     */
    override var isInitialized: Boolean = false

    override fun initialize(context: Context, initConfig: PluginAdConfig) {
        // The callback sets the flag before broadcasting Initialized, so listeners reacting to the
        // event already see the plugin as initialized.
        MobileAds.initialize(context) {
            isInitialized = true
            GlobalEventManager.sendGlobalEvent(GlobalEvent.Initialized(this.type))
        }
    }

    override val type: Plugin.Type
        get() = Plugin.Type.GOOGLE_AD_MANAGER

    private fun applyKeywords(
        builder: AdManagerAdRequest.Builder,
        keywordCollections: List<CustomParamsKeywords>
    ) {
        // Simple and Array pairs both become custom targeting on the same builder, while Empty
        // adds nothing.
        keywordCollections.forEach { keywordCollection ->
            when (keywordCollection) {
                is CustomParamsKeywords.Simple -> {
                    keywordCollection.value.forEach { (key, value) ->
                        builder.addCustomTargeting(key, value)
                    }
                }

                is CustomParamsKeywords.Array -> {
                    keywordCollection.value.forEach { (key, value) ->
                        builder.addCustomTargeting(key, value)
                    }
                }

                is CustomParamsKeywords.Empty -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Only the first GAM stack entry is used. Its test device IDs go into the process-wide
     * MobileAds request configuration, so they affect every later request, not just the builder
     * being prepared.
     */
    private fun applyStackParameters(stackParameters: List<TradecoreStackParameters>) {
        val gamParameters =
            stackParameters.filterIsInstance<TradecoreGamStackParameters>().firstOrNull()
        gamParameters?.let {
            gamParameters.testDevices?.let { _testDevices ->
                val requestConfiguration =
                    RequestConfiguration.Builder().setTestDeviceIds(_testDevices).build()

                MobileAds.setRequestConfiguration(requestConfiguration)
            }
        }
    }

    private fun applyZoneParameters(
        builder: AdManagerAdRequest.Builder,
        zoneParameters: List<TradecoreZoneParameters>?,
    ) {
        // Only the first GAM zone entry counts; a null list or no GAM entry leaves the builder
        // untouched.
        val gamZoneParameters =
            zoneParameters?.filterIsInstance<TradecoreGamZoneParameters>()?.firstOrNull()

        gamZoneParameters?.let { parameters ->
            parameters.customTargeting?.forEach {
                val value = it.value
                // A single value wins over the list of values, and an entry with neither is
                // skipped silently.
                if (value != null) {
                    builder.addCustomTargeting(it.key, value)
                } else {
                    val values = it.values
                    if (values != null) {
                        builder.addCustomTargeting(it.key, values)
                    }
                }

            }

            parameters.keywords?.forEach(builder::addKeyword)

            parameters.categoryExclusions?.forEach(builder::addCategoryExclusion)

            parameters.contentUrl?.let(builder::setContentUrl)

            parameters.publisherProvidedId?.let(builder::setPublisherProvidedId)

            // Extras are attached as a network extras bundle keyed to AdMobAdapter.
            parameters.adMobExtras?.let {
                builder.addNetworkExtrasBundle(AdMobAdapter::class.java, it)
            }
        }
    }

    /**
     * Keywords are applied before zone targeting, so both add to the same builder. Stack
     * parameters change global SDK state before the request is built.
     */
    private fun createAdRequest(context: TradecoreAdViewContext): AdManagerAdRequest {
        val adRequestBuilder = AdManagerAdRequest.Builder()
        applyKeywords(adRequestBuilder, context.keywords)
        applyZoneParameters(adRequestBuilder, context.zoneParameters)
        applyStackParameters(context.stackParameters)
        return adRequestBuilder.build()
    }

    override fun createViewAndLoadAd(context: TradecoreAdViewContext): View {
        // prepare keywords
        val keywordsMap = mutableMapOf<String, String>()
        // Flattens all keyword collections into one map; on a duplicate key the later collection's
        // value overwrites the earlier one.
        context.keywords.forEach { keywordsCollection ->
            keywordsMap.putAll(keywordsCollection.toStringMap())
        }

        // create view
        val adView = AdManagerAdView(context.context)
        val googleAdManagerZone = context.zoneConfig.googleAdManager
        // Without GAM zone config the returned view has no listener, ad unit or sizes, and no load
        // is started.
        if (googleAdManagerZone == null) {
            LogUtil.e("Remote config for GAM shouldn't be null!")

            return adView
        }

        // create tradecore ad
        val tradecoreAd =
            TradecoreAd(context.zoneConfig.zoneId, keywordsMap, adView.responseInfo)

        // set listener
        adView.adListener = SafeGamListener(
            WeakReference(adView), tradecoreAd, context.usersListener, context.adResponseEvent
        )

        // set ad unit id
        adView.adUnitId = (context.zoneParameters
            .filterIsInstance<TradecoreGamZoneParameters>()
            .firstOrNull()?.adUnitId ?: googleAdManagerZone.adUnitId)

        // set ad sizes
        adView.setAdSizes(*(googleAdManagerZone.sizes.map {
            // Every configured size is offered, e.g. 300x250 and 320x50 give two AdSize values and
            // the server may fill either.
            AdSize(it.width, it.height)
        }.toTypedArray()))

        // load ad
        adView.loadAd(createAdRequest(context))

        return adView
    }

    /**
     * Contributes no keywords of its own; targeting comes only from the context passed to
     * createViewAndLoadAd.
     */
    override suspend fun getKeywords(zoneConfig: ZoneAdConfig): CustomParamsKeywords {
        return CustomParamsKeywords.Empty("")
    }

    /**
     * Views of any other type are only logged, never paused.
     */
    override fun pause(view: View) {
        if (view is AdManagerAdView) {
            view.pause()

            return
        }
        LogUtil.e("Can't pause view. It's not AdManagerAdView.")
    }

    override fun resume(view: View) {
        if (view is AdManagerAdView) {
            view.resume()

            return
        }
        LogUtil.e("Can't resume view. It's not AdManagerAdView.")
    }

    /**
     * Bridges SDK callbacks to TradecoreAdViewListener and AdResponseEventListener. The view is
     * held weakly, so this listener's registration on the global bus does not by itself keep the
     * view reachable.
     */
    class SafeGamListener(
        val adViewReference: WeakReference<View>,
        val tradecoreAd: TradecoreAd,
        val listener: TradecoreAdViewListener?,
        val internalListener: AdResponseEventListener,
    ) : AdListener() {

        /**
         * Must be declared above the init block, because Kotlin initializes members top to bottom
         * and registration would otherwise see an uninitialized value.
         */
        val globalListener: (GlobalEvent) -> Unit = { globalEvent ->
            when (globalEvent) {
                is GlobalEvent.SetPrebidSize -> {
                    LogUtil.d(TAG, "Handling SetPrebidSize event")
                    val adView = globalEvent.adView
                    // Resizes only this listener's own view. A view that is not an AdManagerAdView
                    // still gets OnAdLoaded forwarded so its load can complete, while another
                    // listener's AdManagerAdView is left to that listener.
                    if (adView is AdManagerAdView && adView == adViewReference.get()) {
                        LogUtil.d(TAG, "Applying keywords")
                        adView.setAdSizes(AdSize(globalEvent.width, globalEvent.height))

                        GlobalEventManager.sendGlobalEvent(GlobalEvent.OnAdLoaded(adView))
                    } else if (adView !is AdManagerAdView) {
                        LogUtil.d(TAG, "AdView is not AdManagerAdView. Can't set ad sizes.")
                        GlobalEventManager.sendGlobalEvent(GlobalEvent.OnAdLoaded(adView))
                    }
                }

                is GlobalEvent.OnAdLoaded -> {
                    val adView = globalEvent.adView
                    // Only the event for this listener's own view triggers reporting; events for
                    // other views pass through.
                    if (adView == adViewReference.get()) {
                        LogUtil.d(TAG, "Handling OnAdLoaded event")
                        (adView as? AdManagerAdView)?.let {
                            // Records the size actually served, or null if the view reports none.
                            tradecoreAd.adSize = it.adSize?.let { adSize ->
                                TradecoreSize(adSize.width, adSize.height)
                            }
                        }

                        callInternalListener(true, "Ad loaded", adViewReference, internalListener)

                        // The user callback is posted to the view's message queue, so it runs on
                        // the UI thread after the current event dispatch.
                        adView.post {
                            listener?.onAdLoaded(tradecoreAd)
                        }

                        // Unregisters after the first matching OnAdLoaded, so a later event for
                        // the same view does not report success twice.
                        GlobalEventManager.removeGlobalListener(FunctionListenerAdapter(globalListener))
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }

        init {
            GlobalEventManager.addGlobalEventListener(FunctionListenerAdapter(globalListener))
        }

        /**
         * Initialized during construction, just before loadAd runs. For example, created at 1000
         * ms with a response at 1750 ms, loadTime is 750.
         */
        private val startTime = System.currentTimeMillis()

        private fun callInternalListener(
            success: Boolean,
            info: String,
            adViewReference: WeakReference<View>,
            internalListener: AdResponseEventListener,
        ) {
            // If the view has been collected, the line item, creative and sizes are all reported
            // as null.
            val adView = (adViewReference.get() as? AdManagerAdView)
            val responseInfo = adView?.responseInfo
            val loadTime = (System.currentTimeMillis() - startTime).toInt()
            internalListener.onAdResponse(
                success,
                loadTime,
                responseInfo?.responseExtras?.getString("line_item_id"),
                responseInfo?.responseExtras?.getString("creative_id"),
                adView?.adSizes?.joinToString {
                    "${it.width}x${it.height}"
                },
                info
            )
        }

        override fun onAdClicked() {
            super.onAdClicked()
            listener?.onAdClicked(tradecoreAd)
        }

        override fun onAdClosed() {
            super.onAdClosed()
            listener?.onAdClosed(tradecoreAd)
        }

        /**
         * On failure the bus listener is removed first, so no later OnAdLoaded can report success.
         * The internal listener gets the SDK message, and only then is the user notified.
         */
        override fun onAdFailedToLoad(gamError: LoadAdError) {
            super.onAdFailedToLoad(gamError)

            val error = TradecoreError(gamError.message)

            GlobalEventManager.removeGlobalListener(FunctionListenerAdapter(globalListener))

            callInternalListener(
                false,
                gamError.message,
                adViewReference,
                internalListener
            )

            listener?.onAdFailed(error)
        }

        override fun onAdImpression() {
            super.onAdImpression()
            listener?.onAdImpression(tradecoreAd)
        }

        /**
         * The SDK's success does not reach the user here; it only announces the view on the bus,
         * and the user is notified from globalListener once OnAdLoaded returns.
         */
        override fun onAdLoaded() {
            super.onAdLoaded()

            adViewReference.get()?.let {
                GlobalEventManager.sendGlobalEvent(GlobalEvent.OnBeforeAdLoaded(it))
            }
        }

        override fun onAdOpened() {
            super.onAdOpened()
            listener?.onAdOpened(tradecoreAd)
        }
    }

    companion object {
        /**
         * Log tag used by SafeGamListener's debug messages.
         */
        private const val TAG = "GoogleAdManagerPlugin"
    }

}
