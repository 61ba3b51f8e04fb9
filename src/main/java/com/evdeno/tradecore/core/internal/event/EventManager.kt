/*
 * Sends analytics events to the server and decides which ones may go out. setEventConfig must run
 * first: until then eventsConfig is null, so every gated send is dropped with a debug log. Only
 * sendIsNotInitializedEvent bypasses the config. Each allowed send starts a coroutine in
 * GlobalScope, builds a sender object with this manager and the event arguments, and invokes it.
 * The caller returns at once, and the coroutine is not tied to any lifecycle, so it can outlive
 * the screen or component that asked for it.
 */
package com.evdeno.tradecore.core.internal.event

import android.content.Context
import com.evdeno.tradecore.core.events.AdRequestEventSender
import com.evdeno.tradecore.core.events.AdResponseEventSender
import com.evdeno.tradecore.core.events.AppClosedEventSender
import com.evdeno.tradecore.core.events.AppOpenEventSender
import com.evdeno.tradecore.core.events.PrebidHttpClient
import com.evdeno.tradecore.core.events.SdkInfoEventSender
import com.evdeno.tradecore.core.events.SdkNotInitEventSender
import com.evdeno.tradecore.core.internal.AdResponseEventInfo
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.config.ZoneAdConfig
import com.evdeno.tradecore.core.internal.network.data.ResponseConfigDto
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal class EventManager(
    private val networkManager: PrebidHttpClient,
    context: Context
) {
    companion object {
        private const val TAG = "EventManager"
    }

    /**
     * There is one builder per manager, so every event sent through this manager shares that
     * builder's session ID.
     */
    internal val bodyBuilder: EventBodyBuilder = EventBodyBuilder(context)
    /**
     * This stays null until setEventConfig runs, and only this class can replace it.
     */
    var eventsConfig: EventConfig? = null
        private set

    /**
     * Posts the body as application/json to the relative events path. A null response is only
     * logged; nothing is retried and the caller is not told.
     */
    internal suspend fun sendEvent(json: String) {
        val body = json.toRequestBody("application/json".toMediaType())
        val response = networkManager.fetchPost("sdk/v1/events", body)
        if (response == null) {
            LogUtil.d(TAG, "Failed to send event.")
        }
    }

    fun sendAdRequestEvent(transactionId: String, zoneId: String?) {
        if (eventsConfig?.adRequest == true) {
            // This is fire-and-forget on GlobalScope's default dispatcher. The trailing () calls
            // the sender's invoke operator inside the coroutine.
            GlobalScope.launch { AdRequestEventSender(
                this@EventManager,
                transactionId,
                zoneId)() }
        } else {
            LogUtil.d(TAG, "Ad request event is ignored.")
        }
    }

    fun sendAdResponseEvent(
        transactionId: String,
        customAdUnitId: String?,
        refreshCount: Int,
        zone: ZoneAdConfig,
        responseInfo: AdResponseEventInfo
    ) {
        if (eventsConfig != null && eventsConfig?.adResponse == true) {
            GlobalScope.launch { AdResponseEventSender(
                this@EventManager,
                transactionId,
                customAdUnitId,
                refreshCount,
                zone,
                responseInfo
            )() }
        } else {
            LogUtil.d(TAG, "Ad response event is ignored.")
        }
    }

    fun sendAppClosedEvent() {
        if (eventsConfig?.appClosed == true) {
            GlobalScope.launch { AppClosedEventSender(
                this@EventManager)() }
        } else {
            LogUtil.d(TAG, "App closed event is ignored.")
        }
    }

    fun sendAppOpenEvent() {
        if (eventsConfig?.appOpen == true) {
            GlobalScope.launch { AppOpenEventSender(
                this@EventManager)() }
        } else {
            LogUtil.d(TAG, "App open event is ignored.")
        }
    }

    // Sent regardless of the events config.
    fun sendIsNotInitializedEvent(transactionId: String,
                                  zoneId: String?,
                                  errors: List<SdkInfoData>) {
        GlobalScope.launch { SdkNotInitEventSender(
            this@EventManager,
            transactionId,
            zoneId,
            errors)() }
    }

    fun sendSdkInfoEvent(transactionId: String,
                         zone: ZoneAdConfig?,
                         warnings: List<SdkInfoData>,
                         errors: List<SdkInfoData>) {
        if (eventsConfig != null && eventsConfig?.sdkInfo == true) {
            GlobalScope.launch { SdkInfoEventSender(
                this@EventManager,
                transactionId,
                zone,
                warnings,
                errors)() }
        } else {
            LogUtil.d(TAG, "Sdk info event is ignored.")
        }
    }

    /**
     * Each call replaces the whole config. A response with no events block still produces a
     * non-null config with every event turned off. Any value other than 1, such as 2, also turns
     * that event off.
     */
    fun setEventConfig(networkConfig: ResponseConfigDto) {
        val eventsConfig = networkConfig.events

        // Each event type is enabled only when the server sends 1.
        val appOpen = (eventsConfig?.appOpen ?: 0) == 1
        val appClosed = (eventsConfig?.appClosed ?: 0) == 1
        val adRequest = (eventsConfig?.adRequest ?: 0) == 1
        val adResponse = (eventsConfig?.adResponse ?: 0) == 1
        val sdkInfo = (eventsConfig?.sdkInfo ?: 0) == 1

        this.eventsConfig = EventConfig(
            appOpen,
            appClosed,
            adRequest,
            adResponse,
            sdkInfo)
    }
}
