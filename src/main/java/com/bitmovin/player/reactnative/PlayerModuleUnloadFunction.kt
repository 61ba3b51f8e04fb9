/*
 * Calls unload on the player whose id is args[0] and returns its result, or null when no player is
 * found.
 */
package com.bitmovin.player.reactnative

class PlayerModuleUnloadFunction : Function1<Array<out Any?>, Any?> {
  override fun invoke(args: Array<out Any?>): Any? {
    val playerId = args[0] as String

    return PlayerRegistry.getPlayer(playerId)?.unload()
  }
}
