/*
 * Loads interstitial ads asynchronously. scheduleAd launches loadItem, which builds an AdInstance
 * from the item's first source, marks the item LOADING and publishes the instance. For a single
 * asset URL, it then builds a one-ad ScheduledAdBreak, marks the item LOADED and publishes the
 * break together with the load time. The ScheduledAdItem is changed in place, so its fields show
 * how far loading got. release cancels the scope and stops pending loads; reset has nothing to
 * clear.
 */
package com.bitmovin.player.core.ad

import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.adbreak.AdBreakCallback
import com.bitmovin.player.core.adbreak.ScheduledAdBreak
import com.bitmovin.player.core.aditem.AdInstance
import com.bitmovin.player.core.aditem.AdSource
import com.bitmovin.player.core.event.EventEmitter2
import com.bitmovin.player.core.interstitial.InterstitialAssetSource
import com.bitmovin.player.core.scheduling.AdScheduler
import com.bitmovin.player.core.scheduling.AdSourceListener
import com.bitmovin.player.core.scheduling.AdState
import com.bitmovin.player.core.scheduling.ScheduledAdItem
import com.bitmovin.player.core.time.TimeService
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.time.TimeSource

internal class InterstitialAdLoader(
    scopeProvider: ScopeProvider,
    private val eventEmitter: EventEmitter2,
    private val timeService: TimeService,
) : AdScheduler {

    private val scope = scopeProvider.createMainScope(name = "InterstitialAdLoader")
    private var adSource: AdSourceListener? = null

    override fun scheduleAd(item: ScheduledAdItem) {
        scope.launch {
            loadItem(item)
        }
    }

    override fun setAdSource(adSource: AdSourceListener) {
        this.adSource = adSource
    }

    override fun release() {
        scope.cancel()
    }

    override fun reset() {
        // Nothing to do here
    }

    private suspend fun loadItem(item: ScheduledAdItem) {
        // Only the first source is used. first() throws if sources is empty, and a first source
        // that is not an AdSourceSpec ends the load quietly, leaving the item's state as it was.
        val spec = item.adItem.sources.first() as? AdSource.AdSourceSpec ?: return

        // Taken before the instance is built, so the elapsed time published with the break covers
        // the whole load.
        val startMark = TimeSource.Monotonic.markNow()
        val instance = buildAdInstance(item, spec)

        item.state = AdState.LOADING
        item.adInstance = instance
        // adConfig points at the instance only until publishLoadedAd replaces it with the loaded
        // break.
        item.adConfig = instance

        eventEmitter.publish(instance)

        when (spec.assetSource) {
            is InterstitialAssetSource.AssetUrlSource -> {
                publishLoadedAd(spec, instance, item, startMark)
            }
            is InterstitialAssetSource.AssetListUrlSource -> {
                TODO("Asset lists not supported yet")
            }
        }
    }

    private fun buildAdInstance(item: ScheduledAdItem, adSpec: AdSource.AdSourceSpec): AdInstance =
        AdInstance(
            id = adSpec.id,
            scheduleTime = item.resolveScheduleTime(timeService.duration),
            durations = emptyList(),
            fallbackDuration = item.adItem.duration,
        )

    private fun publishLoadedAd(
        adSpec: AdSource.AdSourceSpec,
        adInstance: AdInstance,
        item: ScheduledAdItem,
        startMark: TimeSource.Monotonic.ValueTimeMark,
    ) {
        // A missing duration is sent as -1.0 on the linear ad, while the break still gets the
        // item's own duration as its fallback.
        val duration = adSpec.duration ?: -1.0
        val linearAd = InterstitialLinearAd(
            id = UUID.randomUUID().toString(),
            uri = adSpec.assetSource.value,
            duration = duration,
        )
        val adBreak = ScheduledAdBreak(
            id = adSpec.id,
            scheduleTime = adInstance.scheduleTime,
            fallbackDuration = item.adItem.duration,
            ads = listOf(linearAd),
            nextCallback = NullNextCallback,
        )

        item.adBreak = adBreak
        item.adConfig = adBreak
        item.state = AdState.LOADED

        eventEmitter.publish(adBreak, startMark.elapsedNow().inWholeMilliseconds)
    }

    /**
     * Ends the break after its single ad, since next always yields null.
     */
    private object NullNextCallback : AdBreakCallback {
        override suspend fun next(): Nothing? {
            return null
        }
    }
}
