package com.bitmovin.player.reactnative

import expo.modules.kotlin.Promise

class PlayerModuleGetTimeShiftPromiseFunction : Function2<Array<out Any?>, Promise, Unit> {
  override fun invoke(args: Array<out Any?>, promise: Promise) {
    // The player id is read from the first argument in args.
    val playerId = args[0] as String
    val player = PlayerRegistry.getPlayer(playerId)

    // Nothing is read when the id has no registered player; no error results.
    promise.resolve(player?.timeShift)
  }
}
