/*
 * Extends DefaultLoadControl so buffer thresholds can be changed at runtime in seconds and loading
 * can be switched off for all players. Setters convert seconds into the inherited microsecond
 * fields, and getters convert back. Prepared players are tracked so that resetAllPlayers can reset
 * the loading state of each one.
 */
package com.bitmovin.player.core.loading

import com.bitmovin.media3.common.C
import com.bitmovin.media3.exoplayer.DefaultLoadControl
import com.bitmovin.media3.exoplayer.LoadControl
import com.bitmovin.media3.exoplayer.analytics.PlayerId
import com.bitmovin.media3.exoplayer.upstream.DefaultAllocator
import com.bitmovin.player.core.time.secToUs
import com.bitmovin.player.core.time.µsToSec

internal class TunableLoadControl :
    DefaultLoadControl(
        DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE),
        DefaultLoadControl.DEFAULT_MIN_BUFFER_MS,
        DefaultLoadControl.DEFAULT_MAX_BUFFER_MS,
        1000,
        2000,
        DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES,
        DefaultLoadControl.DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS,
        DefaultLoadControl.DEFAULT_BACK_BUFFER_DURATION_MS,
        DefaultLoadControl.DEFAULT_RETAIN_BACK_BUFFER_FROM_KEYFRAME,
    ) {

    /**
     * Holds players between onPrepared and onReleased or onStopped, so a stopped player is not
     * reset until it is prepared again.
     */
    private var activePlayers = emptySet<PlayerId>()
    private var loadingEnabled = true

    fun getBackBufferDuration(): Double {
        return backBufferDurationUs.µsToSec()
    }

    fun getMaxBuffer(): Double {
        return maxBufferUs.µsToSec()
    }

    fun setBackBufferDuration(backBufferDuration: Double) {
        backBufferDurationUs = backBufferDuration.secToUs()
    }

    fun setBufferForPlaybackAfterRebuffer(bufferForPlaybackAfterRebuffer: Double) {
        bufferForPlaybackAfterRebufferUs = bufferForPlaybackAfterRebuffer.secToUs()
    }

    fun setBufferForPlaybackDuration(bufferForPlaybackDuration: Double) {
        bufferForPlaybackUs = bufferForPlaybackDuration.secToUs()
    }

    fun setMaxBuffer(maxBuffer: Double) {
        maxBufferUs = maxBuffer.secToUs()
    }

    fun setMinBuffer(minBuffer: Double) {
        minBufferUs = minBuffer.secToUs()
    }

    override fun onPrepared(playerId: PlayerId) {
        // The player is added only after the superclass has registered it, and the release and
        // stop handlers remove it before the superclass forgets it.
        super.onPrepared(playerId)
        activePlayers += playerId
    }

    override fun onReleased(playerId: PlayerId) {
        activePlayers -= playerId
        super.onReleased(playerId)
    }

    override fun onStopped(playerId: PlayerId) {
        activePlayers -= playerId
        super.onStopped(playerId)
    }

    override fun shouldContinueLoading(parameters: LoadControl.Parameters): Boolean {
        // While loading is disabled, every player stops loading whatever its buffer level, until
        // setLoadingEnabled(true) is called.
        if (!loadingEnabled) {
            return false
        }

        return super.shouldContinueLoading(parameters)
    }

    fun resetAllPlayers() {
        activePlayers.forEach(::resetPlayerLoadingState)
    }

    fun setLoadingEnabled(enabled: Boolean) {
        loadingEnabled = enabled
    }
}
