package com.bitmovin.player.reactnative

import expo.modules.kotlin.Promise

class PlayerModuleIsLivePromiseFunction : Function2<Array<out Any?>, Promise, Unit> {
  override fun invoke(args: Array<out Any?>, promise: Promise) {
    // The player id is read from the first argument.
    val playerId = args[0] as String
    val player = PlayerRegistry.getPlayer(playerId)

    // An id with no registered player resolves with null and raises nothing.
    promise.resolve(player?.isLive)
  }
}
