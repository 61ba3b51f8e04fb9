package com.bitmovin.player.reactnative

import expo.modules.kotlin.Promise

class PlayerModuleIsAdPromiseFunction : Function2<Array<out Any?>, Promise, Unit> {
  override fun invoke(args: Array<out Any?>, promise: Promise) {
    // The player id is read from the first entry of args.
    val playerId = args[0] as String
    val player = PlayerRegistry.getPlayer(playerId)

    // No player for this id means isAd is never read and nothing fails.
    promise.resolve(player?.isAd)
  }
}
