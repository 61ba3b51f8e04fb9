/*
 * Holds the event names used as keys for native-to-JavaScript view events; each value equals the
 * matching dispatcher property name in the wrapper.
 */
package com.teldavex.reactnative.ads.utils

class Events {
  companion object {
    const val EVENT_SIZE_CHANGE = "onSizeChange"
    const val EVENT_AD_LOADED = "onAdLoaded"
    const val EVENT_AD_FAILED_TO_LOAD = "onAdFailedToLoad"
    const val EVENT_AD_OPENED = "onAdOpened"
    const val EVENT_AD_CLOSED = "onAdClosed"
    const val EVENT_APP_EVENT = "onAppEvent"
    /**
     * The wrapper registers no dispatcher for these two click names, so sending them does nothing.
     */
    const val EVENT_AD_CUSTOM_CLICK = "onAdCustomClick"
    const val EVENT_AD_CLICKED = "onAdClicked"
    const val EVENT_AMAZON_AD_SUCCESS = "onAmazonAdSuccess"
    const val EVENT_AMAZON_AD_FAILURE = "onAmazonAdFailure"
    const val EVENT_BANNER_AD_VIEW_CREATED = "onBannerAdViewCreated"
  }
}
