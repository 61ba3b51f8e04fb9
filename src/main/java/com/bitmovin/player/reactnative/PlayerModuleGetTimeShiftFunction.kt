/*
 * Returns the timeShift of the player whose id is args[0], or null when the lookup finds no
 * player.
 */
package com.bitmovin.player.reactnative

class PlayerModuleGetTimeShiftFunction : Function1<Array<out Any?>, Any?> {
  override fun invoke(args: Array<out Any?>): Any? {
    val playerId = args[0] as String

    return PlayerRegistry.getPlayer(playerId)?.timeShift
  }
}
