/*
 * Gives the reflected KType of String on every call and holds no state.
 */
package com.bitmovin.player.reactnative

import kotlin.reflect.KType

object PlayerModuleCreateThirdIdType : Function0<KType> {
  override fun invoke(): KType = kotlin.reflect.typeOf<String>()
}
