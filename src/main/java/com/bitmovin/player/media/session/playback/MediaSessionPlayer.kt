/*
 * Adapts a Bitmovin player to media3's SimpleBasePlayer so a media session can read and drive it.
 * The init block subscribes one listener to a fixed set of player and source events. Each event
 * first updates the ended and destroyed flags and then calls invalidateState, which makes the base
 * class call getState again. getState rebuilds a snapshot each time: a playlist of at most one
 * item, taken from the loaded source, plus a playback state derived from those flags. Seek and
 * play/pause requests return futures that wait for the matching player event, and handleRelease
 * detaches the listener.
 */
package com.bitmovin.player.media.session.playback

import android.os.Looper
import com.bitmovin.media3.common.MediaItem
import com.bitmovin.media3.common.SimpleBasePlayer
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.api.source.Source
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlin.math.min
import com.bitmovin.media3.common.Player as Media3Player
import com.bitmovin.player.api.event.Event as BitmovinEvent

/**
 * A bridging player for [MediaSession], adapting a [Player] to the `media3` defined interface, [com.bitmovin.media3.common.Player].
 *
 * This is [SimpleBasePlayer] subclass.
 *
 * @param bitmovinPlayer An instance of [Player] to delegating to.
 * @param applicationLooper A [Looper] shared between the application and the player.
 */
internal class MediaSessionPlayer(
    private val bitmovinPlayer: Player,
    private val applicationLooper: Looper,
) : SimpleBasePlayer(applicationLooper) {

    /**
     * Set once a Destroy event arrives and never cleared, so afterwards resolvePlaybackState
     * always reports STATE_IDLE.
     */
    private var destroyed = false
    /**
     * Set by PlaybackFinished and cleared by the next Play event; while it is true the reported
     * state is STATE_ENDED.
     */
    private var playbackFinished = false

    /**
     * The flags must be updated before invalidateState, so that the getState call it causes
     * already sees the new values.
     */
    private val eventListener = { event: BitmovinEvent ->
        dispatchEvent(event)
        invalidateState()
    }

    init {
        // Only these event types trigger a state refresh; changes the player reports through other
        // events stay invisible to the session until one of these fires.
        listOf(
            PlayerEvent.Play::class,
            SourceEvent.Loaded::class,
            SourceEvent.Unloaded::class,
            PlayerEvent.Ready::class,
            PlayerEvent.Playing::class,
            PlayerEvent.Paused::class,
            PlayerEvent.Seeked::class,
            PlayerEvent.PlaybackFinished::class,
            PlayerEvent.TimeChanged::class,
            PlayerEvent.TimeShifted::class,
            PlayerEvent.StallStarted::class,
            PlayerEvent.StallEnded::class,
            PlayerEvent.Destroy::class,
        ).forEach { bitmovinPlayer.on(it, eventListener) }
    }

    /**
     * These five commands are the whole advertised set; handleSeek throws for any seek command
     * other than seeking within the current item.
     */
    private val availableCommands = Media3Player.Commands.Builder().apply {
        add(Media3Player.COMMAND_PLAY_PAUSE)
        add(Media3Player.COMMAND_GET_METADATA)
        add(Media3Player.COMMAND_GET_TIMELINE)
        add(Media3Player.COMMAND_GET_CURRENT_MEDIA_ITEM)
        add(Media3Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)
    }.build()

    override fun getState(): State {
        // Yields an empty list unless a source exists and is fully loaded.
        val playerMediaItems = listOfNotNull(bitmovinPlayer.getCurrentMediaItem())

        return State.Builder()
            .setAvailableCommands(availableCommands)
            .setPlaybackState(resolvePlaybackState(bitmovinPlayer, playerMediaItems))
            .setPlayWhenReady(bitmovinPlayer.isPlaying, Media3Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
            .setContentPositionMs(bitmovinPlayer.getPlaybackPositionUs())
            .setPlaylist(playerMediaItems)
            .build()
    }

    /**
     * Live streams seek by time shift, and VOD streams seek by position.
     */
    override fun handleSeek(mediaItemIndex: Int, positionMs: Long, seekCommand: Int): ListenableFuture<*> {
        if (seekCommand != Media3Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM) {
            throw IllegalStateException("Unsupported seek command: $seekCommand")
        }

        val desiredTime = positionMs.toTimeSeconds()
        return if (bitmovinPlayer.isLive) {
            // Clamping keeps the offset from going above zero. With a maximum shift magnitude of
            // 30 s, a target of 20 gives an offset of 20 - 30 = -10, and a target of 40 is clamped
            // to 30, which gives offset 0, the live edge.
            val desiredPositionSeconds = min(desiredTime, bitmovinPlayer.getAbsMaxTimeShift())
            // The future is registered before timeShift is called, so an event emitted during that
            // call still completes it.
            val future = bitmovinPlayer.createEventFuture(PlayerEvent.TimeShifted::class.java)
            // A live position is expressed as a negative offset from the live edge.
            val desiredOffset = desiredPositionSeconds - bitmovinPlayer.getAbsMaxTimeShift()
            bitmovinPlayer.timeShift(desiredOffset)
            future
        } else {
            val future = bitmovinPlayer.createEventFuture(PlayerEvent.Seeked::class.java)
            bitmovinPlayer.seek(desiredTime)
            future
        }
    }

    /**
     * Only detaches the listener; the Bitmovin player itself is not released here.
     */
    override fun handleRelease(): ListenableFuture<*> {
        bitmovinPlayer.off(eventListener)
        return Futures.immediateVoidFuture()
    }

    override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> {
        return if (playWhenReady) {
            bitmovinPlayer.play()
            // If the player already reports the requested state after the call, the future
            // completes at once; otherwise it waits for the next Playing or Paused event.
            if (bitmovinPlayer.isPlaying) Futures.immediateVoidFuture()
            else bitmovinPlayer.createEventFuture(PlayerEvent.Playing::class.java)
        } else {
            bitmovinPlayer.pause()
            if (bitmovinPlayer.isPaused) Futures.immediateVoidFuture()
            else bitmovinPlayer.createEventFuture(PlayerEvent.Paused::class.java)
        }
    }

    private fun buildMediaItemData(source: Source): MediaItemData {
        // The uid comes from the config's hashCode, so two sources with equal configs share a uid.
        val builder = MediaItemData.Builder(source.config.hashCode())
        builder.setIsDynamic(source.getIsLive())
        // The source counts as live when its duration is positive infinity. In that case the
        // duration is the shift window, and the window start is the live edge minus that window.
        if (source.getIsLive()) {
            builder.setDurationUs(bitmovinPlayer.getAbsMaxTimeShift().toTimeMicros())
            builder.setWindowStartTimeMs(bitmovinPlayer.getWindowStartTime().toTimeMillis())
            builder.setPeriods(listOf(buildPeriodData(bitmovinPlayer.getAbsMaxTimeShift().toTimeMicros())))
            builder.setLiveConfiguration(MediaItem.LiveConfiguration.Builder().build())
        } else {
            // A negative duration maps to C.TIME_UNSET through toMicros.
            builder.setDurationUs(source.duration.toMicros())
            builder.setPeriods(listOf(buildPeriodData(source.duration.toMicros())))
        }
        builder.setIsSeekable(true)
        builder.setMediaMetadata(source.getMediaMetadata())
        return builder.build()
    }

    private fun Player.getCurrentMediaItem(): MediaItemData? {
        // Sources that are still loading or unloaded yield null, which leaves the playlist empty
        // and the state idle.
        return source?.takeIf { it.loadingState == LoadingState.Loaded }?.let { buildMediaItemData(it) }
    }

    private fun dispatchEvent(event: BitmovinEvent) {
        // Events other than these three change no flags; they only cause the refresh.
        if (event is PlayerEvent.Play) {
            playbackFinished = false
            return
        }

        if (event is PlayerEvent.PlaybackFinished) {
            playbackFinished = true
            return
        }

        if (event is PlayerEvent.Destroy) {
            destroyed = true
            return
        }
    }

    /**
     * Resolves the playback state from the player object based on state relevant to the media3 player.
     * @param player The player to resolve the playback state from.
     * @param mediaItems The current media items inside the player.
     */
    private fun resolvePlaybackState(player: Player, mediaItems: List<MediaItemData>): Int {
        // The order of these checks sets priority. For example, a destroyed player whose playback
        // had finished reports STATE_IDLE, not STATE_ENDED.
        if (mediaItems.isEmpty() || destroyed) return Media3Player.STATE_IDLE

        if (playbackFinished) return Media3Player.STATE_ENDED

        if (player.isStalled) return Media3Player.STATE_BUFFERING

        return Media3Player.STATE_READY
    }

    /**
     * Creates an event future for the given event class.
     * @param eventClass The event class to wait for completion of.
     */
    private fun <T : com.bitmovin.player.api.event.Event> Player.createEventFuture(eventClass: Class<T>): SettableFuture<Any?> {
        // The callback wrapping this future is registered with next on the player.
        return SettableFuture.create<Any?>().also {
            bitmovinPlayer.next(eventClass, EventFutureCallback(it))
        }
    }

    /**
     * A single period with uid 0 spans the whole item.
     */
    private fun buildPeriodData(durationUs: Long): PeriodData = PeriodData.Builder(0 /* uid */).setDurationUs(durationUs).build()
}
