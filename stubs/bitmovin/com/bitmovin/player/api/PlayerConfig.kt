// Stand-in for the player SDK (com.bitmovin.player.api, not served): how a player is set up.
package com.bitmovin.player.api

data class PlayerConfig(val playbackConfig: PlaybackConfig = PlaybackConfig())

data class PlaybackConfig(val isMuted: Boolean = false)
