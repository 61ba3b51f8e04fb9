/*
 * Yields the reflected KType for String whenever invoked and keeps no state.
 */
package com.bitmovin.player.reactnative

import kotlin.reflect.KType

object PlayerModuleCreateSecondIdType : Function0<KType> {
  override fun invoke(): KType = kotlin.reflect.typeOf<String>()
}
