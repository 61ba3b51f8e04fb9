package com.bitmovin.player.reactnative

import expo.modules.kotlin.Promise

class PlayerModuleMutePromiseFunction : Function2<Array<out Any?>, Promise, Unit> {
  override fun invoke(args: Array<out Any?>, promise: Promise) {
    // The player id is read from the first element of args.
    val playerId = args[0] as String
    val player = PlayerRegistry.getPlayer(playerId)

    // mute runs only when the registry returns a player for this id.
    player?.mute()
    promise.resolve(null)
  }
}
