/*
 * Supplies the String KType declared for getMaxTimeShift's player id argument.
 */
package com.bitmovin.player.reactnative

import kotlin.reflect.KType

object PlayerModuleGetMaxTimeShiftPlayerIdType : Function0<KType> {
  override fun invoke(): KType = kotlin.reflect.typeOf<String>()
}
