/*
 * Returns the reflected KType of String each time it is invoked.
 */
package com.bitmovin.player.reactnative

import kotlin.reflect.KType

object PlayerModuleMutePlayerIdType : Function0<KType> {
  override fun invoke(): KType = kotlin.reflect.typeOf<String>()
}
