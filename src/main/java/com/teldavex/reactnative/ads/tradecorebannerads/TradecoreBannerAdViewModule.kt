/*
 * Exposes a native banner ad view to React Native through Expo under the name
 * "TradecoreBannerAdView". Each JS prop is copied onto the wrapper's inner bannerAdView. The
 * targeting map is split by key into custom targeting, category exclusions, keywords, content URL,
 * publisher ID and location. Props only store values on that inner view; a load starts only when
 * JS calls loadBanner, so props should be set before that call.
 */
package com.teldavex.reactnative.ads.tradecorebannerads

import com.facebook.react.bridge.ReadableMap
import com.teldavex.reactnative.ads.enums.TargetingEnums
import com.teldavex.reactnative.ads.utils.Targeting
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class TradecoreBannerAdViewModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("TradecoreBannerAdView")

    // Each React view instance gets its own wrapper, and every setter below reaches through its
    // bannerAdView field, so all configuration lives on that inner object.
    View(TradecoreBannerAdViewWrapper::class) {
      // Only event names declared here can reach JS listeners on this view, so the wrapper has to
      // dispatch using exactly these strings.
      Events(
        "onSizeChange",
        "onAdLoaded",
        "onAdFailedToLoad",
        "onAdOpened",
        "onAdClosed",
        "onAppEvent",
        "onAmazonAdSuccess",
        "onAmazonAdFailure",
        "onBannerAdViewCreated"
      )

      Prop("zoneId") {bannerAdView: TradecoreBannerAdViewWrapper, prop: String ->
        bannerAdView.bannerAdView.zoneId = prop
      }
      // This prop and the publisherProvidedId key inside targeting write the same field, so
      // whichever is applied last wins; contentURL behaves the same way.
      Prop("publisherProvidedId") {bannerAdView: TradecoreBannerAdViewWrapper, prop: String ->
        bannerAdView.bannerAdView.publisherProvidedID = prop
      }
      Prop("contentURL") {bannerAdView: TradecoreBannerAdViewWrapper, prop: String ->
        bannerAdView.bannerAdView.contentURL = prop
      }
      Prop("adUnitID") {bannerAdView: TradecoreBannerAdViewWrapper, prop: String ->
        bannerAdView.bannerAdView.adUnitId = prop
      }
      Prop("testDevices") {bannerAdView: TradecoreBannerAdViewWrapper, prop: Array<String> ->
        bannerAdView.bannerAdView.testDevices = prop
      }
      Prop("testMode") {bannerAdView: TradecoreBannerAdViewWrapper, prop: Boolean  ->
        bannerAdView.bannerAdView.testMode = prop
      }
      // Unlike its neighbours, city is passed through a setter method rather than assigned as a
      // property.
      Prop("city") {bannerAdView: TradecoreBannerAdViewWrapper, prop: String ->
        bannerAdView.bannerAdView.setCity(prop)
      }
      Prop("callLetters") {bannerAdView: TradecoreBannerAdViewWrapper, prop: String ->
        bannerAdView.bannerAdView.callLetters = prop
      }
      Prop("segtax") {bannerAdView: TradecoreBannerAdViewWrapper, prop: Int ->
        bannerAdView.bannerAdView.segtax = prop
      }
      Prop("iabValues") {bannerAdView: TradecoreBannerAdViewWrapper, prop: Array<String> ->
        bannerAdView.bannerAdView.iabValues = prop
      }
      Prop("targeting") {bannerAdView: TradecoreBannerAdViewWrapper, prop: ReadableMap  ->
        val hasTargeting: Boolean = prop.keySetIterator().hasNextKey()

        if (hasTargeting) {

          val targetingIterator = prop.keySetIterator()
          // Every key is visited, and the six checks below are independent ifs, so keys that match
          // none of them are silently ignored.
          while (targetingIterator.hasNextKey()) {

            val key = targetingIterator.nextKey()

            // Any recognised key sets hasTargeting; for example, a map holding only keywords
            // ['news'] sets hasTargeting and keywords to ['news'], while customTargeting keeps its
            // earlier value.
            if (key == TargetingEnums.getEnumString(TargetingEnums.TargetingTypes.CUSTOMTARGETING)) {
              bannerAdView.bannerAdView.hasTargeting = true

              val payload = prop.getMap(key)
              // The nested JS map is converted by the Targeting helper before it is stored.
              val targets = Targeting.getCustomTargeting(payload)

              bannerAdView.bannerAdView.customTargeting = targets
            }

            if (key == TargetingEnums.getEnumString(TargetingEnums.TargetingTypes.CATEGORYEXCLUSIONS)) {
              bannerAdView.bannerAdView.hasTargeting = true

              val _payload = prop.getArray(key)
              // The per-element String cast throws if the JS side sends any non-string entry.
              val _categories = _payload!!.toArrayList()

              // Convert the JS array elements to a typed string array
              bannerAdView.bannerAdView.categoryExclusions = _categories.map { it as String }.toTypedArray()
            }

            if (key == TargetingEnums.getEnumString(TargetingEnums.TargetingTypes.KEYWORDS)) {
              bannerAdView.bannerAdView.hasTargeting = true

              val payload = prop.getArray(key)
              val keywords = payload!!.toArrayList()

              bannerAdView.bannerAdView.keywords = keywords.map { it as String }.toTypedArray()
            }

            if (key == TargetingEnums.getEnumString(TargetingEnums.TargetingTypes.CONTENTURL)) {
              bannerAdView.bannerAdView.hasTargeting = true

              val theURL = prop.getString(key)
              bannerAdView.bannerAdView.contentURL = theURL
            }

            if (key == TargetingEnums.getEnumString(TargetingEnums.TargetingTypes.PUBLISHERPROVIDEDID)) {
              bannerAdView.bannerAdView.hasTargeting = true

              val theId = prop.getString(key)
              bannerAdView.bannerAdView.publisherProvidedID = theId
            }

            if (key == TargetingEnums.getEnumString(TargetingEnums.TargetingTypes.LOCATION)) {
              bannerAdView.bannerAdView.hasTargeting = true

              val payload = prop.getMap(key)
              // The location sub-map is converted by the Targeting helper rather than being read
              // field by field here.
              val theLocation = Targeting.getLocation(payload)

              bannerAdView.bannerAdView.location = theLocation
            }

          }

        }
      }
      Prop("correlator") {bannerAdView: TradecoreBannerAdViewWrapper, prop: String ->
        bannerAdView.bannerAdView.correlator = prop
      }

      // This calls the inner view's loadBanner; none of the prop setters above trigger a load
      // themselves.
      AsyncFunction("loadBanner") {view: TradecoreBannerAdViewWrapper -> view.bannerAdView.loadBanner()}
    }
  }
}
