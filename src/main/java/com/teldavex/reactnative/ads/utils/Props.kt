/*
 * Holds string keys for ad configuration properties, grouped as identifiers and test settings,
 * targeting fields, then city and correlator.
 */
package com.teldavex.reactnative.ads.utils

class Props {
  companion object {
    const val AD_UNIT_ID = "adUnitID"
    const val CALL_LETTERS = "callLetters"
    const val ZONE_ID = "zoneId"
    const val IAB_VALUES = "iabValues"
    const val TEST_DEVICES = "testDevices"
    const val TEST_MODE = "testMode"

    const val TARGETING = "targeting"
    const val CONTENT_URL = "contentURL"
    const val SEGTAX = "segtax"
    const val PUBLISHER_PROVIDED_ID = "publisherProvidedId"

    const val CITY = "city"
    const val CORRELATOR = "correlator"
  }
}
