/*
 * Watches playback state and works only when HLS interstitials are enabled in the tweaks config
 * and the emitted source id matches this service's source. On every non-null source timing update
 * it reads the HLS manifest and passes each interstitial it has not yet seen to the scheduler,
 * with a start time derived from the interstitial's start date. The set of seen ids is cleared on
 * every playback state emission, so returning to this source schedules the interstitials again.
 */
package com.bitmovin.player.core.interstitial

import com.bitmovin.media3.exoplayer.hls.HlsManifest
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.loading.ExoPlayerHolder
import com.bitmovin.player.core.loading.ManifestTimelineResolver
import com.bitmovin.player.core.source.SourceState
import com.bitmovin.player.core.store.PlayerStore
import com.bitmovin.player.core.store.collectLatestFrom
import com.bitmovin.player.core.time.TimeConverter
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class InterstitialsProcessingService(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    private val exoPlayer: ExoPlayerHolder,
    playerConfig: PlayerConfig,
    private val interstitialScheduler: InterstitialScheduler
) : PlayerSession {

    private val coroutineScope = scopeProvider.createMainScope("InterstitialsProcessingService")
    /**
     * The manifest is read again on every timing update, so this set keeps each interstitial id
     * from being scheduled twice.
     */
    private val processedInterstitialIds = mutableSetOf<String>()

    init {
        if (playerConfig.tweaksConfig.enableHlsInterstitials) {
            coroutineScope.launch {
                store.playbackState
                    .collectLatestFrom { sourceId ->
                        processedInterstitialIds.clear()
                        // The seen set was already cleared above on every emission, including
                        // those for other sources, before this early return.
                        if (sourceId != this@InterstitialsProcessingService.sourceId) return@collectLatestFrom
                        collectPlaylistChanges()
                    }
            }
        }
    }

    override fun dispose() {
        coroutineScope.cancel()
    }

    private suspend fun collectPlaylistChanges() {
        store.sourceStore().sourceTiming()
            .flow()
            .filterNotNull()
            .collect { currentSourceState ->
                val manifest = ManifestTimelineResolver.resolve(exoPlayer.currentTimeline, sourceId) ?: return@collect
                // A timing update whose timeline holds no manifest for this source is skipped and
                // does not end the collection.
                emitNewInterstitials(manifest, currentSourceState)
            }
    }

    private fun emitNewInterstitials(manifest: HlsManifest, currentSourceState: SourceState) {
        manifest.mediaPlaylist.interstitials
            .filter { it.id !in processedInterstitialIds }
            .forEach { interstitial ->
                val startTime = currentSourceState.calculateStartTime(
                    startDateUnixMillis = TimeConverter.microsToMillis(interstitial.startDateUnixUs)
                )
                interstitialScheduler.schedule(interstitial, startTime)
                processedInterstitialIds += interstitial.id
            }
    }
}
