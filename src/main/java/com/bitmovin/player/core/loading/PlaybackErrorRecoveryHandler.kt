/*
 * Decides how the player reacts to a playback exception. An error whose code and format already
 * appear in the current exception is ignored. Error code 6005 goes to the configured retry
 * callback together with the failing video quality, when one can be found, and the callback's
 * answer becomes either a bitrate limit or an ignore resolution. Every other code is ignored.
 */
package com.bitmovin.player.core.loading

import com.bitmovin.media3.common.Timeline
import com.bitmovin.media3.exoplayer.ExoPlaybackException
import com.bitmovin.media3.exoplayer.recovery.BitmovinExoPlaybackExceptionHandler
import com.bitmovin.media3.exoplayer.recovery.ExoPlaybackExceptionResolution
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.media.Quality
import com.bitmovin.player.api.recovery.RetryPlaybackAction
import com.bitmovin.player.api.recovery.RetryPlaybackContext
import com.bitmovin.player.core.format.isVideo
import com.bitmovin.player.core.period.MediaPeriodUids
import com.bitmovin.player.core.period.matches
import com.bitmovin.player.core.store.PlayerStore
import com.bitmovin.player.core.store.VideoQualityStoreEntry

internal class PlaybackErrorRecoveryHandler(
    private val config: PlayerConfig,
    private val playerStore: PlayerStore,
) : BitmovinExoPlaybackExceptionHandler {

    /**
     * Follows the failing period through the timeline to its VideoQualityStoreEntry and picks the
     * quality whose id equals the renderer format's id; returns null if any link is missing or the
     * format is not video.
     */
    private fun findQualityForError(e: ExoPlaybackException, timeline: Timeline): Quality? {
        val mediaPeriodId = e.mediaPeriodId ?: return null
        val uid = ManifestTimelineResolver.resolvePeriodUid(timeline, mediaPeriodId) ?: return null
        val store = playerStore.get(VideoQualityStoreEntry::class, uid) ?: return null
        val rendererFormat = e.rendererFormat ?: return null
        if (!rendererFormat.isVideo()) {
            return null
        }

        // The store's qualities are keyed by period, and the entry matching the failing period's
        // uids supplies the candidate qualities.
        val entry = store.qualities.value.entries
            .first { (period, _) -> period.matches(MediaPeriodUids[mediaPeriodId.periodUid]) }

        return entry.value.find { it.id == rendererFormat.id }
    }

    override fun getResolution(
        exceptionToRecover: ExoPlaybackException,
        currentException: ExoPlaybackException?,
        timeline: Timeline,
    ): ExoPlaybackExceptionResolution {
        // Ignore the error if the current exception already contains a matching one.
        if (currentException != null && currentException.containsMatchingError(
                exceptionToRecover.errorCode,
                exceptionToRecover.rendererFormat,
            )
        ) {
            // A code and format pair that is already present is not handed to the callback a
            // second time.
            return ExoPlaybackExceptionResolution.Factory.ignore()
        }

        return when (exceptionToRecover.errorCode) {
            // Only this error is offered to the retry callback, reported as a disallowed DRM operation.
            6005 -> findQualityForError(exceptionToRecover, timeline)
                .let {
                    // The context carries a null quality whenever findQualityForError found no
                    // match, so the callback has to accept null.
                    when (val action = config.tweaksConfig.retryPlaybackConfig.retryPlaybackCallback.onPlaybackError(
                        RetryPlaybackContext(SourceErrorCode.DrmDisallowedOperation, it),
                    )) {
                        is RetryPlaybackAction.LimitBitrate -> {
                            // maxBitrate is taken unchanged from the callback's action.
                            ExoPlaybackExceptionResolution.Factory.limitBitrate(action.maxBitrate)
                        }
                        is RetryPlaybackAction.None -> ExoPlaybackExceptionResolution.Factory.ignore()
                    }
                }
            else -> ExoPlaybackExceptionResolution.Factory.ignore()
        }
    }
}
