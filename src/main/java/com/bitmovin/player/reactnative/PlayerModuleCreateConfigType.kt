/*
 * Returns the reflected KType of ReadableMap each time it is invoked and keeps no state.
 */
package com.bitmovin.player.reactnative

import kotlin.reflect.KType

object PlayerModuleCreateConfigType : Function0<KType> {
  override fun invoke(): KType = kotlin.reflect.typeOf<com.facebook.react.bridge.ReadableMap>()
}
