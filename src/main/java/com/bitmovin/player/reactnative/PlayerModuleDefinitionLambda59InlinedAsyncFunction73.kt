/*
 * Supplies the reflected KType of Double whenever invoked and stores nothing.
 */
package com.bitmovin.player.reactnative

import kotlin.reflect.KType

object PlayerModuleDefinitionLambda59InlinedAsyncFunction73 : Function0<KType> {
  override fun invoke(): KType = kotlin.reflect.typeOf<Double>()
}
