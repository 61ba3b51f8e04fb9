package com.bitmovin.player.core.source

import com.bitmovin.media3.common.PlaybackException
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.live.LiveOffsetTranslator
import com.bitmovin.player.core.loading.ExoPlayerHolder
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The ExoErrorRecoveryService is responsible for recovering of error cases from the ExoPlayer.
 *
 * DvrWindow exceeded:
 * When an error is thrown from the ExoPlayer about exceeded DvrWindow we throw a new DvrWindowExceeded event,
 * sync the latency to the target latency of the active source and prepare the ExoPlayer again.
 */
internal class ExoErrorRecoveryService(
    scopeProvider: ScopeProvider,
    private val exoPlayer: ExoPlayerHolder,
    private val eventEmitter: EventEmitter,
    private val sourceProvider: SourceProvider,
    private val liveOffsetTranslator: LiveOffsetTranslator,
) : Disposable {
    /**
     * Cancelled in dispose, so a pending recovery never runs after disposal.
     */
    private val scope = scopeProvider.createMainScope("ExoPlayerErrorRecoveringService")

    /**
     * Returns true only for the behind-live-window error, meaning it is handled here. Every other
     * code returns false.
     */
    fun onPlayerError(exception: PlaybackException): Boolean = when (exception.errorCode) {
        PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> handleDvrWindowExceeded()

        else -> false
    }

    private fun handleDvrWindowExceeded(): Boolean {
        // Emitted synchronously, before the recovery is launched.
        eventEmitter.emit(PlayerEvent.DvrWindowExceeded())

        scope.launch {
            val activeSource = sourceProvider.findActiveSource()
            // Null when there is no active source or it has no live config. Null is still passed
            // to syncLatency.
            val targetLatency = activeSource?.liveConfig?.targetLatency
            liveOffsetTranslator.syncLatency(targetLatency)
            exoPlayer.prepare()
        }

        // Returns true right away, before the launched latency sync and prepare run.
        return true
    }

    override fun dispose() {
        scope.cancel()
    }
}
