/*
 * Sets the playbackSpeed of the player whose id is args[0] to the number in args[1], and does
 * nothing when no player is found.
 */
package com.bitmovin.player.reactnative

class PlayerModuleSetPlaybackSpeedFunction : Function1<Array<out Any?>, Unit> {
  override fun invoke(args: Array<out Any?>): Unit {
    val playerId = args[0]
    // Any Number is converted through Double to Float, so an Int 2 becomes 2.0f.
    val speed = ((args[1] as Number).toDouble()).toFloat()

    PlayerRegistry.getPlayer(playerId as String)?.playbackSpeed = speed
  }
}
