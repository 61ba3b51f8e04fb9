/*
 * Maps each targeting type to the exact key string of the JS targeting prop, for example
 * CONTENTURL to "contentURL". Because the when covers every constant, adding a constant requires
 * adding its string here.
 */
package com.teldavex.reactnative.ads.enums

/**
 * The keys of the JS `targeting` prop.
 */
class TargetingEnums {
  enum class TargetingTypes {
    CUSTOMTARGETING,
    CATEGORYEXCLUSIONS,
    KEYWORDS,
    CONTENTURL,
    PUBLISHERPROVIDEDID,
    LOCATION
  }

  companion object {
    @JvmStatic
    fun getEnumString(type: TargetingTypes): String = when (type) {
      TargetingTypes.CUSTOMTARGETING -> "customTargeting"
      TargetingTypes.CATEGORYEXCLUSIONS -> "categoryExclusions"
      TargetingTypes.KEYWORDS -> "keywords"
      TargetingTypes.CONTENTURL -> "contentURL"
      TargetingTypes.PUBLISHERPROVIDEDID -> "publisherProvidedID"
      TargetingTypes.LOCATION -> "location"
    }
  }
}
