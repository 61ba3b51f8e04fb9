/*
 * Returns the reflected KType for android.view.ViewGroup each time it is invoked, with no state.
 */
package com.bitmovin.player.reactnative

import kotlin.reflect.KType

object PlayerModuleDefinitionLambda59InlinedAsyncFunction47 : Function0<KType> {
  override fun invoke(): KType = kotlin.reflect.typeOf<android.view.ViewGroup>()
}
