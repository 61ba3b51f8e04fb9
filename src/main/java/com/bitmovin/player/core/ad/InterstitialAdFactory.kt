/*
 * Wraps each AdItem as a ScheduledAdItem tagged AdType.Interstitial, and builds interstitial
 * loaders from this factory's scope provider, time service and event emitter.
 */
package com.bitmovin.player.core.ad

import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.aditem.AdItem
import com.bitmovin.player.core.event.EventEmitter2
import com.bitmovin.player.core.scheduling.AdType
import com.bitmovin.player.core.scheduling.ScheduledAdItem
import com.bitmovin.player.core.time.TimeService

internal class InterstitialAdFactory(
    private val scopeProvider: ScopeProvider,
    private val timeService: TimeService,
    private val eventEmitter: EventEmitter2,
) : AdSchedulerFactory {

    override fun createScheduledAdItem(adItem: AdItem): ScheduledAdItem {
        return ScheduledAdItem(adItem, AdType.Interstitial)
    }

    /**
     * Each call returns a new loader with its own scope, which that loader cancels on release.
     */
    override fun createLoader(): InterstitialAdLoader {
        return InterstitialAdLoader(scopeProvider, eventEmitter, timeService)
    }
}
