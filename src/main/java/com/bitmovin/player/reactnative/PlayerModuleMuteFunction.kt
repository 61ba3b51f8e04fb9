package com.bitmovin.player.reactnative

class PlayerModuleMuteFunction : Function1<Array<out Any?>, Any?> {
  override fun invoke(args: Array<out Any?>): Any? {
    val playerId = args[0] as String
    // Null for an id with no player.
    return PlayerRegistry.getPlayer(playerId)?.mute()
  }
}
