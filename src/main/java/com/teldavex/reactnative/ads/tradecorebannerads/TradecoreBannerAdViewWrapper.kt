/*
 * Hosts a TradecoreBannerAdView inside an Expo view and routes the ad view's native events to
 * JavaScript. Each event name is mapped to an Expo event dispatcher, that map is wrapped in an
 * EventEmitter, and the emitter is handed to the child ad view so it can raise events by name.
 * Construction needs appContext.reactContext to be a ReactApplicationContext.
 */
package com.teldavex.reactnative.ads.tradecorebannerads

import android.content.Context
import com.facebook.react.bridge.ReactApplicationContext
import com.teldavex.reactnative.ads.utils.EventEmitter
import com.teldavex.reactnative.ads.utils.Events
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.viewevent.EventDispatcher
import expo.modules.kotlin.views.ExpoView

class TradecoreBannerAdViewWrapper(context: Context, appContext: AppContext) : ExpoView(context, appContext) {
  // Events
  private val onSizeChange by EventDispatcher()
  private val onAdLoaded by EventDispatcher()
  private val onAdFailedToLoad by EventDispatcher()
  private val onAdOpened by EventDispatcher()
  private val onAdClosed by EventDispatcher()
  private val onAppEvent by EventDispatcher()
  private val onAmazonAdSuccess by EventDispatcher()
  private val onAmazonAdFailure by EventDispatcher()
  private val onBannerAdViewCreated by EventDispatcher()

  // Event emitter
  @Suppress("ktlint")
  private val dispatchers = mapOf(
    Events.EVENT_SIZE_CHANGE to onSizeChange,
    Events.EVENT_AD_LOADED to onAdLoaded,
    Events.EVENT_AD_FAILED_TO_LOAD to onAdFailedToLoad,
    Events.EVENT_AD_OPENED to onAdOpened,
    Events.EVENT_AD_CLOSED to onAdClosed,
    Events.EVENT_APP_EVENT to onAppEvent,
    Events.EVENT_AMAZON_AD_SUCCESS to onAmazonAdSuccess,
    Events.EVENT_AMAZON_AD_FAILURE to onAmazonAdFailure,
    Events.EVENT_BANNER_AD_VIEW_CREATED to onBannerAdViewCreated,
  )

  /**
   * Property initializers run in declaration order, so dispatchers must stay above this line or
   * the emitter would receive null.
   */
  private val eventEmitter: EventEmitter = EventEmitter(dispatchers)

  // Ad view
  val bannerAdView: TradecoreBannerAdView

  /**
   * The creation event is posted so it fires on a later message-loop pass, after construction and
   * addView finish.
   */
  init {
    // The cast throws if reactContext is null or of another type.
    val reactContext = appContext.reactContext as ReactApplicationContext
    bannerAdView = TradecoreBannerAdView(context, reactContext, eventEmitter)
    addView(bannerAdView)

    // Emit an event once this view has been created.
    post { eventEmitter.sendEvent(Events.EVENT_BANNER_AD_VIEW_CREATED, emptyMap()) }
  }

}
