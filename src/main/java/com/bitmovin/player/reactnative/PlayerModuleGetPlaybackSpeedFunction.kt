/*
 * Returns the playbackSpeed of the player with id args[0], widened to Double, or null when the
 * lookup finds none.
 */
package com.bitmovin.player.reactnative

class PlayerModuleGetPlaybackSpeedFunction : Function1<Array<out Any?>, Any?> {
  override fun invoke(args: Array<out Any?>): Any? {
    val playerId = args[0] as String

    return PlayerRegistry.getPlayer(playerId)?.playbackSpeed?.toDouble()
  }
}
