/*
 * Returns the reflected KType for String each time it is invoked, with no state.
 */
package com.bitmovin.player.reactnative

import kotlin.reflect.KType

object PlayerModuleDefinitionLambda59InlinedAsyncFunction46 : Function0<KType> {
  override fun invoke(): KType = kotlin.reflect.typeOf<String>()
}
