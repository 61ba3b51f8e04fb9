package com.evdeno.tradecore.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evdeno.tradecore.core.events.AutoRefresh
import com.evdeno.tradecore.core.events.AutoRefreshTask
import com.evdeno.tradecore.core.events.NotInitializedReporter
import com.evdeno.tradecore.core.events.SdkInitializer
import com.evdeno.tradecore.core.internal.AdResponseEventInfo
import com.evdeno.tradecore.core.internal.AdResponseEventListener
import com.evdeno.tradecore.core.internal.CustomParamsKeywords
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.ManagersDI
import com.evdeno.tradecore.core.internal.PluginManager
import com.evdeno.tradecore.core.internal.TradecoreAdViewContext
import com.evdeno.tradecore.core.internal.config.ZoneAdConfig
import com.evdeno.tradecore.core.internal.event.SdkInfoData
import com.evdeno.tradecore.core.internal.utils.CustomSupervisorScope
import com.evdeno.tradecore.core.listeners.TradecoreAdViewListener
import com.evdeno.tradecore.core.parameters.TradecoreGamZoneParameters
import com.evdeno.tradecore.core.parameters.TradecoreZoneParameters
import com.evdeno.tradecore.core.plugin.Plugin
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.async

/**
 * The TradecoreAdView is used to handle the functionality of an ad view.
 * It provides methods and callbacks to manage its lifecycle and load ads from the [TradecoreSDK].
 *
 * Usage:
 * ```
 * TradecoreAdView adView = new TradecoreAdView(getContext());
 * adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
 * adView.setAdListener(new TradecoreAdViewListener() {
 *     @Override
 *     public void onAdLoaded(TradecoreAdView adView) {
 *         // Handle ad loaded event
 *     }
 *
 *     @Override
 *     public void onAdFailed(TradecoreError error) {
 *         // Handle ad failed event
 *     }
 * );
 * customLayout.addView(adView); // Add the TradecoreAdView to your custom layout or activity/fragment view hierarchy
 * adView.setZoneId("example-zone-id"); // Set zone id to identify ad unit
 * adView.loadAd(); // Load the ad using the set zone id
 * ```
 */
class TradecoreAdView : LinearLayout {

    private val adScope = CustomSupervisorScope()

    private var adListener: TradecoreAdViewListener? = null
    private var zoneParameters: List<TradecoreZoneParameters> = listOf()
    private var zoneId: String? = null
    private var zoneConfig: ZoneAdConfig? = null
    private var autoRefresh: AutoRefresh? = null
    private var adViewRef : WeakReference<View?> = WeakReference(null)

    private var loadJob: Job? = null
    private var refreshTask: AutoRefreshTask? = null
    // One handler posts and removes the refresh task: removeCallbacks only matches its own handler's messages.
    private val refreshHandler = Handler(Looper.getMainLooper())

    private var transactionId: String = ""
    /**
     * Starts at -1 so the first loadAd call counts as attempt 0 and the third as attempt 2. The
     * count is sent with every ad response event.
     */
    private var loadAttempts: Int = -1

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Sets ad parameters that can influence ad targeting at the ad view level.
     *
     * Specific implementations may include age targeting, COPPA (Children's Online Privacy Protection Act) compliance,
     * contextual targeting, content segmentation (brand safety), geolocation and more.
     *
     * @param zoneParameters The TradecoreZoneParameters to be set.
     */
    fun setZoneParameters(zoneParameters: List<TradecoreZoneParameters>) {
        // The list is read again at each load and each response event, so the latest call applies
        // to both.
        this.zoneParameters = zoneParameters
    }

    /**
     * Sets the zone Id for the ad view, which will be used as a parameter at the time of loading ad.
     *
     * @param id The zone Id specific to the ad view.
     */
    fun setZoneId(id: String?) {
        zoneId = id
    }

    /**
     * Returns the zone Id set for the ad view.
     */
    fun getZoneId(): String? = zoneId

    /**
     * Returns the transaction Id of the last ad request.
     */
    fun getTransactionId(): String = transactionId

    /**
     * The listener for ad view events.
     *
     * @param listener The ad listener to handle ad events.
     */
    fun setAdListener(listener: TradecoreAdViewListener) {
        adListener = listener
    }

    /**
     * Loads the ad using the set zone Id.
     * Before calling this method, make sure to set zone Id using [setZoneId] method.
     * While an ad is still loading, further calls of [loadAd] are ignored.
     */
    fun loadAd() {
        LogUtil.d("TradecoreAdView", "Loading ad called...")
        // Counted before any check, so calls that fail or are ignored while a load is running
        // still raise the count.
        loadAttempts++

        if (!TradecoreSDK.initialized) {
            val userMessage = when {
                !SdkInitializer.started -> {
                    "SDK is not initialized! (Client didn't call TradecoreSDK.initialize())"
                }
                SdkInitializer.initializing -> {
                    "Initialization still in progress!"
                }
                else -> {
                    "Initialization failed!"
                }
            }

            ManagersDI.init(context)

            LogUtil.e(userMessage)
            adListener?.onAdFailed(TradecoreError(userMessage))
            NotInitializedReporter.reportAdLoadBeforeInit(
                adView = this,
                zoneId = zoneId,
                message = userMessage
            )

            return
        }

        // A new id is made for every call past the init check, including ones later rejected for a
        // blank zone id or an active load. The request event is also sent before the zone id is
        // checked.
        transactionId = UUID.randomUUID().toString()
        ManagersDI.event.sendAdRequestEvent(transactionId, zoneId)

        // Local copy of the mutable property, so the blank check smart-casts it to a non-null
        // String for the rest of the method.
        val zoneId = zoneId
        if (zoneId.isNullOrBlank()) {
            LogUtil.e("Please set zone id before loading ad!")
            adListener?.onAdFailed(TradecoreError("Please set zone id before loading ad!"))
            return
        }

        val config = ManagersDI.config.getZone(zoneId)
        if (config == null) {
            LogUtil.e("Zone id is not found!")
            adListener?.onAdFailed(TradecoreError("Zone id is not found!"))
            return
        }

        zoneConfig = config

        val eventsConfig = ManagersDI.event.eventsConfig
        if (eventsConfig != null && eventsConfig.sdkInfo) {

            // Prebid and Amazon count as failed only when the zone config defines them. Google Ad
            // Manager is required for every zone.
            val prebidPluginFailed = config.prebid != null && !PluginManager.hasInitializedPlugin(Plugin.Type.PREBID)
            val amazonPluginFailed = config.amazon != null && !PluginManager.hasInitializedPlugin(Plugin.Type.AMAZON)
            val googleAdManagerPluginFailed = !PluginManager.hasInitializedPlugin(Plugin.Type.GOOGLE_AD_MANAGER)

            // The info event is sent only when sdkInfo is enabled and at least one plugin is
            // missing. Prebid and Amazon go under initialization failures, Google Ad Manager under
            // rendering failures.
            if (prebidPluginFailed || amazonPluginFailed || googleAdManagerPluginFailed) {
                fun getPluginFailureMessage(pluginName: String) =
                    "SDK failed to find an initialized plugin defined in zone configuration: $pluginName"

                val unifiedPluginFailures = ArrayList<SdkInfoData>()
                val optionalPluginFailures = ArrayList<SdkInfoData>()

                if (prebidPluginFailed) {
                    unifiedPluginFailures.add(
                        SdkInfoData(
                            className = "TradecoreAdView",
                            method = "loadAd()",
                            message = getPluginFailureMessage("PrebidPlugin")
                        )
                    )
                }

                if (amazonPluginFailed) {
                    unifiedPluginFailures.add(
                            SdkInfoData(
                                className = "TradecoreAdView",
                                method = "loadAd()",
                                message = getPluginFailureMessage("AmazonPlugin")
                            )
                        )
                }

                if (googleAdManagerPluginFailed) {
                    optionalPluginFailures.add(
                        SdkInfoData(
                            className = "TradecoreAdView",
                            method = "loadAd()",
                            message = getPluginFailureMessage("GoogleAdManagerPlugin")
                        )
                    )
                }

                ManagersDI.event.sendSdkInfoEvent(
                    transactionId = transactionId,
                    zone = config,
                    warnings = unifiedPluginFailures,
                    errors = optionalPluginFailures,
                )
            }
        }

        // The block above only reports. This check is what stops the load when Google Ad Manager
        // is missing.
        if (!PluginManager.hasInitializedPlugin(Plugin.Type.GOOGLE_AD_MANAGER)) {
            LogUtil.e("Google Ad Manager plugin is not provided or initialized!")
            adListener?.onAdFailed(TradecoreError("Google Ad Manager plugin is not provided or initialized!"))
            return
        }

        config.adUnitInfo.type = ZoneAdConfig.AdUnitInfo.Type.AD_VIEW

        // The active-load guard comes after validation. An ignored call has already changed
        // transactionId and sent a request event by this point.
        if (loadJob != null && loadJob!!.isActive) {
            LogUtil.d("TradecoreAdView", "Ad is already loading. The loading call is ignored.")
            return
        }

        loadJob = adScope.launch {
            LogUtil.d("TradecoreAdView", "Loading ad for zone $zoneId...")

            // The Prebid and Amazon fetches run at the same time, so the wait below is about as
            // long as the slower one. startTime is taken before async, so the logged duration
            // includes scheduling delay.
            val prebidJob = if (PluginManager.hasInitializedPlugin(Plugin.Type.PREBID)
                && config.prebid != null
            ) {
                val startTime = System.currentTimeMillis()
                adScope.async {
                    val result =
                        PluginManager.getPlugin(Plugin.Type.PREBID)?.getKeywords(config) ?: CustomParamsKeywords.Empty("Prebid plugin is not found")
                    val duration = System.currentTimeMillis() - startTime
                    LogUtil.d("TradecoreAdView", "Prebid result $result ($duration ms)")
                    result
                }
            } else {
                null
            }

            val amazonJob = if (PluginManager.hasInitializedPlugin(Plugin.Type.AMAZON)
                && config.amazon != null
            ) {
                val startTime = System.currentTimeMillis()
                adScope.async {
                    val result =
                        PluginManager.getPlugin(Plugin.Type.AMAZON)?.getKeywords(config) ?: CustomParamsKeywords.Empty("Amazon plugin is not found")
                    val duration = System.currentTimeMillis() - startTime
                    LogUtil.d("TradecoreAdView", "Amazon result $result ($duration ms)")
                    result
                }
            } else {
                null
            }

            val prebidKeywords = prebidJob?.await()
            val amazonKeywords = amazonJob?.await()

            // Always two entries, Prebid first and Amazon second, with Empty standing in for a
            // skipped or absent bidder. The response listener gets the raw nullable results
            // instead, so a skipped bidder adds no info there.
            val customParamsKeywordsList = mutableListOf(prebidKeywords ?: CustomParamsKeywords.Empty("Empty Prebid keywords"), amazonKeywords ?: CustomParamsKeywords.Empty("Empty Amazon keywords"))
            LogUtil.d("TradecoreAdView", "Combined keywords: $customParamsKeywordsList")

            val responseEventListener = buildResponseListener(config, prebidKeywords, amazonKeywords)

            val renderingPlugin = PluginManager.getRenderingPlugin()

            // This returns after bidding has finished. No view is added and no auto refresh is
            // scheduled.
            if (renderingPlugin == null) {
                LogUtil.e("No rendering plugin found. Skipping ad loading.")
                adListener?.onAdFailed(TradecoreError("No rendering plugin found. Skipping ad loading."))
                return@launch
            }

            LogUtil.d("TradecoreAdView", "Creating ad view")

            val adView = renderingPlugin.createViewAndLoadAd(
                TradecoreAdViewContext(
                    context = context,
                    keywords = customParamsKeywordsList,
                    zoneConfig = config,
                    zoneParameters = zoneParameters,
                    stackParameters = TradecoreSDK.requestParameters,
                    usersListener = adListener,
                    adResponseEvent = responseEventListener
                )
            )

            adView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Any earlier ad view is removed first, so this layout holds only the latest ad.
            removeAllViews()
            addView(adView)

            // Held weakly so pause, resume and refresh never keep a removed ad view alive.
            adViewRef = WeakReference(adView)

            LogUtil.i("Ad view loaded and displayed")
            // Refresh settings are re-read from the zone config on each successful load.
            // Scheduling happens after adViewRef is set, so the null check in
            // scheduleAutoRefreshTask passes.
            autoRefresh = config.autoRefresh
            scheduleAutoRefreshTask()
        }
    }

    /**
     * Should be called when the parent activity is destroyed.
     */
    fun destroy() {
        LogUtil.d("TradecoreAdView", "Destroy called")
        // Besides stopping a load in progress, any coroutine launched later in the cancelled scope
        // is cancelled right away.
        adScope.cancel()
        autoRefresh = null
        adListener = null
        adViewRef.clear()
        refreshTask?.let { task ->
            refreshHandler.removeCallbacks(task)
        }
    }
    private fun buildResponseListener(
        config: ZoneAdConfig,
        prebidResult: CustomParamsKeywords?,
        amazonResult: CustomParamsKeywords?
    ): AdResponseEventListener {
        // The listener gets only a weak reference, so a pending response cannot keep this view
        // alive.
        val responseEventListener = AdResponseEventListener(WeakReference(this), config)

        // An empty keyword map counts as no bid. An Empty result adds its message to "No bids.".
        prebidResult?.let { result ->
            if (result.toStringMap().isEmpty()) {
                val resultMessage = if (result is CustomParamsKeywords.Empty) "No bids. ${result.message}" else "No bids"
                responseEventListener.prebidInfo = AdResponseEventInfo.PrebidInfo(
                    targeting = null,
                    info = resultMessage,
                    bidReceived = false
                )
            } else {
                // Entries are joined as key:value pairs separated by commas. For example, a map
                // {a=1, b=2} becomes "a:1,b:2".
                responseEventListener.prebidInfo = AdResponseEventInfo.PrebidInfo(
                    targeting = result.toStringMap().entries.joinToString(separator = ",") {
                        "${it.key}:${it.value}"
                    },
                    info = "Prebid demand fetch successful",
                    bidReceived = true
                )
            }
        }

        amazonResult?.let { result ->
            if (result.toStringMap().isEmpty()) {
                val resultMessage = if (result is CustomParamsKeywords.Empty) "No bids. ${result.message}" else "No bids"
                responseEventListener.amazonInfo = AdResponseEventInfo.AmazonInfo(
                    targeting = null,
                    info = resultMessage,
                    bidReceived = false
                )
            } else {
                responseEventListener.amazonInfo = AdResponseEventInfo.AmazonInfo(
                    targeting = result.toStringMap().entries.joinToString(separator = ",") {
                        "${it.key}:${it.value}"
                    },
                    info = "Ad loaded",
                    bidReceived = true
                )
            }
        }

        return responseEventListener
    }

    /**
     * Can be called when the parent activity is paused to stop rotating ads.
     */
    fun pause() {
        adViewRef.get()?.let { adView ->
            PluginManager.getRenderingPlugin()?.pause(adView)
        }
    }

    /**
     * Can be called when the parent activity is resumed to start rotating ads again.
     */
    fun resume() {
        adViewRef.get()?.let { adView ->
            PluginManager.getRenderingPlugin()?.resume(adView)
        }
    }

    /////////////////////////////////////////////////////////////////
    /// Internal
    /////////////////////////////////////////////////////////////////

    /**
     * Internal method to schedule the ad refresh. Do not use/override.
     */
    internal fun scheduleAutoRefreshTask() {
        // A null autoRefresh means refresh is off or destroy has run, so nothing is scheduled.
        val refreshConfig = autoRefresh ?: return

        if (adViewRef.get() == null) {
            LogUtil.e("Ad view is null. Can't schedule auto refresh task.")
            return
        }

        // The interval is in seconds, so 30 becomes 30000 ms. The 1000L literal makes the product
        // a Long.
        val intervalMillis = refreshConfig.interval * 1000L
        LogUtil.d("TradecoreAdView", "Scheduling auto refresh task with interval ${refreshConfig.interval} seconds")

        // The task holds the view weakly, so a pending refresh does not keep a destroyed view
        // alive. Only the latest task is kept in refreshTask; an earlier pending one is dropped.
        refreshTask?.let { refreshHandler.removeCallbacks(it) }
        val task = AutoRefreshTask(WeakReference(this))
        refreshTask = task
        refreshHandler.postDelayed(task, intervalMillis)
    }

    /**
     * Internal method to send ad response event. Do not use/override.
     */
    internal fun sendAdResponseEvent(responseInfo: AdResponseEventInfo) {
        // No response event is sent until a load has resolved a zone config.
        val config = zoneConfig ?: return
        // Uses the ad unit id of the first TradecoreGamZoneParameters entry. The id is null when
        // no such entry is set.
        val adUnitId = zoneParameters.find { it is TradecoreGamZoneParameters }?.let {
            (it as TradecoreGamZoneParameters).adUnitId
        }
        ManagersDI.event.sendAdResponseEvent(transactionId, adUnitId, loadAttempts, config, responseInfo)
    }

    companion object
}
