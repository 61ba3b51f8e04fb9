package com.bitmovin.player.reactnative

import expo.modules.kotlin.Promise

class PlayerModuleUnloadPromiseFunction : Function2<Array<out Any?>, Promise, Unit> {
  override fun invoke(args: Array<out Any?>, promise: Promise) {
    // The player id is read from the first element of args.
    val playerId = args[0] as String
    val player = PlayerRegistry.getPlayer(playerId)

    // Without a registered player for this id, unload is skipped without error.
    player?.unload()
    promise.resolve(null)
  }
}
