/*
 * Validates the playhead for a source and, when seeking is allowed and requested in timeshift
 * mode, seeks the timeshift service to its start; the result is whether validation passed.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.SeekMode
import com.bitmovin.player.core.playback.Playback
import com.bitmovin.player.core.playback.PlayheadMode

internal class TimeShiftSeekHandler(
    private val timeShiftService: TimeShiftService,
    playerConfig: PlayerConfig,
) {
    /**
     * Fixed at construction: null when main content decodes during ads, otherwise ClosestSync.
     */
    private val seekMode = if (playerConfig.tweaksConfig.enableMainContentDecodingDuringAds) {
        null
    } else {
        SeekMode.ClosestSync
    }

    fun handle(
        source: Source,
        playheadMode: PlayheadMode,
        playback: Playback,
        seekToStart: Boolean,
        allowSeek: Boolean,
    ): Boolean {
        return if (PlayheadValidator.validate(source, playback, playheadMode)) {
            if (allowSeek && seekToStart && playheadMode is PlayheadMode.Timeshift) {
                seekToStart(timeShiftService)
            }
            true
        } else {
            false
        }
    }

    private fun seekToStart(timeShiftService: TimeShiftService) {
        // Seeks with a zero buffer level and no stall, using the seek mode chosen at construction.
        timeShiftService.seekToStart(
            bufferLevel = 0.0,
            stallOnSeek = false,
            seekMode = seekMode,
        )
    }
}
