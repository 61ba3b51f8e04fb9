/*
 * Supplies the String KType declared for isLive's player id argument.
 */
package com.bitmovin.player.reactnative

import kotlin.reflect.KType

object PlayerModuleIsLivePlayerIdType : Function0<KType> {
  override fun invoke(): KType = kotlin.reflect.typeOf<String>()
}
