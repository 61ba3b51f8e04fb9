/*
 * Resolves sources by id in the registry, while the active source id and the source order come
 * from the store's playback state. sources throws if the store lists an id the registry lacks, and
 * findActiveSource returns null instead.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.core.store.PlayerStore

internal class StoreSourceProvider(
    private val store: PlayerStore,
    private val sourceRegistry: SourceRegistry,
) : SourceProvider {
    override val activeSource: Source
        get() = checkNotNull(findActiveSource()) { "There is no active source" }

    override fun findActiveSource(): Source? = getSourceById(
        store.playbackState.activeSourceId.value,
    )

    override val sources: List<Source>
        get() = store.playbackState.sourceIds.value.map { getSource(it) }

    override fun getSource(id: String): Source = sourceRegistry.sources.first { it.id == id }

    override fun getSourceById(id: String): Source? = sourceRegistry.sources.find { it.id == id }
}
