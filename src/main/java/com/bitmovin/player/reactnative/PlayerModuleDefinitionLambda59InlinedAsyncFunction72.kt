/*
 * Supplies the reflected KType of String whenever invoked and stores nothing.
 */
package com.bitmovin.player.reactnative

import kotlin.reflect.KType

object PlayerModuleDefinitionLambda59InlinedAsyncFunction72 : Function0<KType> {
  override fun invoke(): KType = kotlin.reflect.typeOf<String>()
}
