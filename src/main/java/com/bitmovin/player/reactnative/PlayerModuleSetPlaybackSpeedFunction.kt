package com.bitmovin.player.reactnative

class PlayerModuleSetPlaybackSpeedFunction : Function1<Array<out Any?>, Unit> {
  override fun invoke(args: Array<out Any?>): Unit {
    val playerId = args[0]
    // Accepts any Number, then narrows to Float; 0.1 loses precision here.
    val speed = ((args[1] as kotlin.Number).toDouble()).toFloat()

    com.bitmovin.player.reactnative.PlayerRegistry.getPlayer(playerId as kotlin.String)?.playbackSpeed = speed
  }
}
