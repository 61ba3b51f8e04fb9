package com.teldavex.reactnative.ads.utils

import android.location.Location
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.teldavex.reactnative.ads.customClasses.CustomTargeting

/**
 * Converts the maps of the JS `targeting` prop.
 */
object Targeting {
  /**
   * {key: "value" | ["value", ...]}: one entry per key with a string or an array; other values are skipped.
   */
  @JvmStatic
  fun getCustomTargeting(customTargeting: ReadableMap?): Array<CustomTargeting> {
    val map = customTargeting ?: return emptyArray()
    val targets = mutableListOf<CustomTargeting>()
    val keys = map.keySetIterator()
    while (keys.hasNextKey()) {
      val key = keys.nextKey()
      when (map.getType(key)) {
        ReadableType.String -> targets += CustomTargeting(key, map.getString(key)!!)
        ReadableType.Array -> targets += CustomTargeting(key, map.getArray(key)!!.toArrayList().map { it as? String })
        else -> {}
      }
    }
    return targets.toTypedArray()
  }

  /**
   * {latitude, longitude, accuracy}: a location when all three are numbers, else null.
   */
  @JvmStatic
  fun getLocation(location: ReadableMap?): Location? {
    val map = location ?: return null
    val fields = listOf("latitude", "longitude", "accuracy")
    if (fields.any { !map.hasKey(it) || map.getType(it) != ReadableType.Number }) return null
    return Location("").apply {
      latitude = map.getDouble("latitude")
      longitude = map.getDouble("longitude")
      accuracy = map.getDouble("accuracy").toFloat()
    }
  }
}
