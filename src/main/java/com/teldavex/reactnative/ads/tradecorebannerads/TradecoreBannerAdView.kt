/*
 * React Native view that hosts one ad-SDK banner. Setters store request options in fields, and
 * loadBanner turns them into zone and stack parameters and starts a request on a fresh
 * TradecoreAdView. The listener callbacks record the ad size and emit load, failure, open, close
 * and size events. Layout is done by hand: requestLayout and onAdLoaded post updateAdLayout, which
 * measures the ad view to the loaded size in pixels and places it at the cached TOP/LEFT. The view
 * also passes host resume, pause and destroy to the ad view.
 */
package com.teldavex.reactnative.ads.tradecorebannerads

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.views.view.ReactViewGroup
import com.teldavex.reactnative.ads.customClasses.CustomTargeting
import com.teldavex.reactnative.ads.utils.EventEmitter
import com.evdeno.tradecore.core.TradecoreAd
import com.evdeno.tradecore.core.TradecoreAdView
import com.evdeno.tradecore.core.TradecoreError
import com.evdeno.tradecore.core.TradecoreSDK
import com.evdeno.tradecore.core.listeners.TradecoreAdViewListener
import com.evdeno.tradecore.core.parameters.TradecoreGamStackParameters
import com.evdeno.tradecore.core.parameters.TradecoreGamZoneParameters
import com.evdeno.tradecore.core.parameters.TradecorePrebidStackParameters
import org.json.JSONObject
import kotlin.math.abs

class TradecoreBannerAdView(context: Context, applicationContext: ReactApplicationContext?, eventEmitter: EventEmitter) :
  ReactViewGroup(context), LifecycleEventListener {
  private val TAG = "TradecoreBannerAdView"
  internal var adUnitId: String? = null
  private var fulfilledAd: TradecoreAd? = null
  internal var customTargeting: Array<CustomTargeting>? = null
  internal var testDevices: Array<String>? = null
  internal var categoryExclusions: Array<String>? = null
  internal var keywords: Array<String>? = null
  internal var contentURL: String? = null
  internal var publisherProvidedID: String? = null
  internal var location: Location? = null
  internal var correlator: String? = null
  internal var iabValues: Array<String>? = null
  /**
   * Both default to empty text; setCity stores the city lowercased, e.g. "Lake View" becomes "lake
   * view", before it goes into the prebid keywords.
   */
  internal var callLetters: String? = ""
  internal var city = ""
  internal var segtax: Int? = null
  internal var testMode = false
  internal var zoneId: String? = null
  /**
   * Ad size from the last onAdLoaded, in dp as reported and in pixels via convertDpToPixel; all
   * stay 0 until an ad loads, so an earlier updateAdLayout measures the ad view as 0 by 0.
   */
  private var adHeightInDp = 0
  private var adWidthInDp = 0
  private var adHeightInPixels = 0
  private var adWidthInPixels = 0
  internal var hasTargeting = false
  private var adView: TradecoreAdView? = null
  private var eventEmitter: EventEmitter


  private var currentActivityContext: Activity? = null

  private var BOTTOM = 0
  /**
   * TOP and LEFT are copied from the ad view's position in mapAdInfo and serve as the origin in
   * updateAdLayout; both start at 0.
   */
  private var TOP = 0
  private var LEFT = 0
  private var RIGHT = 0

  // click handling
  private var downX = 0f
  private var downY = 0f
  /**
   * Device-specific distance in pixels a finger may travel before a touch counts as a drag.
   */
  private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop



  override fun onHostResume() {
    if (adView != null) adView!!.resume()
  }

  override fun onHostPause() {
    if (adView != null) adView!!.pause()
  }

  /**
   * Clears the activity reference and destroys the ad view, both only when an ad view exists.
   */
  override fun onHostDestroy() {
    if (adView != null) {
      currentActivityContext = null
      adView!!.destroy()
    }
  }

  override fun requestLayout() {
    super.requestLayout()
    // Posted so updateAdLayout runs after the current layout request, re-measuring and placing the
    // ad view each time the container asks for layout.
    post { updateAdLayout() }
  }

  /**
   * Always returns false, so touches keep going to the ad view; it only controls whether the
   * parent may intercept.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        downX = ev.x
        downY = ev.y
      }
      MotionEvent.ACTION_MOVE -> {
        val moveX = ev.x - downX
        val dx = abs(moveX)
        val moveY = ev.y - downY
        val dy = abs(moveY)
        // With a touchSlop of 8 px, a 5 px drift stops the parent from intercepting, so the ad
        // keeps the tap. A 12 px move lets the parent take the gesture, e.g. a scroll view.
        if (dx > touchSlop || dy > touchSlop) {
          parent?.requestDisallowInterceptTouchEvent(false)
          return false
        } else {
          parent?.requestDisallowInterceptTouchEvent(true)
        }
      }
      MotionEvent.ACTION_UP -> {
        // Calls performClick on this container each time an up event passes through interception.
        performClick()
      }
    }
    return false
  }

  fun loadBanner() {
    // Set on the SDK object from this view's testMode before each request.
    TradecoreSDK.debugMode = testMode
    Log.i(TAG, "Loading banner ad")
    // Any previous ad view is destroyed first, so each call starts a fresh request on a new view.
    adView?.destroy()
    adView = TradecoreAdView(context)
    val inner: TradecoreAdViewListener = object : TradecoreAdViewListener {
      override fun onAdLoaded(ad: TradecoreAd) {
        Log.i(TAG, "Ad loaded successfully")
        fulfilledAd = ad
        // A missing ad size counts as 0 by 0 dp.
        adWidthInDp = ad.adSize?.width ?: 0
        adHeightInDp = ad.adSize?.height ?: 0
        adWidthInPixels = convertDpToPixel(adWidthInDp, context)
        adHeightInPixels = convertDpToPixel(adHeightInDp, context)
        // The layout is posted while mapAdInfo below runs at once, so the event's left and top
        // come from the ad view's position before this layout pass.
        post { updateAdLayout() }
        // onSizeChange carries dp values, while onAdLoaded's measurements are in pixels.
        sendOnSizeChangeEvent(adWidthInDp, adHeightInDp)
        val adData = mapAdInfo()
        eventEmitter.sendEvent("onAdLoaded", adData)
      }

      override fun onAdFailed(error: TradecoreError) {
        Log.i(TAG, "Ad error: " + error.message)
        // Emitted as {"error": {"message": ...}}.
        val error = mapOf(
          "error" to mapOf(
            "message" to error.message
          )
        )
        eventEmitter.sendEvent("onAdFailedToLoad", error)
      }

      override fun onAdOpened(ad: TradecoreAd) {
        eventEmitter.sendEvent("onAdOpened", emptyMap<String, Any>())
      }

      override fun onAdClosed(ad: TradecoreAd) {
        eventEmitter.sendEvent("onAdClosed", emptyMap<String, Any>())
      }
    }

    // Parameters, zone id and listener are set before loadAd so the request and its callbacks use
    // them; the let block then makes the new view this container's only child.
    adView?.apply {
      setRequestParameters(this)
      setZoneId(this@TradecoreBannerAdView.zoneId)
      setAdListener(inner)
      loadAd()
      this.layoutParams = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT
      )
    }?.let {
      this.adView = it
      this.removeAllViews()
      this.addView(it)
    }
  }


  private fun setRequestParameters(
    tc: TradecoreAdView
  ) {
    //* Ad requests *//
    // Create a TradecoreGamZoneParameters list:
    var customTargeting =
      customTargeting?.mapNotNull {
        val singular = it.value
        val multi = it.values
        when {
          singular != null -> TradecoreGamZoneParameters.CustomTargeting.of(it.key, singular)
          multi != null -> TradecoreGamZoneParameters.CustomTargeting.of(it.key, multi.filterNotNull())
          else -> null
        }
      }

    val zoneParameters = TradecoreGamZoneParameters(
      customTargeting = customTargeting,
      categoryExclusions = categoryExclusions?.toList(),
      keywords = keywords?.toList(),
      contentUrl = contentURL,
      publisherProvidedId = publisherProvidedID,
      adMobExtras = Bundle().apply {
        // The correlator is added only when set; otherwise the extras bundle stays empty.
        correlator?.let { putString("correlator", it) }
      },
      adUnitId = adUnitId
    )
    tc.setZoneParameters(listOf(zoneParameters))

    // Create a TradecorePrebidStackParameters list and pass directly into setRequestParameters func
    val jsonObject = constructPrebidParams(callLetters?:"", city?:"")
    // Test devices and the prebid JSON are assigned on TradecoreSDK itself rather than on tc.
    TradecoreSDK.requestParameters = (
      listOf(
        TradecoreGamStackParameters(testDevices?.toList()),
        jsonObject
      )
    )

  }

  /**
   * With city "c", keywords start "c, c news, c weather", and empty call letters give the name "
   * News"; the category lists and cattax 1 are fixed.
   */
  private fun constructPrebidParams(_callLetters: String, _city: String ): TradecorePrebidStackParameters {
    val keywordsString =
      "$_city, $_city news, $_city weather, $_city sports, $_city breaking news, news, weather, sports, breaking news"
    val iab = valuesToJson(iabValues)

    val objects: MutableMap<String, Any> = mutableMapOf(
      "name" to "$_callLetters News",
      "cat" to listOf("IAB12", "IAB12-2", "IAB12-3"),
      "cattax" to 1,
      "keywords" to keywordsString,
      "publisher" to mapOf(
        "cat" to listOf("IAB12", "IAB12-2", "IAB12-3"),
        "cattax" to 1
      )
    )

    // Serialized before any content is added, so this is the version without segments.
    var tc =  JSONObject(objects).toString()

    // Only when IAB segments exist is a content block with the segments and segtax added and the
    // map serialized again.
    if (iab != null && iab.isNotEmpty() ) {
      objects["content"] = mapOf(
        "data" to listOf(
          mapOf(
            "name" to "segments.example",
            "segment" to iab,
            "ext" to mapOf(
              "segtax" to segtax
            )
          )
        )
      )
      val prebidJSON = JSONObject(objects).toString()
      return TradecorePrebidStackParameters(prebidJSON)
    } else {
      return TradecorePrebidStackParameters(tc)
    }
  }

  /**
   * Null or empty input gives null; otherwise each value becomes {"id": value}, e.g. ["a","b"]
   * gives [{id:"a"},{id:"b"}].
   */
  fun valuesToJson(values: Array<String>?): Array<Map<String, String>>? {
    return values?.takeIf { it.isNotEmpty() }?.map { mapOf("id" to it) }?.toTypedArray()
  }

  private fun mapAdInfo(): Map<String, Any> {
    // Returns an empty map when no ad view exists; otherwise it stores the ad view's top and left
    // in TOP and LEFT for updateAdLayout.
    val _this = adView ?: return emptyMap()
    TOP = _this.top
    LEFT = _this.left
    // Measurements hold pixel sizes plus this container's measured size and the ad's position;
    // gadSize repeats the ad size in dp, e.g. "320x50".
    val measureMap = mapOf<String, Any>(
      "adWidth" to adWidthInPixels,
      "adHeight" to adHeightInPixels,
      "width" to measuredWidth,
      "height" to measuredHeight,
      "left" to _this.left,
      "top" to _this.top
    )
    val gadSizeMap = mapOf<String, Any>(
      "adSize" to "${adWidthInDp}x${adHeightInDp}",
      "width" to adWidthInDp.toDouble(),
      "height" to adHeightInDp.toDouble()
    )
    return mapOf<String, Any>(
      "measurements" to measureMap,
      "type" to "banner",
      "gadSize" to gadSizeMap
    )
  }

  private fun convertDpToPixel(
    dp: Int,
    context: Context
  ): Int {
    val metrics = context.resources.displayMetrics
    // Truncates toward zero: 50 dp at density 2.625 is 131.25, giving 131 px.
    return (dp * metrics.density).toInt()
  }

  fun setZoneId(zoneId: String) {
    this.zoneId = zoneId
  }

  fun setTestDevices(testDevicesString: Array<String>) {
    testDevices = testDevicesString
  }

  fun setTestMode(testMode: Boolean) {
    this.testMode = testMode
  }

  fun setAdUnitId(adUnitId: String) {
    this.adUnitId = adUnitId
  }

  fun setHasTargeting(hasTargeting: Boolean) {
    this.hasTargeting = hasTargeting
  }

  fun setCustomTargeting(customTargeting: Array<CustomTargeting>) {
    this.customTargeting = customTargeting
  }

  fun setCategoryExclusions(exclusions: Array<String>) {
    categoryExclusions = exclusions
  }

  fun setKeywords(kw: Array<String>) {
    keywords = kw
  }

  fun setContentURL(url: String?) {
    contentURL = url
  }

  fun setPublisherProvidedID(id: String?) {
    publisherProvidedID = id
  }

  fun setLocation(location: Location?) {
    this.location = location
  }

  fun setCorrelator(correlator: String) {
    this.correlator = correlator
  }

  fun setCallLetters(callLetters: String) {
    this.callLetters = callLetters
  }

  fun setCity(city: String) {
    this.city = city.lowercase()
  }

  fun setIabValues(iabValues: Array<String>) {
    this.iabValues = iabValues
  }

  fun setSegtax(segtax: Int) {
    this.segtax = segtax
  }

    private fun sendOnSizeChangeEvent(width: Int, height: Int) {
        eventEmitter.sendEvent("onSizeChange", mapOf(
            "type" to "banner",
            "width" to width.toDouble(),
            "height" to height.toDouble()
        ))
    }

  private fun updateAdLayout() {
    // Does nothing until loadBanner has created an ad view.
    val adView = adView ?: return
    // Measured to exactly the loaded ad's pixel size; before any load both specs are 0.
    adView.measure(
      MeasureSpec.makeMeasureSpec(adWidthInPixels, MeasureSpec.EXACTLY),
      MeasureSpec.makeMeasureSpec(adHeightInPixels, MeasureSpec.EXACTLY)
    )
    // the banner's own measured size is used for the ad's bounds
    adView.layout(LEFT, TOP, LEFT + measuredWidth, TOP + measuredHeight)
  }

  init {
    // With a null React context there is no activity and no registration, so host resume, pause
    // and destroy never reach the ad view.
    this.currentActivityContext = applicationContext?.currentActivity
    this.eventEmitter = eventEmitter
    applicationContext?.addLifecycleEventListener(this)
  }

}
