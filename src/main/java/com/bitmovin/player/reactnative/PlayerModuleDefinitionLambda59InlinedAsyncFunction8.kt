package com.bitmovin.player.reactnative

import kotlin.reflect.KType

/**
 * The argument type of mute: the player's native id.
 */
object PlayerModuleDefinitionLambda59InlinedAsyncFunction8 : Function0<KType> {
  override fun invoke(): KType = kotlin.reflect.typeOf<kotlin.String>()
}
