package com.teldavex.reactnative.ads.customClasses

/**
 * One custom targeting entry from JS: a key with a single value or a list of values.
 */
class CustomTargeting private constructor(
  val key: String,
  val value: String?,
  val values: List<String?>?
) {
  constructor(key: String, value: String) : this(key, value, null)

  constructor(key: String, values: List<String?>) : this(key, null, values)
}
