package com.bitmovin.player.media.session.playback

import android.net.Uri
import com.bitmovin.media3.common.C
import com.bitmovin.media3.common.MediaMetadata
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.source.Source
import kotlin.math.abs

// Helper functions for a [MediaSessionPlayer].

/**
 * Retrieve the current playback position in milliseconds from the given player.
 *
 * @receiver The player.
 * @return The playback position in milliseconds.
 */
internal fun Player.getPlaybackPositionUs() = getCurrentPositionUs(this)

internal fun Player.getAbsMaxTimeShift() = getMaxTimeShiftMagnitude()

internal fun Player.getWindowStartTime() = getWindowStartOffset()

/**
 * The position is shifted into absolute time. For example, currentTime 10 with offset 1000 gives
 * 1010.
 */
private fun Player.getAbsoluteTime() = currentTime + playbackTimeOffsetToAbsoluteTime

private fun Player.getAbsTimeShift() = abs(timeShift)

/**
 * Adding the shift distance gives the live edge. With absolute 1010 and timeShift -30, the edge is
 * 1040.
 */
private fun Player.getLiveEdgeTime() = getAbsoluteTime() + getAbsTimeShift()

/**
 * abs() makes the result independent of the sign used by maxTimeShift.
 */
private fun Player.getMaxTimeShiftMagnitude() = abs(maxTimeShift)

/**
 * With edge 1040 and a 120 s window, the window starts at 920.
 */
private fun Player.getWindowStartOffset() = getLiveEdgeTime() - getMaxTimeShiftMagnitude()

internal fun Source.getMediaMetadata() = metadata()

/**
 * A source is live only when its duration is positive infinity.
 */
internal fun Source.getIsLive() = getSourceIsLive(this)

/**
 * Extension for converting [Double] times in seconds to microseconds.
 * For example, 1.0 seconds == 1000000 microseconds.
 *
 * @receiver The time in seconds.
 * @return The time in microseconds.
 */
internal fun Double.toMicros() = toMicrosOrUnset()

/**
 * The media type is always video. A missing poster leaves the artwork URI null.
 */
private fun Source.metadata() = MediaMetadata.Builder()
    .setTitle(config.title)
    .setDescription(config.description)
    .setMediaType(MediaMetadata.MEDIA_TYPE_VIDEO)
    .setArtworkUri(config.posterSource?.let { Uri.parse(it) })
    .build()

/**
 * Retrieve the current playback position in milliseconds from the given player.
 *
 * @param player The player to get the playback position from.
 * @return The playback position in milliseconds.
 */
private fun getCurrentPositionUs(player: Player): Long {
    if (player.isLive) {
        // A live position is measured from the window start. With a 120 s window and timeShift
        // -30, it is 90 s, or 90000 ms.
        val livePositionMs = (player.getMaxTimeShiftMagnitude() - player.getAbsTimeShift()).toTimeMillis()
        return livePositionMs
    } else {
        return player.currentTime.toTimeMillis()
    }
}

/**
 * Resolves whether a source is a live source or not based on the given source.
 * This makes the evaluation on the fly based on the [Source.duration]: If it is [Double.POSITIVE_INFINITY],
 * it is considered live, else it is treated as non live.
 *
 * @param source The source to determine the live state of.
 * @return The live state of a player source.
 */
private fun getSourceIsLive(source: Source): Boolean = source.duration == Double.POSITIVE_INFINITY

/**
 * Convert [Double] value to [Long] micros or [C.TIME_UNSET] if the value is below 0.
 */
private fun Double.toMicrosOrUnset() = if (this < 0) C.TIME_UNSET else toTimeMicros()
