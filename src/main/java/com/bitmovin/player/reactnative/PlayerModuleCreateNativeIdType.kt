/*
 * Returns the reflected KType of String on each invocation and holds no state.
 */
package com.bitmovin.player.reactnative

import kotlin.reflect.KType

object PlayerModuleCreateNativeIdType : Function0<KType> {
  override fun invoke(): KType = kotlin.reflect.typeOf<String>()
}
