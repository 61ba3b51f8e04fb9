// Stand-in for the player SDK (com.bitmovin.player.api, not served; it needs the closed SDK and a video pipeline).
// A player keeps mute and playback speed in memory. Nothing plays and no source is loaded here, so it reports fixed
// values: not live, no time shift and no window (0), no ad; unload has nothing to unload.
package com.bitmovin.player.api

import android.content.Context

interface Player {
  val isMuted: Boolean
  val isLive: Boolean
  val isAd: Boolean
  /** Offset from the live edge in seconds (0 or negative). */
  val timeShift: Double
  /** The farthest the position may lie behind the live edge (0 or negative; 0 off a live source). */
  val maxTimeShift: Double
  var playbackSpeed: Float

  fun mute()
  fun unload()
  fun destroy()

  companion object {
    @JvmStatic
    fun create(context: Context, playerConfig: PlayerConfig = PlayerConfig()): Player = InMemoryPlayer(playerConfig)
  }
}

private class InMemoryPlayer(config: PlayerConfig) : Player {
  override var isMuted = config.playbackConfig.isMuted
    private set
  override val isLive = false
  override val isAd = false
  override val timeShift = 0.0
  override val maxTimeShift = 0.0
  override var playbackSpeed = 1f

  override fun mute() {
    isMuted = true
  }

  /** Nothing loads a source here (the module's load functions are not in the tree), so there is none to unload. */
  override fun unload() {}

  /** Holds nothing but its own fields, so there is nothing to release. */
  override fun destroy() {}
}
