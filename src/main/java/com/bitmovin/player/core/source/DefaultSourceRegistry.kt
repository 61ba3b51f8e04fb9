/*
 * Keeps the ordered list of playlist sources, filled from the playlist config by initialize and
 * changed by addSource and removeSource. Each inserted source gets an error forwarder on its own
 * emitter and a session component from the playback session component's factory, both kept in maps
 * keyed by source id and torn down on removal. initialize must run exactly once before any add or
 * remove, or those calls throw. Only changes made after initialization are dispatched to the
 * store, while SourceAdded and SourceRemoved always go to the player emitter.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.core.component.PlaylistComponent
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.playlist.PlaylistSourceFactory
import com.bitmovin.player.core.store.PlayerStore
import com.bitmovin.player.core.store.VideoQualityStoreEntry
import com.bitmovin.player.core.store.playlist.AddSourceAction
import com.bitmovin.player.core.store.playlist.RemoveSourceAction
import com.bitmovin.player.core.store.source.SetLoadingStateAction

internal class DefaultSourceRegistry(
    private val playerEventEmitter: EventEmitter,
    private val store: PlayerStore,
    private val playlistConfig: PlaylistConfig,
    private val playerConfig: PlayerConfig,
) : SourceRegistry {
    private lateinit var playbackSessionComponent: PlaylistComponent
    /**
     * The exact lambda instance is kept per source id so that unsubscribeErrors can hand the same
     * object to off.
     */
    private val errorForwarders = mutableMapOf<String, (SourceEvent.Error) -> Unit>()
    private val sourceSessions = mutableMapOf<String, SourceSessionComponent>()
    private fun Source.subscribeErrors() {
        val forwarder = createErrorForwarder(this)
        errorForwarders[id] = forwarder
        eventEmitter.on(SourceEvent.Error::class, forwarder)
    }

    private fun Source.unsubscribeErrors() {
        val forwarder = errorForwarders.remove(id)
        forwarder?.let { eventEmitter.off(it) }
    }

    // Errors of inactive sources are forwarded to the player emitter.
    private fun createErrorForwarder(source: Source): (SourceEvent.Error) -> Unit = { event ->
        if (!source.isActive) {
            playerEventEmitter.emit(event)
        }
    }

    override var sources: List<Source> = emptyList()
        private set

    private val isInitialized: Boolean
        get() = this::playbackSessionComponent.isInitialized

    override fun initialize(playbackSessionComponent: PlaylistComponent) {
        if (isInitialized) {
            throw IllegalStateException("Source registry is already initialized")
        }

        this.playbackSessionComponent = playbackSessionComponent

        val playlistSources = PlaylistSourceFactory.create(playlistConfig)

        // Each source goes at lastIndex + 1, so sources are appended in config order; with two
        // already present, lastIndex 1 gives index 2.
        playlistSources.forEach { source ->
            insertSource(
                source = source,
                index = sources.lastIndex + 1,
                isInitializationSource = true,
            )
        }
    }

    override fun addSource(
        source: Source,
        index: Int,
    ) {
        insertSource(
            source = source,
            index = index,
            isInitializationSource = false,
        )
    }

    private fun insertSource(
        source: Source,
        index: Int,
        isInitializationSource: Boolean,
    ) {
        if (!isInitialized) {
            throw IllegalStateException("Source registry is not initialized")
        }

        SourceValidator.validate(source)

        source.subscribeErrors()

        // The list is rebuilt rather than mutated, so a list previously returned by sources never
        // changes under its holder; index must lie in 0..size or add throws.
        sources =
            sources
                .toMutableList()
                .apply {
                    add(index, source)
                }.toList()

        // Sources created by initialize are not dispatched as AddSourceAction; only later
        // additions reach the store here.
        if (!isInitializationSource) {
            store.dispatch(AddSourceAction(source.id, index))
        }

        val mergedLiveConfig = LiveConfigMerger.merge(
            sourceLiveConfig = source.config.liveConfig,
            playerLiveConfig = playerConfig.liveConfig,
        )

        val sourceId = source.id
        // One session component per source, built with the merged live config and stored by id so
        // removeSource can dispose it.
        val sourceSessionComponent = playbackSessionComponent
            .sessionFactory
            .create(source.id, source.eventEmitter, mergedLiveConfig)
            .build()
        source.attachSession(sourceSessionComponent)
        sourceSessions[sourceId] = sourceSessionComponent

        playerEventEmitter.emit(PlayerEvent.SourceAdded(source, index))
    }

    override fun removeSource(source: Source) {
        if (!isInitialized) {
            throw IllegalStateException("Source registry is not initialized")
        }
        // Removing an unknown source is a silent no-op with no event.
        if (!sources.contains(source)) return

        source.unsubscribeErrors()

        sourceSessions.remove(source.id)?.dispose()

        // These are read before the store is set to Unloaded and before the list drops the source;
        // afterwards indexOf would return -1.
        val isActive = source.isActive
        val loadingState = source.loadingState
        val index = sources.indexOf(source)

        store.dispatch(SetLoadingStateAction(source.id, LoadingState.Unloaded))
        store.dispatch(RemoveSourceAction(source.id))
        store.remove(VideoQualityStoreEntry::class, source.id)

        sources = sources - source
        source.release()

        // Unloaded fires only if the source was loading or loaded; it always reaches the source
        // emitter, and the player emitter only for the active source.
        if (loadingState !== LoadingState.Unloaded) {
            val unloadedEvent = SourceEvent.Unloaded()
            source.eventEmitter.emit(unloadedEvent)
            if (isActive) {
                playerEventEmitter.emit(unloadedEvent)
            }
        }

        playerEventEmitter.emit(PlayerEvent.SourceRemoved(source, index))
    }

    override fun dispose() {
        // Iterates the list as it was at call time, since each removeSource assigns a new list
        // instead of changing this one.
        sources.forEach { removeSource(it) }
    }
}
