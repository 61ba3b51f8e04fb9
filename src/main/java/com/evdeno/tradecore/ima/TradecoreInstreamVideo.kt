/*
 * Loads an instream video ad for one zone: it checks SDK and zone state, fetches Prebid keywords
 * on a coroutine, sends request and response analytics events, then either hands the keywords to
 * the listener or builds an IMA ads loader around the caller's VideoView and container. Control
 * runs from loadAd through requestAd to a launched job, then injectImaAdsIntoPlayerView, IMA's
 * loaded listener and AdsManager.init, after which IMA events are routed back to the user
 * listener. setVideoPlayer must come before loadAd for video mode, show only works once IMA has
 * delivered a manager, and destroy releases IMA objects and drops the listener.
 */
package com.evdeno.tradecore.ima

import android.content.Context
import android.media.AudioManager
import android.view.ViewGroup
import android.widget.VideoView
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.evdeno.tradecore.core.TradecoreAd
import com.evdeno.tradecore.core.TradecoreError
import com.evdeno.tradecore.core.TradecoreSDK
import com.evdeno.tradecore.core.internal.AdResponseEventInfo
import com.evdeno.tradecore.core.internal.CustomParamsKeywords
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.ManagersDI
import com.evdeno.tradecore.core.internal.PluginManager
import com.evdeno.tradecore.core.internal.config.ZoneAdConfig
import com.evdeno.tradecore.core.internal.event.SdkInfoData
import com.evdeno.tradecore.core.internal.utils.CustomSupervisorScope
import com.evdeno.tradecore.core.listeners.TradecoreInstreamAdListener
import com.evdeno.tradecore.core.plugin.Plugin
import com.evdeno.tradecore.core.utils.TradecoreImaUtils
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Tradecore instream video ad unit.
 * Requests keywords for a zone and, when a video player is set, loads IMA ads into it.
 * [usersListener] will be notified about ad events.
 */
class TradecoreInstreamVideo(private val zoneId: String, private val context: Context) {

    private val scope = CustomSupervisorScope()

    /**
     * Lets requestAd ignore a load call while the previous launched job is still active.
     */
    private var loadingJob: Job? = null
    private var usersListener: TradecoreInstreamAdListener? = null
    private var videoPlayerContainer: ViewGroup? = null
    private var videoPlayerView: VideoView? = null
    /**
     * Starts at -1 so the first requestAd raises it to 0; the value goes out with each ad response
     * event.
     */
    private var refreshCounter = -1
    /**
     * Keywords of the latest load as a string map, copied into every TradecoreAd given to the
     * listener, including those built from later IMA events.
     */
    private var lastKeywords: Map<String, String>? = null
    /**
     * A fresh UUID per requestAd, shared by the request, SDK info and response events of that
     * load.
     */
    private var transactionId = ""
    private var tradecoreInstreamAdapter: TradecoreInstreamAdapter? = null

    /**
     * Set only by setVideoPlayer and never reset, not even by destroy; it picks keywords-only or
     * video player mode.
     */
    private var videoPlayerIsSet = false

    private val imaFactory = ImaSdkFactory.getInstance()
    /**
     * The same settings object is used for IMA initialization and for every ads loader created
     * later.
     */
    private val imaSettings: ImaSdkSettings = imaFactory.createImaSdkSettings()
    private var imaAdsLoader: AdsLoader? = null
    private var adsManager: AdsManager? = null

    init {
        imaFactory.initialize(context, imaSettings)
    }

    /**
     * LOADED, STARTED and CLICKED each build a new TradecoreAd from the current keywords;
     * ALL_ADS_COMPLETED calls destroy, which clears the listener, so no callback follows it;
     * unlisted types are ignored.
     */
    private fun createAdEventListener(): AdEvent.AdEventListener {
        return AdEvent.AdEventListener { adEvent ->
            if (adEvent.type != AdEvent.AdEventType.AD_PROGRESS) {
                LogUtil.i("Event: " + adEvent.type)
            }

            when (adEvent.type) {
                AdEvent.AdEventType.LOADED -> usersListener?.onAdLoaded(
                    TradecoreAd(zoneId, lastKeywords ?: emptyMap(), null)
                )

                AdEvent.AdEventType.STARTED -> usersListener?.onAdStarted(
                    TradecoreAd(zoneId, lastKeywords ?: emptyMap(), null)
                )

                AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> usersListener?.shouldPauseContent()

                AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> resumeContent()

                AdEvent.AdEventType.CLICKED -> usersListener?.onAdClicked(
                    TradecoreAd(zoneId, lastKeywords ?: emptyMap(), null)
                )

                AdEvent.AdEventType.ALL_ADS_COMPLETED -> destroy()

                else -> {}
            }
        }
    }

    /**
     * Stores the delivered manager so pause, resume, show and skip can reach it, attaches event
     * and error listeners, then initializes it with default rendering settings; a null manager is
     * ignored and leaves the old field value.
     */
    private fun createAdLoadedListener(): AdsLoader.AdsLoadedListener {
        return AdsLoader.AdsLoadedListener { adsManagerLoadedEvent ->
            val manager = adsManagerLoadedEvent.adsManager ?: return@AdsLoadedListener
            adsManager = manager
            manager.addAdEventListener(createAdEventListener())
            manager.addAdErrorListener(createAdRenderingErrorListener(manager))
            val adsRenderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings()
            manager.init(adsRenderingSettings)
        }
    }

    /**
     * A failed ad request only logs and resumes content, so the caller's player is not left
     * paused.
     */
    private fun createAdLoadingErrorListener(): AdErrorEvent.AdErrorListener {
        return AdErrorEvent.AdErrorListener { adErrorEvent ->
            LogUtil.d(TAG, "Ad error: ${adErrorEvent?.error?.message}")
            resumeContent()
        }
    }

    /**
     * During playback an error drops only the current ad break through discardAdBreak instead of
     * destroying the manager.
     */
    private fun createAdRenderingErrorListener(
        adsManager: AdsManager
    ): AdErrorEvent.AdErrorListener {
        return AdErrorEvent.AdErrorListener {
            LogUtil.e("Ad Error: " + it.error.message)
            LogUtil.i(
                "Discarding the current ad break with universal ad Ids: " +
                        adsManager.currentAd?.universalAdIds.contentToString()
            )
            adsManager.discardAdBreak()
        }
    }

    /**
     * Each missing input (no ad tag, no player, no container) is reported through onAdFailed and
     * stops the load before any IMA object is touched.
     */
    private fun injectImaAdsIntoPlayerView(tradecoreAd: TradecoreAd) {
        val adTagURL = TradecoreImaUtils.generateTag(tradecoreAd)
        if (adTagURL == null) {
            LogUtil.e("Ad tag is not generated. Skipping ad loading.")
            usersListener?.onAdFailed(TradecoreError("Ad tag is not generated. Skipping ad loading."))
            return
        }

        val videoPlayerView = this.videoPlayerView
        if (videoPlayerView == null) {
            LogUtil.e("Video player is null. Skipping ad loading.")
            usersListener?.onAdFailed(TradecoreError("Video player is null. Skipping ad loading."))
            return
        }

        val videoContainer = this.videoPlayerContainer
        if (videoContainer == null) {
            LogUtil.e("Video container is null. Skipping ad loading.")
            usersListener?.onAdFailed(TradecoreError("Video container is null. Skipping ad loading."))
            return
        }

        // The previous manager and loader are released first, so a repeated load does not keep an
        // older IMA session and its listeners alive.
        adsManager?.destroy()
        adsManager = null
        imaAdsLoader?.release()
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The adapter is kept in a field so resumeContent can signal content completion through it
        // and destroy can release it.
        val adapter = TradecoreInstreamAdapter(videoPlayerView, manager)
        tradecoreInstreamAdapter = adapter

        // IMA draws ads into the given container and drives playback through the adapter.
        val adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(videoContainer, adapter)
        imaAdsLoader =  imaFactory.createAdsLoader(context, imaSettings, adDisplayContainer)

        imaAdsLoader?.apply {
            addAdErrorListener(createAdLoadingErrorListener())
            addAdsLoadedListener(createAdLoadedListener())
        }

        val request = imaFactory.createAdsRequest()
        request.setAdTagUrl(adTagURL)

        // IMA is told the current content position and its duration, for example 30000 of 90000.
        // A duration of zero or less, or a cleared player, reports not ready.
        request.setContentProgressProvider {
            // The player may be released while IMA still polls for progress
            val player = this@TradecoreInstreamVideo.videoPlayerView
            // A cleared player maps to -1, which the check below treats as not ready.
            val videoDuration = player?.duration?.toLong() ?: -1L

            if (player != null && videoDuration > 0) {
                VideoProgressUpdate(player.currentPosition.toLong(), videoDuration)
            } else {
                VideoProgressUpdate.VIDEO_TIME_NOT_READY
            }
        }

        // The result arrives asynchronously, through the loaded listener or the loading error
        // listener registered above.
        imaAdsLoader?.requestAds(request)
    }

    /**
     * Returns null when no Prebid plugin is registered; otherwise returns whatever the plugin
     * gives for this zone. The caller suspends until the async block finishes.
     */
    private suspend fun loadPrebidKeywords(zoneConfig: ZoneAdConfig) =
        scope.async {
            val plugin = PluginManager.getPlugin(Plugin.Type.PREBID) ?: return@async null

            plugin.getKeywords(zoneConfig)
        }.await()

    /**
     * The counter, transaction id and request event are updated before any check, so loads that
     * fail validation or are ignored as duplicates still count and get logged.
     */
    private fun requestAd() {
        refreshCounter += 1
        transactionId = UUID.randomUUID().toString()
        // Sets up the managers when the SDK hasn't been initialized, so the checks below can report it.
        ManagersDI.init(context.applicationContext)
        ManagersDI.event.sendAdRequestEvent(transactionId, zoneId)

        if (!TradecoreSDK.initialized) {
            LogUtil.e("Please initialize SDK before loading ad!")
            usersListener?.onAdFailed(TradecoreError("Please initialize SDK before loading ad!"))
            return
        }

        if (zoneId.isBlank()) {
            LogUtil.e("Please set zone id before loading ad!")
            usersListener?.onAdFailed(TradecoreError("Please set zone id before loading ad!"))
            return
        }

        val zoneConfig = ManagersDI.config.getZone(zoneId)
        if (zoneConfig == null) {
            LogUtil.e("Zone id is not found!")
            usersListener?.onAdFailed(TradecoreError("Zone id is not found!"))
            return
        }

        // The zone config is marked as instream before keywords are fetched with it.
        zoneConfig.adUnitInfo.type = ZoneAdConfig.AdUnitInfo.Type.INSTREAM_AD_UNIT

        if (loadingJob?.isActive == true) {
            LogUtil.d(TAG, "Ad is already loading. The loading call is ignored.")
        } else {
            loadingJob = scope.launch {
                LogUtil.d(TAG, "Loading ad for zone $zoneId...")
                sendSdkInfoEvent(zoneConfig)

                val keywords = loadPrebidKeywords(zoneConfig)
                sendAdResponseEvent(keywords, zoneConfig)

                // Null keywords become an empty map, so the ad below never carries null keywords.
                lastKeywords = keywords?.toStringMap() ?: emptyMap()
                val ad = TradecoreAd(zoneId, lastKeywords ?: emptyMap(), null)

                // Without setVideoPlayer the listener only gets keywords. With a player,
                // keywordsOnlyScenario set to true gives the same result, and false starts IMA
                // loading.
                if (!videoPlayerIsSet) {
                    LogUtil.d(TAG, "Instream ad unit in keywords-only mode.")
                    usersListener?.onAdLoaded(ad)
                } else {
                    val enabled = zoneConfig.ima.keywordsOnlyScenario
                    LogUtil.d(TAG, "Instream ad unit in video player mode.")

                    if (enabled) {
                        LogUtil.e("This zone id can't automatically apply the IMA ad to the video player. Check the zone id.")
                        usersListener?.onAdLoaded(ad)
                    } else {
                        injectImaAdsIntoPlayerView(ad)
                    }
                }
            }
        }
    }

    /**
     * Notifies IMA when the content completes and calls shouldResumeContent.
     */
    private fun resumeContent() {
        // The completion hook is what tells IMA, through the adapter, that the content video has
        // finished.
        videoPlayerView?.apply {
            setOnCompletionListener {
                tradecoreInstreamAdapter?.notifyImaOnContentCompleted()
            }
        }

        usersListener?.shouldResumeContent()
    }

    /**
     * Targeting joins the keyword map as key:value pairs, for example {a=1, b=2} becomes
     * "a:1,b:2"; an empty or null map gives no targeting and bidReceived false, with the Empty
     * variant's message appended to "No bids".
     */
    private fun sendAdResponseEvent(prebidKeywords: CustomParamsKeywords?, zoneConfig: ZoneAdConfig) {
        val prebidInfo = if (!prebidKeywords?.toStringMap().isNullOrEmpty()) {
            AdResponseEventInfo.PrebidInfo(
                targeting = prebidKeywords?.toStringMap()
                    ?.entries?.joinToString(",") { "${it.key}:${it.value}" },
                info = "Ad loaded",
                bidReceived = true
            )
        } else {
            AdResponseEventInfo.PrebidInfo(
                targeting = null,
                info = if (prebidKeywords is CustomParamsKeywords.Empty)
                    "No bids. ${prebidKeywords.message}" else "No bids",
                bidReceived = false
            )
        }

        val response = AdResponseEventInfo(null, prebidInfo, null)
        ManagersDI.event
            .sendAdResponseEvent(transactionId, null, refreshCounter, zoneConfig, response)
    }

    private fun sendSdkInfoEvent(zone: ZoneAdConfig) {
        // Nothing is sent unless the events config has sdkInfo switched on.
        if (ManagersDI.event.eventsConfig?.sdkInfo != true) return

        val missedPlugins = mutableListOf<SdkInfoData>()

        // An entry is added only when the zone defines Prebid but PluginManager has no initialized
        // Prebid plugin.
        if (zone.prebid != null) {
            if (!PluginManager.hasInitializedPlugin(Plugin.Type.PREBID)) {
                missedPlugins.add(
                    SdkInfoData(
                        "TradecoreInstreamAdUnit",
                        "loadAd()",
                        "SDK failed to find an initialized plugin defined " +
                                "in zone configuration: PrebidPlugin"
                    )
                )
            }
        }

        if (missedPlugins.isEmpty()) return

        ManagersDI.event.sendSdkInfoEvent(
            transactionId, zone, emptyList(), missedPlugins
        )
    }

    /**
     * Releases the adapter, manager and loader, cancels any running load, and drops the listener
     * and views; videoPlayerIsSet stays true, so a later loadAd without a new setVideoPlayer
     * reaches the null player check.
     */
    fun destroy() {
        tradecoreInstreamAdapter?.release()
        tradecoreInstreamAdapter = null
        adsManager?.destroy()
        adsManager = null
        imaAdsLoader?.release()
        imaAdsLoader = null
        loadingJob?.cancel()
        usersListener = null
        videoPlayerView = null
        videoPlayerContainer = null
        LogUtil.d(TAG, "Ad unit destroyed")
    }

    /**
     * Loads InstreamVideo Ad
     */
    fun loadAd() {
        requestAd()
    }

    /**
     * Does nothing until IMA has delivered a manager.
     */
    fun pause() {
        adsManager?.pause()
    }

    fun resume() {
        adsManager?.resume()
    }

    /**
     * Sets the listener notified about ad events.
     */
    fun setAdListener(listener: TradecoreInstreamAdListener) {
        usersListener = listener
    }

    /**
     * Sets video player view and container which is used for displaying ads in ima sdk.
     * The method is optional in case if you don't want to use ima sdk ads.
     */
    fun setVideoPlayer(player: VideoView, container: ViewGroup) {
        // Sets the flag that requestAd reads to choose video player mode.
        videoPlayerIsSet = true
        videoPlayerView = player
        videoPlayerContainer = container
    }

    /**
     * Starts ad playback. It has no effect in keywords-only mode or before the loaded listener has
     * stored a manager.
     */
    fun show() {
        adsManager?.start()
    }

    /**
     * Does nothing until IMA has delivered a manager.
     */
    fun skip() {
        adsManager?.skip()
    }

    companion object {
        /**
         * Log tag used for debug messages and the ad loading error log.
         */
        const val TAG = "TradecoreInstreamAdUnit"
    }
}
