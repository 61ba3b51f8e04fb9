package com.bitmovin.player.reactnative

import com.bitmovin.player.api.Player
import java.util.concurrent.ConcurrentHashMap

/**
 * The players JS has created, by the native id JS gave each.
 */
object PlayerRegistry {
  private val players = ConcurrentHashMap<String, Player>()

  fun register(nativeId: String, player: Player) {
    players.put(nativeId, player)?.takeIf { it !== player }?.destroy()
  }

  fun getPlayer(nativeId: String): Player? = players[nativeId]
}
