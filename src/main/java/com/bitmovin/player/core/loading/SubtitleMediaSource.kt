/*
 * Builds single-sample subtitle sources whose periods are SubtitleMediaPeriod instances rather
 * than the superclass's default period. The source passes its inherited dataSpec, format, data
 * source factory, load error policy and end-of-stream setting straight into each period.
 * SubtitleFactory makes createMediaSource return this subclass, so subtitles created through that
 * factory use the custom period.
 */
package com.bitmovin.player.core.loading

import com.bitmovin.media3.common.MediaItem
import com.bitmovin.media3.datasource.DataSource
import com.bitmovin.media3.exoplayer.source.MediaSource
import com.bitmovin.media3.exoplayer.source.SingleSampleMediaSource
import com.bitmovin.media3.exoplayer.upstream.Allocator
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.bitmovin.media3.exoplayer.util.ReleasableExecutor
import com.bitmovin.player.core.period.SubtitleMediaPeriod
import com.google.common.base.Supplier

internal class SubtitleMediaSource(
    trackId: String?,
    subtitle: MediaItem.SubtitleConfiguration,
    dataSourceFactory: DataSource.Factory,
    durationUs: Long,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    treatLoadErrorsAsEndOfStream: Boolean,
    tag: Any?,
    downloadExecutorSupplier: Supplier<ReleasableExecutor?>?,
) : SingleSampleMediaSource(
    trackId,
    subtitle,
    dataSourceFactory,
    durationUs,
    loadErrorHandlingPolicy,
    treatLoadErrorsAsEndOfStream,
    tag,
    downloadExecutorSupplier,
) {

    override fun createPeriod(
        id: MediaSource.MediaPeriodId,
        allocator: Allocator,
        startPositionUs: Long,
    ): SubtitleMediaPeriod {
        // Each period gets its own event dispatcher for its id, and the executor supplier is
        // queried once per period; allocator and startPositionUs are not used here.
        return SubtitleMediaPeriod(
            dataSpec,
            dataSourceFactory,
            transferListener,
            format,
            durationUs,
            loadErrorHandlingPolicy,
            createEventDispatcher(id),
            treatLoadErrorsAsEndOfStream,
            downloadExecutorSupplier?.get(),
        )
    }

    internal class SubtitleFactory(dataSourceFactory: DataSource.Factory) :
        SingleSampleMediaSource.Factory(dataSourceFactory) {

        override fun createMediaSource(subtitle: MediaItem.SubtitleConfiguration, durationUs: Long): SubtitleMediaSource {
            // Forwards the factory's configured trackId, policy, tag and executor supplier
            // unchanged.
            return SubtitleMediaSource(
                trackId,
                subtitle,
                dataSourceFactory,
                durationUs,
                loadErrorHandlingPolicy,
                treatLoadErrorsAsEndOfStream,
                tag,
                downloadExecutorSupplier,
            )
        }
    }
}
