/*
 * Plays the ad media that IMA hands over in the host's VideoView and keeps IMA's registered
 * callbacks informed. loadAd records the current media and sets the view's URI. playAd installs
 * completion and error listeners, starts the view and begins a progress loop on the main thread.
 * pauseAd, stopAd and release stop that loop. The current media and the paused flag are shared
 * state: progress is only reported while media is set, and the paused flag decides whether a start
 * is reported as play or as resume.
 */
package com.evdeno.tradecore.ima

import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.VideoView
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.evdeno.tradecore.core.internal.LogUtil

/**
 * IMA's video ad player over the host's [VideoView]: plays the ad media IMA hands it and reports load, play,
 * pause, resume, end, errors and progress back to IMA's callbacks. The volume comes from [audioManager].
 */
internal class TradecoreInstreamAdapter(
    private val videoView: VideoView,
    private val audioManager: AudioManager
) : VideoAdPlayer {

    /**
     * Callbacks are notified in the order they were added, and a callback added twice is notified
     * twice.
     */
    private val callbacks = mutableListOf<VideoAdPlayer.VideoAdPlayerCallback>()
    private val handler = Handler(Looper.getMainLooper())
    private var adMediaInfo: AdMediaInfo? = null
    private var paused = false

    /**
     * Reposts itself every PROGRESS_INTERVAL_MS. Once adMediaInfo is cleared, it returns without
     * posting again, which ends the loop.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            val info = adMediaInfo ?: return
            val progress = adProgress
            callbacks.forEach { it.onAdProgress(info, progress) }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        callbacks.add(callback)
    }

    override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        callbacks.remove(callback)
    }

    override fun loadAd(info: AdMediaInfo, podInfo: AdPodInfo) {
        LogUtil.d(TAG, "Loading ad ${info.url}")
        adMediaInfo = info
        paused = false
        videoView.setVideoURI(Uri.parse(info.url))
        callbacks.forEach { it.onLoaded(info) }
    }

    override fun playAd(info: AdMediaInfo) {
        // Each playAd replaces the listeners set by the one before. Both listeners stop the
        // progress loop before they notify IMA.
        videoView.setOnCompletionListener {
            stopTracking()
            callbacks.forEach { it.onEnded(info) }
        }
        videoView.setOnErrorListener { _, _, _ ->
            stopTracking()
            callbacks.forEach { it.onError(info) }
            // Returning true marks the error as handled, so VideoView does not also call the
            // completion listener.
            true
        }
        videoView.start()
        // After pauseAd has set paused, the next playAd reports onResume instead of onPlay. loadAd
        // and stopAd clear the flag, so new media starts with onPlay.
        if (paused) {
            callbacks.forEach { it.onResume(info) }
        } else {
            callbacks.forEach { it.onPlay(info) }
        }
        paused = false
        startTracking()
    }

    override fun pauseAd(info: AdMediaInfo) {
        stopTracking()
        videoView.pause()
        paused = true
        callbacks.forEach { it.onPause(info) }
    }

    override fun stopAd(info: AdMediaInfo) {
        stopTracking()
        videoView.stopPlayback()
        adMediaInfo = null
        paused = false
    }

    override fun release() {
        stopTracking()
        adMediaInfo = null
        callbacks.clear()
    }

    override fun getAdProgress(): VideoProgressUpdate {
        val duration = videoView.duration
        // Until the media is prepared, its duration is not positive, so IMA gets
        // VIDEO_TIME_NOT_READY.
        if (adMediaInfo == null || duration <= 0) return VideoProgressUpdate.VIDEO_TIME_NOT_READY
        return VideoProgressUpdate(videoView.currentPosition.toLong(), duration.toLong())
    }

    override fun getVolume(): Int {
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if (max <= 0) return 0
        // Scales the stream volume to 0–100 with integer division. For example, volume 7 of a
        // maximum of 15 gives 700 / 15 = 46.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max
    }

    /**
     * Tells IMA that the content has played to its end, so post-roll ads can start.
     */
    fun notifyImaOnContentCompleted() {
        callbacks.forEach { it.onContentComplete() }
    }

    private fun startTracking() {
        // Removing the task before posting it keeps a second playAd from running two loops at
        // once.
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
    }

    private fun stopTracking() {
        handler.removeCallbacks(progressTask)
    }

    companion object {
        private const val TAG = "TradecoreInstreamAdapter"
        private const val PROGRESS_INTERVAL_MS = 250L
    }
}
