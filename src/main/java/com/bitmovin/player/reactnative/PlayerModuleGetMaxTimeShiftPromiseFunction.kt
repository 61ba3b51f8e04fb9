package com.bitmovin.player.reactnative

import expo.modules.kotlin.Promise

class PlayerModuleGetMaxTimeShiftPromiseFunction : Function2<Array<out Any?>, Promise, Unit> {
  override fun invoke(args: Array<out Any?>, promise: Promise) {
    // The player id is read from the first entry of args.
    val playerId = args[0] as String
    val player = PlayerRegistry.getPlayer(playerId)

    // Reading maxTimeShift is skipped entirely when the lookup returns no player.
    promise.resolve(player?.maxTimeShift)
  }
}
