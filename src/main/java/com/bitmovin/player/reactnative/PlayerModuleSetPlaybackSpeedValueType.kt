/*
 * Returns the reflected KType of Double each time it is invoked.
 */
package com.bitmovin.player.reactnative

import kotlin.reflect.KType

object PlayerModuleSetPlaybackSpeedValueType : Function0<KType> {
  override fun invoke(): KType = kotlin.reflect.typeOf<Double>()
}
