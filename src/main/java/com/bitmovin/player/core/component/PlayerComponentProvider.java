/*
 * Wires the player's object graph at three nested levels using Dagger's runtime helpers. There is
 * one player-wide graph, any number of playlist graphs that read from it, and per-source graphs
 * that read from both. A small ad subgraph is also built from one player graph and one playlist
 * graph. Each constructor assigns one javax.inject.Provider per dependency, and most are wrapped
 * in DoubleCheck so that the first get() builds an object and later calls return that same object.
 * Lower levels read upper-level provider fields directly, so objects such as the store and event
 * bus are shared downward. Callers go through factory(), then PlayerComponent.playlistFactory(),
 * then PlaylistComponent.sourceFactory().
 */
package com.bitmovin.player.core.component;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.advertising.AdvertisingApiFactory;
import com.bitmovin.player.core.advertising.AdvertisingController;
import com.bitmovin.player.core.loading.LoadingPolicy;
import com.bitmovin.player.core.media.MediaSessionFactory;
import com.bitmovin.player.core.module.AdUiFactory;
import com.bitmovin.player.core.module.BandwidthSettingsFactory;
import com.bitmovin.player.core.module.CodecSettingsFactory;
import com.bitmovin.player.core.module.DeviceInformationModule;
import com.bitmovin.player.core.module.PlayerModule;
import com.bitmovin.player.core.module.PlayerOptionsFactory;
import com.bitmovin.player.core.module.PlaylistAdSettingsFactory;
import com.bitmovin.player.core.module.PlaylistModule;
import com.bitmovin.player.core.module.PlaylistOptionsFactory;
import com.bitmovin.player.core.module.SourceSettingsBundleFactory;
import com.bitmovin.player.core.module.SourceStoreFactory;
import com.bitmovin.player.core.module.StateAggregatorFactory;
import com.bitmovin.player.core.module.ThreadingConfigFactory;
import com.bitmovin.player.core.module.ThumbnailParserFactory;
import com.bitmovin.player.core.module.TimeSettingsFactory;
import com.bitmovin.player.core.module.TransitionHandlerFactory;
import com.bitmovin.player.core.module.VideoViewFactory;
import com.bitmovin.player.core.playback.PlaybackConfigFactory;
import com.bitmovin.player.core.playback.PlaybackPositionFactory;
import com.bitmovin.player.core.playback.PlaybackStateListenerFactory;
import com.bitmovin.player.core.source.MediaSourceBuilderFactory;
import com.bitmovin.player.core.source.PlaybackEventSource;
import com.bitmovin.player.core.source.PlayerEventEmitter;
import com.bitmovin.player.core.source.PlaylistStore;
import com.bitmovin.player.core.source.SourceEventDispatcherFactory;
import com.bitmovin.player.core.source.SourcePlaybackFactory;
import com.bitmovin.player.core.source.SourcePreloaderFactory;
import com.bitmovin.player.core.source.SourceQueueFactory;
import com.bitmovin.player.core.source.SourceRegistryFactory;
import com.bitmovin.player.core.source.SourceSession;
import com.bitmovin.player.core.source.SourceSwitchConfigFactory;
import com.bitmovin.player.core.source.SourceSwitcherFactory;
import com.bitmovin.player.core.source.SourceTransitionFactory;
import com.bitmovin.player.core.state.CapabilityStateFactory;
import com.bitmovin.player.core.state.DeviceStateFactory;
import com.bitmovin.player.core.state.RenderingStateFactory;
import com.bitmovin.player.core.state.StateListenerFactory;
import com.bitmovin.player.core.state.StateObserverFactory;
import com.bitmovin.player.core.state.VideoViewStateFactory;
import com.bitmovin.player.core.state.ViewStateFactory;
import com.bitmovin.player.core.store.SourceItem;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dependency graph for the player, playlist and source scopes.
 */
public abstract class PlayerComponentProvider {
    /**
     * Entry point of the whole graph. Each call returns a new, stateless factory. Every create
     * call on it builds a separate PlayerComponentImpl with its own memoized providers, so two
     * players never share a store, event bus or scope.
     */
    public static PlayerComponent.Factory factory() {
        return new PlayerComponentFactoryImpl();
    }

    /**
     * Holds no fields. It only validates the four caller-supplied roots and hands them, with new
     * module instances, to PlayerComponentImpl.
     */
    private static final class PlayerComponentFactoryImpl implements PlayerComponent.Factory {
        /**
         * Runs the four null checks before any provider is assigned. A null argument therefore
         * fails here with a NullPointerException from Preconditions.checkNotNull, and no partly
         * wired graph is ever returned.
         */
        @Override
        public PlayerComponent create(Context context, PlayerConfig config, PlayerEventEmitter bitmovinPlayerEventEmitter, LoadingPolicy playerLoadingPolicy) {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(config);
            Preconditions.checkNotNull(bitmovinPlayerEventEmitter);
            Preconditions.checkNotNull(playerLoadingPolicy);
            // Each player graph gets fresh module objects. The device information module is passed
            // to four factories in initialize: device information, capabilities, device model and
            // device codecs. The player module is passed only to the player options factory.
            return new PlayerComponentImpl(new DeviceInformationModule(), new PlayerModule(), context, config, bitmovinPlayerEventEmitter, playerLoadingPolicy);
        }
    }

    /**
     * The player-wide graph. Its provider fields are package-visible to the other nested classes,
     * which read them directly. Because each field is memoized, any object obtained through it is
     * the same instance whether the player, a playlist graph or a source graph asks for it.
     */
    private static final class PlayerComponentImpl implements PlayerComponent {
        /**
         * Self reference passed to playlistFactory(), so every playlist graph made from this
         * player graph keeps a link back to these provider fields.
         */
        private final PlayerComponentImpl playerComponentImpl = this;

        /**
         * Wraps the PlayerConfig given to create. It is read by factories at all three levels, for
         * example threading, display, loading, ad scheduling, text tracks and live configuration.
         */
        private Provider playerConfigProvider;

        private Provider contextProvider;

        /**
         * Built from the context through the device information module. Device capabilities depend
         * on it, and capabilities in turn feed the store, so it sits at the bottom of most chains
         * in this graph.
         */
        private Provider deviceInformationProvider;

        private Provider deviceCapabilitiesProvider;

        /**
         * Store built from device capabilities. It is memoized here and passed down by reference,
         * so the player and every playlist and source graph made from this player graph work
         * against one store instance.
         */
        private Provider storeProvider;

        private Provider dispatcherProvider;

        private Provider threadingConfigProvider;

        /**
         * Player-wide scope built from the dispatcher and threading config. Each playlist scope is
         * created from it, and each source scope from a playlist scope, so scopes form a chain
         * that follows the graph nesting.
         */
        private Provider playerScopeProvider;

        private Provider sourceSettingsProvider;

        private Provider connectivityProvider;

        /**
         * Event bus with no inputs. The same bus instance reaches the controller, loaders, state
         * objects, ad objects and per-source event objects, which makes it the main shared channel
         * between the three levels.
         */
        private Provider eventBusProvider;

        /**
         * Wraps the caller's event emitter unchanged. It is read by the player controller here and
         * by the playlist transition service.
         */
        private Provider eventEmitterProvider;

        private Provider sourceEventBusProvider;

        private Provider playerControllerProvider;

        private Provider mediaSessionProvider;

        private Provider displayConfigProvider;

        private Provider displayProvider;

        private Provider loadControlProvider;

        private Provider clockProvider;

        private Provider timerProvider;

        private Provider loadingSchedulerProvider;

        private Provider userAgentProvider;

        private Provider loadingConfigProvider;

        private Provider loadingPolicyProvider;

        /**
         * Media loader built from eleven providers, every one of which is assigned earlier in
         * initialize. Playlist and source graphs take it more often than any other provider in
         * this file.
         */
        private Provider mediaLoaderProvider;

        private Provider restrictionRulesProvider;

        private Provider restrictionServiceProvider;

        private Provider sourceRegistryProvider;

        private Provider bufferSettingsProvider;

        private Provider surfaceServiceProvider;

        private Provider thumbnailParserProvider;

        private Provider thumbnailLoaderProvider;

        private Provider thumbnailServiceProvider;

        private Provider markerStoreProvider;

        private Provider analyticsServiceProvider;

        /**
         * Ad settings with no inputs. They are shared by the player, the playlist advertising
         * service and the ad subgraph's loader context, playback and UI providers.
         */
        private Provider adSettingsProvider;

        private Provider adStoreProvider;

        /**
         * Ad loader built from context, config, player scope and ad store. Besides the player,
         * five providers in the ad subgraph read this field: loader context, schedule, ad player,
         * ad UI and controller.
         */
        private Provider adLoaderProvider;

        private Provider playerOptionsProvider;

        /**
         * View holder with no inputs. It is shared by the video view, the offline service,
         * playlist view-holder state and per-source media preparation.
         */
        private Provider viewHolderProvider;

        private Provider videoViewProvider;

        private Provider viewStateProvider;

        private Provider capabilityStateProvider;

        private Provider deviceStoreProvider;

        private Provider deviceStateProvider;

        private Provider renderStateProvider;

        private Provider licenseKeyProvider;

        /**
         * Buffer service. It is read by the offline service here and by each source graph's
         * tracking reporter.
         */
        private Provider bufferServiceProvider;

        private Provider offlineServiceProvider;

        /**
         * Top object returned by getPlayer. It takes twenty-two providers, so its first get()
         * pulls in a large part of this graph. It does not reach the providers assigned after it.
         */
        private Provider playerProvider;

        /**
         * This field and the next four are assigned after the player and are not read by any
         * provider in this graph. Only playlist and source graphs read them: screen, window,
         * device model, device codecs and bandwidth restriction.
         */
        private Provider screenProvider;

        private Provider windowProvider;

        private Provider deviceModelProvider;

        private Provider deviceCodecsProvider;

        private Provider bandwidthRestrictionProvider;

        /**
         * Assigns every provider field in dependency order. Each factory's create receives the
         * current value of the fields it names. A field passed before its own assignment line
         * would therefore be null inside that factory, so any reordering must keep each line below
         * all the providers it takes. Wrapping in DoubleCheck does not call get(), so this method
         * only wires providers.
         */
        private void initialize(DeviceInformationModule deviceInformationModule, PlayerModule playerModule, Context context, PlayerConfig config, PlayerEventEmitter bitmovinPlayerEventEmitter, LoadingPolicy playerLoadingPolicy) {
            // InstanceFactory holds the supplied object and returns that same object on every
            // get(), so caller-supplied roots need no DoubleCheck.
            this.playerConfigProvider = InstanceFactory.create(config);
            this.contextProvider = InstanceFactory.create(context);
            // DoubleCheck memoizes its inner provider: the first get() calls it once under a lock,
            // and every later get(), from any thread, returns the cached object. For example,
            // capabilities, capability state and device store all pull device information through
            // here, and it is built once per player graph.
            this.deviceInformationProvider = DoubleCheck.provider(com.bitmovin.player.core.module.DeviceInformationFactory.create(deviceInformationModule, this.contextProvider));
            this.deviceCapabilitiesProvider = DoubleCheck.provider(com.bitmovin.player.core.module.DeviceCapabilitiesFactory.create(deviceInformationModule, this.deviceInformationProvider));
            // The store sits on the capability chain context, device information, capabilities,
            // store. The first store get() therefore also builds and caches those three, which
            // later providers then reuse.
            this.storeProvider = DoubleCheck.provider(com.bitmovin.player.core.store.StoreFactory.create(this.deviceCapabilitiesProvider));
            this.dispatcherProvider = DoubleCheck.provider(com.bitmovin.player.core.scope.DispatcherFactory.create());
            // Threading config is derived from the player config and combined with the dispatcher
            // into the player scope on the next line. Both must be assigned before that line.
            this.threadingConfigProvider = DoubleCheck.provider(ThreadingConfigFactory.create(this.playerConfigProvider));
            this.playerScopeProvider = DoubleCheck.provider(com.bitmovin.player.core.scope.PlayerScopeFactory.create(this.dispatcherProvider, this.threadingConfigProvider));
            // Source settings come from context and config. This field is passed to many providers
            // across all three levels, including controller, restriction, buffer, track, audio,
            // tracking and live latency.
            this.sourceSettingsProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceSettingsFactory.create(this.contextProvider, this.playerConfigProvider));
            this.connectivityProvider = DoubleCheck.provider(com.bitmovin.player.core.network.ConnectivityFactory.create(this.contextProvider, this.storeProvider));
            this.eventBusProvider = DoubleCheck.provider(com.bitmovin.player.core.module.EventBusFactory.create());
            this.eventEmitterProvider = InstanceFactory.create(bitmovinPlayerEventEmitter);
            // The source event bus is derived from the general event bus, which is why
            // eventBusProvider must be assigned first.
            this.sourceEventBusProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceEventBusFactory.create(this.eventBusProvider));
            // The controller joins the event bus, store, caller emitter, source settings,
            // connectivity and source event bus. All six are assigned above.
            this.playerControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.control.PlayerControllerFactory.create(this.eventBusProvider, this.storeProvider, this.eventEmitterProvider, this.sourceSettingsProvider, this.connectivityProvider, this.sourceEventBusProvider));
            this.mediaSessionProvider = DoubleCheck.provider(MediaSessionFactory.create(this.playerScopeProvider));
            this.displayConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.device.DisplayConfigFactory.create(this.playerConfigProvider));
            // Display takes both the display config and the raw player config. The display config
            // line must stay above this one.
            this.displayProvider = DoubleCheck.provider(com.bitmovin.player.core.device.DisplayFactory.create(this.contextProvider, this.displayConfigProvider, this.playerConfigProvider));
            this.loadControlProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadControlFactory.create());
            this.clockProvider = DoubleCheck.provider(com.bitmovin.player.core.timer.ClockFactory.create());
            // Clock feeds the timer, and the timer, event bus and connectivity feed the loading
            // scheduler. These three lines depend on each other in this order.
            this.timerProvider = DoubleCheck.provider(com.bitmovin.player.core.timer.TimerFactory.create(this.clockProvider));
            this.loadingSchedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadingSchedulerFactory.create(this.eventBusProvider, this.timerProvider, this.connectivityProvider));
            this.userAgentProvider = DoubleCheck.provider(com.bitmovin.player.core.module.UserAgentFactory.create(this.contextProvider, this.playerConfigProvider));
            this.loadingConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadingConfigFactory.create(this.playerConfigProvider, this.playerScopeProvider));
            // Wraps the caller's loading policy unchanged. Among the providers in this file, only
            // the media loader takes it.
            this.loadingPolicyProvider = InstanceFactory.create(playerLoadingPolicy);
            // The media loader takes eleven providers, including display, load control, timer,
            // scheduler, user agent, loading config and the caller's loading policy.
            this.mediaLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.MediaLoaderFactory.create(this.contextProvider, this.playerScopeProvider, this.eventBusProvider, this.storeProvider, this.displayProvider, this.loadControlProvider, this.timerProvider, this.loadingSchedulerProvider, this.userAgentProvider, this.loadingConfigProvider, this.loadingPolicyProvider));
            this.restrictionRulesProvider = DoubleCheck.provider(com.bitmovin.player.core.restriction.RestrictionRulesFactory.create());
            // The restriction service uses store, source settings and restriction rules. Later the
            // bandwidth restriction is derived from it, and source graphs feed that into live
            // latency.
            this.restrictionServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.restriction.RestrictionServiceFactory.create(this.storeProvider, this.sourceSettingsProvider, this.restrictionRulesProvider));
            this.sourceRegistryProvider = DoubleCheck.provider(SourceRegistryFactory.create(this.eventBusProvider, this.playerScopeProvider, this.storeProvider, this.mediaLoaderProvider));
            this.bufferSettingsProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferSettingsFactory.create());
            this.surfaceServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.surface.SurfaceServiceFactory.create(this.contextProvider, this.storeProvider));
            this.thumbnailParserProvider = DoubleCheck.provider(ThumbnailParserFactory.create());
            this.thumbnailLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailLoaderFactory.create(this.thumbnailParserProvider));
            // Thumbnails chain parser, loader, service. The service also needs store and surface
            // service. Playlist graphs reuse both the loader and the service through these fields.
            this.thumbnailServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailServiceFactory.create(this.storeProvider, this.surfaceServiceProvider, this.thumbnailLoaderProvider));
            this.markerStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.marker.MarkerStoreFactory.create(this.storeProvider));
            this.analyticsServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.analytics.AnalyticsServiceFactory.create(this.storeProvider));
            this.adSettingsProvider = DoubleCheck.provider(com.bitmovin.player.core.module.AdSettingsFactory.create());
            this.adStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.advertising.AdStoreFactory.create(this.storeProvider));
            this.adLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.module.AdLoaderFactory.create(this.contextProvider, this.playerConfigProvider, this.playerScopeProvider, this.adStoreProvider));
            // Player options come only from the player module. The playlist advertising service
            // also reads this field.
            this.playerOptionsProvider = DoubleCheck.provider(PlayerOptionsFactory.create(playerModule));
            this.viewHolderProvider = DoubleCheck.provider(com.bitmovin.player.core.ui.ViewHolderFactory.create());
            // The video view needs the view holder, so viewHolderProvider is assigned on the line
            // above. View state, render state and several playlist states read this video view.
            this.videoViewProvider = DoubleCheck.provider(VideoViewFactory.create(this.viewHolderProvider, this.contextProvider));
            this.viewStateProvider = DoubleCheck.provider(ViewStateFactory.create(this.eventBusProvider, this.playerScopeProvider, this.storeProvider, this.videoViewProvider));
            this.capabilityStateProvider = DoubleCheck.provider(CapabilityStateFactory.create(this.deviceCapabilitiesProvider, this.storeProvider));
            this.deviceStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.store.DeviceStoreFactory.create(this.deviceCapabilitiesProvider));
            this.deviceStateProvider = DoubleCheck.provider(DeviceStateFactory.create(this.playerScopeProvider, this.storeProvider, this.deviceStoreProvider));
            // Render state depends on the video view and on device state, which itself depends on
            // the device store assigned two lines earlier.
            this.renderStateProvider = DoubleCheck.provider(com.bitmovin.player.core.state.RenderStateFactory.create(this.videoViewProvider, this.deviceStateProvider));
            this.licenseKeyProvider = DoubleCheck.provider(com.bitmovin.player.core.license.LicenseKeyFactory.create());
            // The buffer service needs the license key assigned just above, as well as buffer
            // settings, context, source settings and store.
            this.bufferServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferServiceFactory.create(this.bufferSettingsProvider, this.contextProvider, this.sourceSettingsProvider, this.storeProvider, this.licenseKeyProvider));
            this.offlineServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.offline.OfflineServiceFactory.create(this.eventBusProvider, this.storeProvider, this.bufferServiceProvider, this.mediaLoaderProvider, this.viewHolderProvider));
            // Assigned after all twenty-two inputs exist. A call to getPlayer resolves them
            // through their memoized providers, so each is built at most once per player graph.
            this.playerProvider = DoubleCheck.provider(com.bitmovin.player.core.player.PlayerFactory.create(this.playerConfigProvider, this.deviceCapabilitiesProvider, this.storeProvider, this.playerScopeProvider, this.sourceSettingsProvider, this.connectivityProvider, this.playerControllerProvider, this.mediaSessionProvider, this.mediaLoaderProvider, this.restrictionServiceProvider, this.sourceRegistryProvider, this.bufferSettingsProvider, this.thumbnailServiceProvider,
                    this.markerStoreProvider, this.analyticsServiceProvider, this.adSettingsProvider, this.adLoaderProvider, this.playerOptionsProvider, this.viewStateProvider, this.capabilityStateProvider, this.renderStateProvider, this.offlineServiceProvider));
            this.screenProvider = DoubleCheck.provider(com.bitmovin.player.core.ui.ScreenFactory.create());
            this.windowProvider = DoubleCheck.provider(com.bitmovin.player.core.ui.WindowFactory.create(this.contextProvider));
            this.deviceModelProvider = DoubleCheck.provider(com.bitmovin.player.core.module.DeviceModelFactory.create(deviceInformationModule, this.contextProvider));
            this.deviceCodecsProvider = DoubleCheck.provider(com.bitmovin.player.core.module.DeviceCodecsFactory.create(deviceInformationModule, this.contextProvider));
            // Bandwidth restriction wraps the restriction service. No provider here reads it; each
            // source graph's live latency takes it.
            this.bandwidthRestrictionProvider = DoubleCheck.provider(com.bitmovin.player.core.bandwidth.BandwidthRestrictionFactory.create(this.restrictionServiceProvider));
        }

        /**
         * All wiring happens in the constructor, so a PlayerComponentImpl is fully wired when
         * create returns. Objects are still built only on demand.
         */
        private PlayerComponentImpl(DeviceInformationModule deviceInformationModule, PlayerModule playerModule, Context context, PlayerConfig config, PlayerEventEmitter bitmovinPlayerEventEmitter, LoadingPolicy playerLoadingPolicy) {
            initialize(deviceInformationModule, playerModule, context, config, bitmovinPlayerEventEmitter, playerLoadingPolicy);
        }

        @Override
        public Player getPlayer() {
            // The first call builds the player and, through the memoized providers it takes, every
            // player-wide object it needs. Later calls return the same player. The cast is
            // required because the provider fields are raw Provider types.
            return (Player) playerProvider.get();
        }

        @Override
        public PlaylistComponent.Factory playlistFactory() {
            // Each call returns a new factory bound to this graph. Every playlist created through
            // any of these factories reads this graph's providers and so shares its store, event
            // bus and scope.
            return new PlaylistComponentFactoryImpl(playerComponentImpl);
        }
    }

    /**
     * Playlist-level graph. It owns the playlist config, scope, store and source list, plus
     * playback, transition, state, marker and ad scheduling objects. Player-wide dependencies are
     * read from playerComponentImpl, so two playlists from one player each get their own playlist
     * store but share one player store.
     */
    private static final class PlaylistComponentImpl implements PlaylistComponent {
        /**
         * Self reference passed to source factories and ad subgraph factories, so they can read
         * this graph's provider fields.
         */
        private final PlaylistComponentImpl playlistComponentImpl = this;

        /**
         * Parent graph. It must be set before initialize runs, because initialize reads its
         * provider fields on almost every line.
         */
        private final PlayerComponentImpl playerComponentImpl;

        /**
         * Wraps the PlaylistConfig given to create. Playlist options, playlist store and playback
         * event source read it.
         */
        private Provider playlistConfigProvider;

        private Provider playlistOptionsProvider;

        /**
         * Playlist scope derived from the player scope and playlist options. Each source scope is
         * created from this one.
         */
        private Provider playlistScopeProvider;

        /**
         * Playlist store derived from the player store, playlist scope, playlist config and player
         * config. It is returned by playlistStore().
         */
        private Provider playlistStoreProvider;

        /**
         * Source list built from the playlist scope and playlist store. It is read by many
         * playlist providers and by each source graph's source info, tracks, qualities, renderers,
         * live service, tracking reporter and audio events.
         */
        private Provider sourceListProvider;

        private Provider displayListenerProvider;

        private Provider displayObserverProvider;

        private Provider mediaSourceBuilderProvider;

        private Provider playbackSettingsProvider;

        private Provider mediaItemsProvider;

        private Provider playbackQueueProvider;

        private Provider playbackLoaderProvider;

        private Provider playbackServiceProvider;

        private Provider playbackPositionProvider;

        private Provider playbackConfigProvider;

        private Provider sourceSwitcherProvider;

        private Provider playbackTimelineProvider;

        private Provider sourceTransitionProvider;

        private Provider transitionHandlerProvider;

        private Provider textTrackServiceProvider;

        private Provider videoTrackServiceProvider;

        private Provider subtitleTrackServiceProvider;

        private Provider adConfigurationProvider;

        private Provider adSchedulingConfigProvider;

        private Provider adLoaderConfigProvider;

        private Provider adLoaderSettingsProvider;

        private Provider adManagerProvider;

        /**
         * Provider for ad subgraph factories. Unlike the neighbouring fields it is not memoized,
         * see its assignment in initialize.
         */
        private Provider playerSubcomponentFactoryProvider;

        private Provider advertisingServiceProvider;

        private Provider advertisingApiProvider;

        private Provider videoLoadingProvider;

        private Provider sourceLoaderProvider;

        private Provider sourceQueueProvider;

        private Provider metadataServiceProvider;

        private Provider playbackAnalyticsProvider;

        private Provider thumbnailApiProvider;

        private Provider sourceEventDispatcherProvider;

        private Provider transitionServiceProvider;

        private Provider markerTrackerProvider;

        private Provider sourceErrorHandlerProvider;

        private Provider viewHolderStateProvider;

        private Provider videoViewStateProvider;

        private Provider renderingStateProvider;

        private Provider markerStateProvider;

        private Provider combinedStateProvider;

        private Provider surfaceStateProvider;

        private Provider playerStateProvider;

        private Provider sourceStateProvider;

        private Provider playbackStateProvider;

        private Provider stateAggregatorProvider;

        private Provider playbackStateListenerProvider;

        private Provider playbackPositionTrackerProvider;

        private Provider sourcePlaybackProvider;

        private Provider playbackErrorHandlerProvider;

        private Provider markerServiceProvider;

        private Provider mediaSessionConnectorProvider;

        private Provider mediaLoadControlProvider;

        private Provider timeServiceProvider;

        private Provider trackingServiceProvider;

        private Provider audioTrackServiceProvider;

        private Provider textTrackApiProvider;

        private Provider sourceSwitchConfigProvider;

        private Provider sourcePreloaderProvider;

        private Provider videoQualityStateProvider;

        private Provider subtitleStateProvider;

        private Provider stateObserverProvider;

        private Provider stateListenerProvider;

        private Provider thumbnailCacheProvider;

        private Provider sourceStateBridgeProvider;

        private Provider stateMachineProvider;

        private Provider textTrackStateProvider;

        private Provider qualityStateProvider;

        private Provider playbackEventSourceProvider;

        private Provider adEventHandlerProvider;

        private Provider adBreakTrackerProvider;

        private Provider adBreakConfigProvider;

        private Provider adBreakSchedulerProvider;

        private Provider adBreakServiceProvider;

        private Provider playlistAdSettingsProvider;

        private Provider adTrackingProvider;

        /**
         * Advertising scheduler. The ad subgraph's schedule, ad player and controller read it from
         * this field, so it connects the playlist level to each ad subgraph.
         */
        private Provider advertisingSchedulerProvider;

        private Provider uiConfigProvider;

        private Provider rendererConfigProvider;

        private Provider renderingConfigProvider;

        /**
         * Each call returns a new factory tied to this playlist graph and its player graph.
         * Sources created through it share this playlist's scope, source list and ad service.
         */
        @Override
        public SourceComponent.Factory sourceFactory() {
            return new SourceComponentFactoryImpl(playerComponentImpl, playlistComponentImpl);
        }

        /**
         * Assigns every playlist provider field in dependency order, mixing this graph's fields
         * with fields read from the parent graph. The same ordering rule as the player initialize
         * applies: a field passed to a create call before its own line would be handed over as
         * null.
         */
        private void initialize(PlaylistModule playlistModule, PlaylistConfig config) {
            // Wraps the caller's playlist config. The next two lines combine it with the player
            // config into options, and the options with the player scope into the playlist scope.
            this.playlistConfigProvider = InstanceFactory.create(config);
            this.playlistOptionsProvider = DoubleCheck.provider(PlaylistOptionsFactory.create(this.playerComponentImpl.playerConfigProvider, this.playlistConfigProvider));
            this.playlistScopeProvider = DoubleCheck.provider(com.bitmovin.player.core.scope.PlaylistScopeFactory.create(this.playerComponentImpl.playerScopeProvider, this.playlistOptionsProvider));
            // The playlist store takes the player-wide store, so a playlist store always sits on
            // top of the one store of its player graph.
            this.playlistStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.source.PlaylistStoreFactory.create(this.playerComponentImpl.storeProvider, this.playlistScopeProvider, this.playlistConfigProvider, this.playerComponentImpl.playerConfigProvider));
            // The source list depends only on the playlist scope and playlist store, so it must
            // follow both. Most of this method reads it afterwards.
            this.sourceListProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceListFactory.create(this.playlistScopeProvider, this.playlistStoreProvider));
            this.displayListenerProvider = DoubleCheck.provider(com.bitmovin.player.core.device.DisplayListenerFactory.create(this.playerComponentImpl.playerScopeProvider, this.sourceListProvider));
            this.displayObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.device.DisplayObserverFactory.create(this.sourceListProvider));
            // The media source builder mixes player-wide display, display config and media loader
            // with the playlist's source list and the display listener and observer built on the
            // two lines above.
            this.mediaSourceBuilderProvider = DoubleCheck.provider(MediaSourceBuilderFactory.create(this.playerComponentImpl.storeProvider, this.playerComponentImpl.contextProvider, this.playerComponentImpl.playerConfigProvider, this.sourceListProvider, this.playerComponentImpl.displayProvider, this.displayListenerProvider, this.playerComponentImpl.displayConfigProvider, this.displayObserverProvider, this.playerComponentImpl.mediaLoaderProvider));
            this.playbackSettingsProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaybackSettingsFactory.create(this.playlistScopeProvider, this.playerComponentImpl.mediaLoaderProvider, this.playerComponentImpl.screenProvider, this.playerComponentImpl.eventBusProvider, this.playerComponentImpl.playerConfigProvider, this.sourceListProvider));
            this.mediaItemsProvider = DoubleCheck.provider(com.bitmovin.player.core.media.MediaItemsFactory.create(this.sourceListProvider));
            this.playbackQueueProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaybackQueueFactory.create(this.mediaItemsProvider));
            this.playbackLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaybackLoaderFactory.create(this.playerComponentImpl.mediaLoaderProvider));
            // The playback service depends on settings, queue and loader assigned above. The queue
            // is derived from media items, and media items from the source list.
            this.playbackServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaybackServiceFactory.create(this.playerComponentImpl.eventBusProvider, this.playlistScopeProvider, this.playerComponentImpl.storeProvider, this.playerComponentImpl.sourceSettingsProvider, this.playerComponentImpl.mediaLoaderProvider, this.playbackSettingsProvider, this.playbackQueueProvider, this.playbackLoaderProvider, this.sourceListProvider));
            this.playbackPositionProvider = DoubleCheck.provider(PlaybackPositionFactory.create(this.playlistScopeProvider, this.sourceListProvider, this.playerComponentImpl.mediaLoaderProvider));
            this.playbackConfigProvider = DoubleCheck.provider(PlaybackConfigFactory.create(this.playerComponentImpl.eventBusProvider, this.playlistScopeProvider, this.playerComponentImpl.playerConfigProvider, this.playerComponentImpl.storeProvider));
            // The source switcher needs the playback service, so this line must stay below it. The
            // transition code on the next lines then takes the switcher.
            this.sourceSwitcherProvider = DoubleCheck.provider(SourceSwitcherFactory.create(this.playlistScopeProvider, this.sourceListProvider, this.playbackServiceProvider));
            this.playbackTimelineProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaybackTimelineFactory.create(this.playlistScopeProvider));
            this.sourceTransitionProvider = DoubleCheck.provider(SourceTransitionFactory.create(this.playerComponentImpl.eventBusProvider, this.playlistScopeProvider, this.playerComponentImpl.storeProvider, this.playerComponentImpl.sourceSettingsProvider, this.playerComponentImpl.mediaLoaderProvider, this.sourceListProvider, this.sourceSwitcherProvider, this.playbackTimelineProvider));
            // The transition handler combines the source transition and the playback service.
            // Later the event dispatcher, source playback, marker service, state machine and ad
            // trackers take it.
            this.transitionHandlerProvider = DoubleCheck.provider(TransitionHandlerFactory.create(this.sourceTransitionProvider, this.playbackServiceProvider));
            this.textTrackServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.text.TextTrackServiceFactory.create(this.playlistScopeProvider, this.playerComponentImpl.storeProvider, this.playerComponentImpl.mediaLoaderProvider));
            this.videoTrackServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoTrackServiceFactory.create(this.playerComponentImpl.storeProvider, this.playerComponentImpl.windowProvider, this.sourceListProvider, this.playerComponentImpl.sourceSettingsProvider, this.playerComponentImpl.mediaLoaderProvider, this.playerComponentImpl.displayProvider, this.playerComponentImpl.deviceCapabilitiesProvider));
            this.subtitleTrackServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleTrackServiceFactory.create(this.playerComponentImpl.storeProvider, this.sourceListProvider, this.playerComponentImpl.sourceSettingsProvider, this.playerComponentImpl.mediaLoaderProvider, this.playerComponentImpl.displayProvider, this.playerComponentImpl.deviceCapabilitiesProvider));
            this.adConfigurationProvider = DoubleCheck.provider(com.bitmovin.player.core.adconfig.AdConfigurationFactory.create());
            this.adSchedulingConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.module.AdSchedulingConfigFactory.create(this.playerComponentImpl.playerConfigProvider));
            this.adLoaderConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.adloader.AdLoaderConfigFactory.create(this.adSchedulingConfigProvider));
            this.adLoaderSettingsProvider = DoubleCheck.provider(com.bitmovin.player.core.module.AdLoaderSettingsFactory.create(this.adLoaderConfigProvider));
            // Ad configuration has no inputs. The ad manager is reached through the chain
            // scheduling config, loader config, loader settings, manager, with the player config
            // at the root of that chain.
            this.adManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.admanager.AdManagerFactory.create(this.playerComponentImpl.eventBusProvider, this.adLoaderSettingsProvider, this.adConfigurationProvider));
            // Plain anonymous Provider, not wrapped in DoubleCheck. Each get() returns a new
            // PlayerSubcomponentFactoryImpl, and each create() on one builds a new ad subgraph.
            // That subgraph reads advertisingSchedulerProvider, which is assigned near the end of
            // this method, so no subgraph may be created before this method finishes. Deferring
            // creation to get() allows that.
            this.playerSubcomponentFactoryProvider = new Provider() {
                @Override
                public PlayerSubcomponent.Factory get() {
                    // The qualified PlaylistComponentImpl.this is needed inside the anonymous
                    // class to reach the enclosing graph's fields rather than the Provider's own.
                    return new PlayerSubcomponentFactoryImpl(PlaylistComponentImpl.this.playerComponentImpl, PlaylistComponentImpl.this.playlistComponentImpl);
                }
            };
            // The advertising service takes the subgraph factory provider above, so it can obtain
            // ad subgraphs on demand. It also takes player-wide ad settings and options and the
            // playlist's ad configuration and manager.
            this.advertisingServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.advertising.AdvertisingServiceFactory.create(this.playerComponentImpl.storeProvider, this.playerComponentImpl.playerConfigProvider, this.playerComponentImpl.adSettingsProvider, this.adConfigurationProvider, this.adManagerProvider, this.playerSubcomponentFactoryProvider, this.playerComponentImpl.playerOptionsProvider));
            this.advertisingApiProvider = DoubleCheck.provider(AdvertisingApiFactory.create(this.playerComponentImpl.eventBusProvider, this.playlistScopeProvider, this.advertisingServiceProvider));
            this.videoLoadingProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoLoadingFactory.create(this.playerComponentImpl.loadingSchedulerProvider, this.playerComponentImpl.screenProvider));
            this.sourceLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceLoaderFactory.create(this.playerComponentImpl.eventBusProvider, this.playerComponentImpl.mediaLoaderProvider, this.playerComponentImpl.storeProvider, this.sourceListProvider, this.playbackLoaderProvider));
            // Source queue has no inputs. It and the source loader above feed the metadata service
            // on the next line.
            this.sourceQueueProvider = DoubleCheck.provider(SourceQueueFactory.create());
            this.metadataServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataServiceFactory.create(this.sourceListProvider, this.playerComponentImpl.connectivityProvider, this.playerComponentImpl.mediaLoaderProvider, this.sourceLoaderProvider, this.sourceQueueProvider));
            this.playbackAnalyticsProvider = DoubleCheck.provider(com.bitmovin.player.core.analytics.PlaybackAnalyticsFactory.create(this.playbackServiceProvider));
            this.thumbnailApiProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailApiFactory.create(this.playerComponentImpl.storeProvider, this.sourceListProvider, this.playerComponentImpl.surfaceServiceProvider, this.playerComponentImpl.thumbnailServiceProvider, this.playerComponentImpl.thumbnailLoaderProvider));
            // The source event dispatcher takes nineteen providers from both levels, including
            // playback, transitions, tracks, advertising, metadata, analytics and thumbnails.
            // Every playlist-level input must be assigned above this line.
            this.sourceEventDispatcherProvider = DoubleCheck.provider(SourceEventDispatcherFactory.create(this.playlistScopeProvider, this.playerComponentImpl.storeProvider, this.playerComponentImpl.sourceSettingsProvider, this.playbackServiceProvider, this.playbackPositionProvider, this.playbackConfigProvider, this.transitionHandlerProvider, this.textTrackServiceProvider, this.videoTrackServiceProvider, this.subtitleTrackServiceProvider, this.advertisingServiceProvider, this.advertisingApiProvider, this.videoLoadingProvider, this.metadataServiceProvider, this.playbackAnalyticsProvider, this.thumbnailApiProvider,
                    this.playerComponentImpl.thumbnailServiceProvider, this.playerComponentImpl.displayProvider, this.playerComponentImpl.mediaLoaderProvider));
            this.transitionServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.transition.TransitionServiceFactory.create(this.playerComponentImpl.eventBusProvider, this.playlistScopeProvider, this.playerComponentImpl.storeProvider, this.playerComponentImpl.eventEmitterProvider, this.playerComponentImpl.sourceSettingsProvider, this.playerComponentImpl.deviceModelProvider, this.playerComponentImpl.sourceEventBusProvider, this.playerComponentImpl.screenProvider));
            this.markerTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.marker.MarkerTrackerFactory.create(this.playlistScopeProvider, this.playerComponentImpl.mediaLoaderProvider, this.playerComponentImpl.storeProvider, this.sourceListProvider));
            this.sourceErrorHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceErrorHandlerFactory.create(this.playlistScopeProvider, this.playerComponentImpl.storeProvider, this.playerComponentImpl.mediaLoaderProvider));
            this.viewHolderStateProvider = DoubleCheck.provider(com.bitmovin.player.core.state.ViewHolderStateFactory.create(this.playerComponentImpl.viewHolderProvider, this.playerComponentImpl.eventBusProvider, this.playerComponentImpl.storeProvider));
            this.videoViewStateProvider = DoubleCheck.provider(VideoViewStateFactory.create(this.playerComponentImpl.videoViewProvider, this.sourceListProvider, this.playerComponentImpl.playerScopeProvider, this.playerComponentImpl.eventBusProvider));
            // Rendering state needs view-holder state and video-view state, assigned on the two
            // lines above, plus player-wide view objects and the source list.
            this.renderingStateProvider = DoubleCheck.provider(RenderingStateFactory.create(this.playerComponentImpl.playerConfigProvider, this.playerComponentImpl.viewHolderProvider, this.sourceListProvider, this.playerComponentImpl.videoViewProvider, this.viewHolderStateProvider, this.videoViewStateProvider));
            this.markerStateProvider = DoubleCheck.provider(com.bitmovin.player.core.state.MarkerStateFactory.create(this.playerComponentImpl.storeProvider, this.markerTrackerProvider));
            // The state chain continues here: combined state is built from video-view and marker
            // state, surface state from combined state, and player state from surface and
            // video-view state.
            this.combinedStateProvider = DoubleCheck.provider(com.bitmovin.player.core.state.CombinedStateFactory.create(this.videoViewStateProvider, this.markerStateProvider));
            this.surfaceStateProvider = DoubleCheck.provider(com.bitmovin.player.core.state.SurfaceStateFactory.create(this.playerComponentImpl.videoViewProvider, this.combinedStateProvider, this.playerComponentImpl.deviceStoreProvider, this.playerComponentImpl.storeProvider, this.playerComponentImpl.deviceCapabilitiesProvider));
            this.playerStateProvider = DoubleCheck.provider(com.bitmovin.player.core.state.PlayerStateFactory.create(this.playerComponentImpl.videoViewProvider, this.playerComponentImpl.deviceCapabilitiesProvider, this.playerComponentImpl.storeProvider, this.sourceListProvider, this.surfaceStateProvider, this.videoViewStateProvider));
            // Source state takes rendering state and player state, and the aggregator two lines
            // below combines source state with playback state.
            this.sourceStateProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceStateFactory.create(this.playlistScopeProvider, this.sourceListProvider, this.renderingStateProvider, this.playerComponentImpl.videoViewProvider, this.playerStateProvider, this.playerComponentImpl.deviceCapabilitiesProvider, this.playerComponentImpl.storeProvider, this.playerComponentImpl.sourceSettingsProvider));
            this.playbackStateProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaybackStateFactory.create(this.playerStateProvider, this.playerComponentImpl.storeProvider, this.playerComponentImpl.sourceSettingsProvider));
            this.stateAggregatorProvider = DoubleCheck.provider(StateAggregatorFactory.create(this.sourceStateProvider, this.playbackStateProvider));
            this.playbackStateListenerProvider = DoubleCheck.provider(PlaybackStateListenerFactory.create(this.playerStateProvider));
            this.playbackPositionTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaybackPositionTrackerFactory.create(this.playerComponentImpl.eventBusProvider, this.playlistScopeProvider, this.playbackPositionProvider, this.playbackStateListenerProvider));
            // Source playback joins the transition handler, state aggregator and position tracker.
            // The tracker itself joins the playback position with the playback state listener.
            this.sourcePlaybackProvider = DoubleCheck.provider(SourcePlaybackFactory.create(this.playerComponentImpl.eventBusProvider, this.playlistScopeProvider, this.playerComponentImpl.storeProvider, this.transitionHandlerProvider, this.stateAggregatorProvider, this.playbackPositionTrackerProvider));
            this.playbackErrorHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaybackErrorHandlerFactory.create(this.playerComponentImpl.eventBusProvider, this.playlistScopeProvider, this.playerComponentImpl.storeProvider, this.sourceListProvider, this.playerComponentImpl.mediaLoaderProvider, this.playbackPositionTrackerProvider));
            this.markerServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.marker.MarkerServiceFactory.create(this.playlistScopeProvider, this.playlistStoreProvider, this.sourceListProvider, this.playerComponentImpl.storeProvider, this.mediaSourceBuilderProvider, this.renderingStateProvider, this.transitionHandlerProvider, this.stateAggregatorProvider));
            this.mediaSessionConnectorProvider = DoubleCheck.provider(com.bitmovin.player.core.media.MediaSessionConnectorFactory.create(this.sourceListProvider, this.playerComponentImpl.mediaSessionProvider));
            this.mediaLoadControlProvider = DoubleCheck.provider(com.bitmovin.player.core.media.MediaLoadControlFactory.create(this.playerComponentImpl.eventBusProvider, this.playlistScopeProvider, this.playerComponentImpl.loadControlProvider));
            this.timeServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.time.TimeServiceFactory.create(this.playerComponentImpl.eventBusProvider, this.playlistScopeProvider, this.playerComponentImpl.storeProvider, this.sourceListProvider, this.playerComponentImpl.mediaLoaderProvider, this.playerComponentImpl.loadingSchedulerProvider));
            this.trackingServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.tracking.TrackingServiceFactory.create(this.playlistScopeProvider, this.sourceListProvider, this.playerComponentImpl.mediaLoaderProvider));
            this.audioTrackServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackServiceFactory.create(this.playerComponentImpl.eventBusProvider, this.playlistScopeProvider, this.sourceListProvider, this.playerComponentImpl.storeProvider, this.playerComponentImpl.mediaLoaderProvider));
            this.textTrackApiProvider = DoubleCheck.provider(com.bitmovin.player.core.text.TextTrackApiFactory.create(this.playlistScopeProvider, this.playerComponentImpl.eventBusProvider, this.textTrackServiceProvider));
            this.sourceSwitchConfigProvider = DoubleCheck.provider(SourceSwitchConfigFactory.create(this.sourceSwitcherProvider, this.playerComponentImpl.playerConfigProvider));
            // The source preloader takes the switch config just above, which is derived from the
            // source switcher and the player config, as well as playback settings and playback
            // service.
            this.sourcePreloaderProvider = DoubleCheck.provider(SourcePreloaderFactory.create(this.playlistScopeProvider, this.sourceListProvider, this.playerComponentImpl.eventBusProvider, this.sourceSwitcherProvider, this.playbackSettingsProvider, this.playbackServiceProvider, this.sourceSwitchConfigProvider));
            this.videoQualityStateProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoQualityStateFactory.create(this.playerStateProvider, this.playerComponentImpl.storeProvider, this.sourceListProvider));
            this.subtitleStateProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleStateFactory.create(this.playerStateProvider, this.playerComponentImpl.storeProvider, this.sourceListProvider));
            this.stateObserverProvider = DoubleCheck.provider(StateObserverFactory.create(this.playlistScopeProvider, this.playerStateProvider));
            this.stateListenerProvider = DoubleCheck.provider(StateListenerFactory.create(this.playlistScopeProvider, this.playerStateProvider));
            this.thumbnailCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailCacheFactory.create());
            // The source state bridge gathers seventeen state-related providers, including
            // playback state, aggregator, quality, subtitle, observer, listener, analytics,
            // thumbnail cache, marker, video-view and surface state. The state machine on the next
            // line takes it.
            this.sourceStateBridgeProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceStateBridgeFactory.create(this.playlistScopeProvider, this.playerComponentImpl.videoViewProvider, this.playerStateProvider, this.playerComponentImpl.storeProvider, this.playerComponentImpl.sourceSettingsProvider, this.playbackStateProvider, this.playbackStateListenerProvider, this.stateAggregatorProvider, this.videoQualityStateProvider, this.subtitleStateProvider,
                    this.stateObserverProvider, this.stateListenerProvider, this.playbackAnalyticsProvider, this.thumbnailCacheProvider, this.markerStateProvider, this.videoViewStateProvider, this.surfaceStateProvider));
            // The state machine depends on marker service, transition handler, event dispatcher,
            // rendering state, the state bridge and the player-wide device store. All of them must
            // be assigned before this line.
            this.stateMachineProvider = DoubleCheck.provider(com.bitmovin.player.core.state.StateMachineFactory.create(this.playlistScopeProvider, this.playerComponentImpl.storeProvider, this.sourceListProvider, this.markerServiceProvider, this.transitionHandlerProvider, this.sourceEventDispatcherProvider, this.renderingStateProvider, this.sourceStateBridgeProvider, this.playerComponentImpl.deviceStoreProvider));
            this.textTrackStateProvider = DoubleCheck.provider(com.bitmovin.player.core.text.TextTrackStateFactory.create(this.playerComponentImpl.eventBusProvider, this.playlistScopeProvider, this.playerStateProvider));
            this.qualityStateProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityStateFactory.create(this.playerComponentImpl.eventBusProvider, this.playlistScopeProvider, this.playerStateProvider));
            // The playback event source takes the largest set of playlist providers in this
            // method, up to and including the state machine and text and quality state. It is the
            // object returned by playbackEventSource(), so its first get() pulls in most of this
            // graph.
            this.playbackEventSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.source.PlaybackEventSourceFactory.create(this.playlistConfigProvider, this.playlistScopeProvider, this.playerComponentImpl.storeProvider, this.playlistStoreProvider, this.sourceListProvider, this.mediaSourceBuilderProvider, this.sourceEventDispatcherProvider, this.transitionServiceProvider, this.markerTrackerProvider, this.sourceErrorHandlerProvider,
                    this.sourcePlaybackProvider, this.playbackErrorHandlerProvider, this.markerServiceProvider, this.mediaSessionConnectorProvider, this.mediaLoadControlProvider, this.timeServiceProvider, this.trackingServiceProvider, this.audioTrackServiceProvider, this.textTrackApiProvider, this.playbackPositionTrackerProvider, this.sourcePreloaderProvider, this.playerComponentImpl.capabilityStateProvider, this.renderingStateProvider, this.sourceStateBridgeProvider, this.stateMachineProvider, this.textTrackStateProvider, this.qualityStateProvider));
            this.adEventHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.adevent.AdEventHandlerFactory.create(this.playerComponentImpl.storeProvider, this.playbackServiceProvider, this.playlistScopeProvider, this.playerComponentImpl.eventBusProvider, this.transitionHandlerProvider, this.playerComponentImpl.deviceCapabilitiesProvider, this.playerComponentImpl.playerConfigProvider));
            this.adBreakTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.adbreak.AdBreakTrackerFactory.create(this.playlistScopeProvider, this.playerComponentImpl.storeProvider, this.playbackServiceProvider, this.transitionHandlerProvider));
            this.adBreakConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.adbreak.AdBreakConfigFactory.create(this.adConfigurationProvider, this.playerComponentImpl.storeProvider));
            this.adBreakSchedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.adbreak.AdBreakSchedulerFactory.create(this.adBreakConfigProvider));
            // The ad break service joins the tracker, scheduler, loader settings and ad
            // configuration with the playback service and player-wide store, bus and config.
            this.adBreakServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.adbreak.AdBreakServiceFactory.create(this.playerComponentImpl.eventBusProvider, this.playbackServiceProvider, this.playerComponentImpl.storeProvider, this.adBreakTrackerProvider, this.playlistScopeProvider, this.adLoaderSettingsProvider, this.adConfigurationProvider, this.playerComponentImpl.playerConfigProvider, this.adBreakSchedulerProvider));
            // Not wrapped in DoubleCheck, so each get() is served straight by the factory instead
            // of a cached object. It is built from this graph's own PlaylistModule.
            this.playlistAdSettingsProvider = PlaylistAdSettingsFactory.create(playlistModule);
            this.adTrackingProvider = DoubleCheck.provider(com.bitmovin.player.core.adtracking.AdTrackingFactory.create(this.playerComponentImpl.eventBusProvider, this.playbackServiceProvider, this.playerComponentImpl.storeProvider));
            // The advertising scheduler combines ad event handler, ad break service, playlist ad
            // settings and ad tracking. It is assigned this late because the ad subgraph reads it
            // only when a subgraph is constructed.
            this.advertisingSchedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.advertising.AdvertisingSchedulerFactory.create(this.playerComponentImpl.storeProvider, this.adEventHandlerProvider, this.adBreakServiceProvider, this.playlistAdSettingsProvider, this.adTrackingProvider));
            this.uiConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.ui.UiConfigFactory.create());
            this.rendererConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.renderer.RendererConfigFactory.create());
            // UI, renderer and rendering config have no playlist-level use here. Each source graph
            // reads uiConfigProvider and renderingConfigProvider for its decoder, renderers and
            // caption renderer.
            this.renderingConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.rendering.RenderingConfigFactory.create(this.rendererConfigProvider));
        }

        /**
         * The parent link is stored before initialize, because initialize dereferences
         * playerComponentImpl on its first lines. Swapping the two statements would throw a
         * NullPointerException.
         */
        private PlaylistComponentImpl(PlayerComponentImpl playerComponentImpl, PlaylistModule playlistModule, PlaylistConfig config) {
            this.playerComponentImpl = playerComponentImpl;
            initialize(playlistModule, config);
        }

        @Override
        public PlaylistStore playlistStore() {
            // Returns the memoized playlist store. Repeated calls on one playlist graph give the
            // same store, while separate playlist graphs give separate stores.
            return (PlaylistStore) playlistStoreProvider.get();
        }

        @Override
        public PlaybackEventSource playbackEventSource() {
            // The first call builds the playback event source and its large dependency set; later
            // calls reuse it. The cast is required because the provider fields are raw.
            return (PlaybackEventSource) playbackEventSourceProvider.get();
        }
    }

    /**
     * Binds one player graph and one playlist graph. It is handed out through the playlist's
     * unmemoized factory provider, so each ad subgraph it creates reads that pair's provider
     * fields.
     */
    private static final class PlayerSubcomponentFactoryImpl implements PlayerSubcomponent.Factory {
        private final PlayerComponentImpl playerComponentImpl;

        private final PlaylistComponentImpl playlistComponentImpl;

        private PlayerSubcomponentFactoryImpl(PlayerComponentImpl playerComponentImpl, PlaylistComponentImpl playlistComponentImpl) {
            this.playerComponentImpl = playerComponentImpl;
            this.playlistComponentImpl = playlistComponentImpl;
        }

        @Override
        public PlayerSubcomponent create() {
            // Every call builds a new PlayerSubcomponentImpl with its own memoized ad providers,
            // so two create() calls give two independent ad controllers over the same player and
            // playlist objects.
            return new PlayerSubcomponentImpl(playerComponentImpl, playlistComponentImpl);
        }
    }

    /**
     * Ad subgraph. It wires loader context, schedule, playback store, state, ad player, ad
     * playback and ad UI into an advertising controller. It owns only these eight providers and
     * reads everything else from its player and playlist graphs.
     */
    private static final class PlayerSubcomponentImpl implements PlayerSubcomponent {
        private final PlayerSubcomponentImpl playerSubcomponentImpl = this;

        private final PlayerComponentImpl playerComponentImpl;

        private final PlaylistComponentImpl playlistComponentImpl;

        private Provider adLoaderContextProvider;

        private Provider adScheduleProvider;

        private Provider adPlaybackStoreProvider;

        private Provider adStateProvider;

        private Provider adPlayerProvider;

        private Provider adPlaybackProvider;

        private Provider adUiProvider;

        private Provider advertisingControllerProvider;

        /**
         * Reads parent fields at call time, so the player and playlist graphs must both be fully
         * initialized before a subgraph is constructed. The order of the lines follows the
         * controller's inputs.
         */
        private void initialize() {
            this.adLoaderContextProvider = DoubleCheck.provider(com.bitmovin.player.core.module.AdLoaderContextFactory.create(playerComponentImpl.contextProvider, playerComponentImpl.adLoaderProvider, playerComponentImpl.adSettingsProvider));
            // The schedule joins the player-wide ad loader and store with the playlist's
            // advertising scheduler, so ads scheduled here follow that playlist's scheduling
            // objects.
            this.adScheduleProvider = DoubleCheck.provider(com.bitmovin.player.core.module.AdScheduleFactory.create(playerComponentImpl.adLoaderProvider, playerComponentImpl.storeProvider, playlistComponentImpl.advertisingSchedulerProvider));
            this.adPlaybackStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.advertising.AdPlaybackStoreFactory.create(playerComponentImpl.storeProvider));
            this.adStateProvider = DoubleCheck.provider(com.bitmovin.player.core.advertising.AdStateFactory.create(playerComponentImpl.storeProvider));
            // The ad player needs the ad playback store and ad state from the two lines above, as
            // well as the ad loader, store and advertising scheduler.
            this.adPlayerProvider = DoubleCheck.provider(com.bitmovin.player.core.module.AdPlayerFactory.create(playerComponentImpl.adLoaderProvider, playerComponentImpl.storeProvider, playlistComponentImpl.advertisingSchedulerProvider, this.adPlaybackStoreProvider, this.adStateProvider));
            // Ad playback takes the playlist scope, player-wide store, bus, config and ad
            // settings, and this subgraph's ad player, schedule and ad state. All must be assigned
            // before this line.
            this.adPlaybackProvider = DoubleCheck.provider(com.bitmovin.player.core.module.AdPlaybackFactory.create(playlistComponentImpl.playlistScopeProvider, playerComponentImpl.storeProvider, playerComponentImpl.eventBusProvider, playerComponentImpl.playerConfigProvider, this.adPlayerProvider, this.adScheduleProvider, playerComponentImpl.adSettingsProvider, this.adStateProvider));
            this.adUiProvider = DoubleCheck.provider(AdUiFactory.create(playerComponentImpl.adLoaderProvider, playlistComponentImpl.adConfigurationProvider, playerComponentImpl.adSettingsProvider));
            // The controller takes all but two of this subgraph's own providers, the ad playback
            // store and ad state, which reach it through the ad player, along with the shared ad
            // loader and advertising scheduler.
            this.advertisingControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.advertising.AdvertisingControllerFactory.create(playerComponentImpl.adLoaderProvider, this.adLoaderContextProvider, this.adScheduleProvider, this.adPlayerProvider, this.adPlaybackProvider, this.adUiProvider, playlistComponentImpl.advertisingSchedulerProvider));
        }

        @Override
        public AdvertisingController advertisingController() {
            // Builds the controller and its ad chain on the first call and reuses it afterwards,
            // within this one subgraph.
            return (AdvertisingController) advertisingControllerProvider.get();
        }

        /**
         * Both parent links are set before initialize, which dereferences them on every line.
         */
        private PlayerSubcomponentImpl(PlayerComponentImpl playerComponentImpl, PlaylistComponentImpl playlistComponentImpl) {
            this.playerComponentImpl = playerComponentImpl;
            this.playlistComponentImpl = playlistComponentImpl;
            initialize();
        }
    }

    /**
     * Creates playlist graphs for one player graph. It holds no other state, so every create call
     * builds an independent playlist graph on the same player graph.
     */
    private static final class PlaylistComponentFactoryImpl implements PlaylistComponent.Factory {
        private final PlayerComponentImpl playerComponentImpl;

        private PlaylistComponentFactoryImpl(PlayerComponentImpl playerComponentImpl) {
            this.playerComponentImpl = playerComponentImpl;
        }

        @Override
        public PlaylistComponent create(PlaylistConfig config) {
            // A null config fails here with a NullPointerException. Each playlist graph gets its
            // own PlaylistModule, which only the playlist ad settings provider uses.
            Preconditions.checkNotNull(config);
            return new PlaylistComponentImpl(playerComponentImpl, new PlaylistModule(), config);
        }
    }

    /**
     * Creates source graphs for one player and playlist pair. Each source graph shares the pair's
     * providers and adds its own per-source objects.
     */
    private static final class SourceComponentFactoryImpl implements SourceComponent.Factory {
        private final PlayerComponentImpl playerComponentImpl;

        private final PlaylistComponentImpl playlistComponentImpl;

        private SourceComponentFactoryImpl(PlayerComponentImpl playerComponentImpl, PlaylistComponentImpl playlistComponentImpl) {
            this.playerComponentImpl = playerComponentImpl;
            this.playlistComponentImpl = playlistComponentImpl;
        }

        @Override
        public SourceComponent create(String sourceId, SourceItem sourceItem, SourceLiveConfig liveConfig) {
            // All three arguments are checked for null before the source graph is wired, so a
            // missing id, item or live config fails here rather than inside initialize.
            Preconditions.checkNotNull(sourceId);
            Preconditions.checkNotNull(sourceItem);
            Preconditions.checkNotNull(liveConfig);
            return new SourceComponentImpl(playerComponentImpl, playlistComponentImpl, sourceId, sourceItem, liveConfig);
        }
    }

    /**
     * Per-source graph. It is keyed by a source id, item and live config, and builds its own
     * scope, store, tracks, renderers, live, time, caption, buffer and ad insertion objects, then
     * bundles them into the session returned by session().
     */
    private static final class SourceComponentImpl implements SourceComponent {
        private final PlayerComponentImpl playerComponentImpl;

        private final PlaylistComponentImpl playlistComponentImpl;

        private final SourceComponentImpl sourceComponentImpl = this;

        private Provider sourceIdProvider;

        private Provider sourceScopeNameProvider;

        private Provider sourceScopeProvider;

        private Provider sourceItemProvider;

        private Provider sourceStoreProvider;

        private Provider sourcePlaybackStateProvider;

        private Provider sourceInfoProvider;

        private Provider audioSettingsProvider;

        private Provider sourceConnectivityProvider;

        private Provider videoTracksProvider;

        private Provider audioDefaultsProvider;

        private Provider textTracksProvider;

        private Provider subtitleTracksProvider;

        private Provider qualityDefaultsProvider;

        private Provider qualitiesProvider;

        private Provider audioTracksProvider;

        private Provider trackingConfigProvider;

        private Provider mediaInfoProvider;

        private Provider mediaPreparerProvider;

        private Provider audioQualityProvider;

        private Provider sourceTrackingProvider;

        private Provider rendererSettingsProvider;

        private Provider rendererCapabilitiesProvider;

        private Provider codecSettingsProvider;

        private Provider codecSelectorProvider;

        private Provider codecServiceProvider;

        private Provider decoderServiceProvider;

        private Provider bandwidthSettingsProvider;

        private Provider bandwidthMeterProvider;

        private Provider renderersProvider;

        private Provider seekSettingsProvider;

        private Provider captionSettingsProvider;

        private Provider timeSettingsProvider;

        private Provider sourceSettingsBundleProvider;

        private Provider liveConfigurationProvider;

        private Provider sourceLiveConfigProvider;

        private Provider liveLatencyProvider;

        private Provider liveDefaultsProvider;

        private Provider liveEdgeProvider;

        private Provider audioStateProvider;

        private Provider sourceLoadingConfigProvider;

        private Provider liveServiceProvider;

        private Provider videoQualityProvider;

        private Provider timeShiftProvider;

        private Provider seekServiceProvider;

        private Provider captionRendererProvider;

        private Provider captionDefaultsProvider;

        private Provider captionStyleProvider;

        private Provider captionServiceProvider;

        private Provider sourcePlaybackServiceProvider;

        private Provider sourceBufferProvider;

        private Provider trackingReporterProvider;

        private Provider mediaLoadingProvider;

        private Provider mediaLoadingStateProvider;

        private Provider audioTrackListProvider;

        private Provider audioTrackSwitcherProvider;

        private Provider videoQualitySwitcherProvider;

        private Provider textTrackListProvider;

        private Provider textTrackSwitcherProvider;

        private Provider textTrackEventsProvider;

        private Provider qualityListProvider;

        private Provider qualitySwitcherProvider;

        private Provider qualityDisplayProvider;

        private Provider subtitleEventsProvider;

        private Provider audioEventsProvider;

        private Provider adInsertionConfigProvider;

        private Provider adInsertionProvider;

        private Provider sessionProvider;

        /**
         * Assigns per-source providers in dependency order. It reads both parent graphs directly,
         * so both must be initialized before a source graph is created. A field passed before its
         * own line would reach that factory as null.
         */
        private void initialize(String sourceId, SourceItem sourceItem, SourceLiveConfig liveConfig) {
            // Wraps the caller's source id. The scope name, source info, tracks and most
            // per-source services take it.
            this.sourceIdProvider = InstanceFactory.create(sourceId);
            this.sourceScopeNameProvider = DoubleCheck.provider(com.bitmovin.player.core.scope.SourceScopeNameFactory.create(this.sourceIdProvider));
            // The source scope is created from the playlist scope and a name derived from the
            // source id. It therefore depends on the two lines above and nests under its
            // playlist's scope.
            this.sourceScopeProvider = DoubleCheck.provider(com.bitmovin.player.core.scope.SourceScopeFactory.create(playlistComponentImpl.playlistScopeProvider, this.sourceScopeNameProvider));
            this.sourceItemProvider = InstanceFactory.create(sourceItem);
            // The source store combines the caller's source item with the player-wide store. It is
            // assigned before the playback state, info and connectivity lines that take it.
            this.sourceStoreProvider = DoubleCheck.provider(SourceStoreFactory.create(this.sourceItemProvider, playerComponentImpl.storeProvider));
            this.sourcePlaybackStateProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.SourcePlaybackStateFactory.create(playerComponentImpl.eventBusProvider, this.sourceScopeProvider, this.sourceStoreProvider));
            this.sourceInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceInfoFactory.create(this.sourceIdProvider, this.sourceStoreProvider, this.sourceScopeProvider, playlistComponentImpl.sourceListProvider));
            this.audioSettingsProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioSettingsFactory.create(playerComponentImpl.sourceSettingsProvider));
            this.sourceConnectivityProvider = DoubleCheck.provider(com.bitmovin.player.core.network.SourceConnectivityFactory.create(playerComponentImpl.contextProvider, this.sourceStoreProvider));
            // The track chain runs from video, text and subtitle tracks through qualities to audio
            // tracks. Audio tracks take video, text and qualities, and qualities take subtitle
            // tracks, so these lines must keep their order.
            this.videoTracksProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoTracksFactory.create(this.sourceIdProvider, playlistComponentImpl.sourceListProvider, this.audioSettingsProvider, this.sourceConnectivityProvider));
            this.audioDefaultsProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioDefaultsFactory.create());
            this.textTracksProvider = DoubleCheck.provider(com.bitmovin.player.core.text.TextTracksFactory.create(playerComponentImpl.playerConfigProvider, this.sourceIdProvider, playlistComponentImpl.sourceListProvider, this.audioDefaultsProvider));
            this.subtitleTracksProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleTracksFactory.create(this.sourceIdProvider, playlistComponentImpl.sourceListProvider, this.audioSettingsProvider, this.sourceConnectivityProvider));
            this.qualityDefaultsProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityDefaultsFactory.create());
            this.qualitiesProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.QualitiesFactory.create(this.sourceIdProvider, playlistComponentImpl.sourceListProvider, this.subtitleTracksProvider, this.sourceConnectivityProvider, this.qualityDefaultsProvider));
            this.audioTracksProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTracksFactory.create(this.sourceIdProvider, this.sourceScopeProvider, this.videoTracksProvider, this.textTracksProvider, this.qualitiesProvider, this.sourceStoreProvider));
            this.trackingConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.tracking.TrackingConfigFactory.create(playerComponentImpl.sourceSettingsProvider));
            // Media info takes the tracking config from the line above. Media preparation then
            // joins media info with the player-wide loader, bus, view holder and source store.
            this.mediaInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.media.MediaInfoFactory.create(this.sourceIdProvider, this.sourceScopeProvider, this.trackingConfigProvider));
            this.mediaPreparerProvider = DoubleCheck.provider(com.bitmovin.player.core.media.MediaPreparerFactory.create(this.sourceIdProvider, this.sourceScopeProvider, playerComponentImpl.eventBusProvider, this.mediaInfoProvider, playerComponentImpl.mediaLoaderProvider, this.sourceStoreProvider, playerComponentImpl.viewHolderProvider));
            this.audioQualityProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioQualityFactory.create(this.sourceIdProvider, this.sourceScopeProvider, this.qualityDefaultsProvider));
            // Source tracking gathers source info, audio tracks, media preparation, audio quality,
            // display and the source store. The live service takes it, and so does the session.
            this.sourceTrackingProvider = DoubleCheck.provider(com.bitmovin.player.core.tracking.SourceTrackingFactory.create(this.sourceIdProvider, playerComponentImpl.eventBusProvider, this.sourceScopeProvider, playerComponentImpl.mediaLoaderProvider, this.sourceInfoProvider, this.audioTracksProvider, this.mediaPreparerProvider, this.audioQualityProvider, playerComponentImpl.displayProvider,
                    this.sourceStoreProvider));
            this.rendererSettingsProvider = DoubleCheck.provider(com.bitmovin.player.core.renderer.RendererSettingsFactory.create());
            // Renderer capabilities come from the player-wide device codecs and event bus. Both
            // the codec service and the decoder service take them.
            this.rendererCapabilitiesProvider = DoubleCheck.provider(com.bitmovin.player.core.renderer.RendererCapabilitiesFactory.create(playerComponentImpl.deviceCodecsProvider, playerComponentImpl.eventBusProvider));
            this.codecSettingsProvider = DoubleCheck.provider(CodecSettingsFactory.create());
            this.codecSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.codec.CodecSelectorFactory.create(this.codecSettingsProvider));
            this.codecServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.codec.CodecServiceFactory.create(this.rendererCapabilitiesProvider, this.codecSelectorProvider, this.sourceConnectivityProvider));
            this.decoderServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.decoder.DecoderServiceFactory.create(playerComponentImpl.eventBusProvider, this.rendererCapabilitiesProvider, this.sourceConnectivityProvider, playlistComponentImpl.uiConfigProvider, playerComponentImpl.windowProvider));
            this.bandwidthSettingsProvider = DoubleCheck.provider(BandwidthSettingsFactory.create());
            this.bandwidthMeterProvider = DoubleCheck.provider(com.bitmovin.player.core.bandwidth.BandwidthMeterFactory.create(this.bandwidthSettingsProvider));
            // Renderers join this source's codec, decoder, bandwidth meter and settings with the
            // playlist's rendering and UI config and the player-wide loader and window.
            this.renderersProvider = DoubleCheck.provider(com.bitmovin.player.core.renderer.RenderersFactory.create(this.sourceIdProvider, playerComponentImpl.eventBusProvider, this.sourceScopeProvider, this.sourceStoreProvider, playlistComponentImpl.sourceListProvider, playerComponentImpl.playerConfigProvider, playerComponentImpl.mediaLoaderProvider, playerComponentImpl.windowProvider,
                    this.sourceConnectivityProvider, this.rendererSettingsProvider, this.codecServiceProvider, this.decoderServiceProvider, playlistComponentImpl.renderingConfigProvider, playlistComponentImpl.uiConfigProvider, this.bandwidthMeterProvider));
            this.seekSettingsProvider = DoubleCheck.provider(com.bitmovin.player.core.module.SeekSettingsFactory.create());
            this.captionSettingsProvider = DoubleCheck.provider(com.bitmovin.player.core.module.CaptionSettingsFactory.create());
            this.timeSettingsProvider = DoubleCheck.provider(TimeSettingsFactory.create());
            // Seek, caption and time settings each have no inputs and are bundled here. The seek
            // and caption settings are also passed separately to their services, and the time
            // settings to time shift.
            this.sourceSettingsBundleProvider = DoubleCheck.provider(SourceSettingsBundleFactory.create(this.seekSettingsProvider, this.captionSettingsProvider, this.timeSettingsProvider));
            this.liveConfigurationProvider = DoubleCheck.provider(com.bitmovin.player.core.live.LiveConfigurationFactory.create(playerComponentImpl.contextProvider, playerComponentImpl.playerConfigProvider, playerComponentImpl.userAgentProvider));
            // Wraps the caller's live config. Live latency and the session take it.
            this.sourceLiveConfigProvider = InstanceFactory.create(liveConfig);
            // Live latency combines the source settings, this source's live config, the
            // player-wide bandwidth restriction, tracking config, bandwidth settings and source
            // store.
            this.liveLatencyProvider = DoubleCheck.provider(com.bitmovin.player.core.live.LiveLatencyFactory.create(playerComponentImpl.sourceSettingsProvider, this.sourceLiveConfigProvider, playerComponentImpl.bandwidthRestrictionProvider, this.trackingConfigProvider, this.bandwidthSettingsProvider, this.sourceStoreProvider));
            this.liveDefaultsProvider = DoubleCheck.provider(com.bitmovin.player.core.live.LiveDefaultsFactory.create());
            this.liveEdgeProvider = DoubleCheck.provider(com.bitmovin.player.core.live.LiveEdgeFactory.create(this.sourceConnectivityProvider, playerComponentImpl.mediaLoaderProvider, this.liveDefaultsProvider));
            this.audioStateProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioStateFactory.create(this.sourceIdProvider, this.sourceScopeProvider, this.sourceStoreProvider));
            this.sourceLoadingConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.SourceLoadingConfigFactory.create(playerComponentImpl.playerConfigProvider));
            // The live service takes a security policy created inline here, not stored in a field.
            // Its other inputs are live configuration, latency, edge, audio state and loading
            // config.
            this.liveServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.live.LiveServiceFactory.create(this.sourceIdProvider, playerComponentImpl.playerConfigProvider, playerComponentImpl.deviceCapabilitiesProvider, playlistComponentImpl.sourceListProvider, this.sourceTrackingProvider, this.liveConfigurationProvider, this.liveLatencyProvider, this.liveEdgeProvider, this.audioStateProvider, this.sourceLoadingConfigProvider,
                    com.bitmovin.player.core.security.SecurityPolicyFactory.create(), this.sourceScopeProvider));
            this.videoQualityProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoQualityFactory.create(playerComponentImpl.eventBusProvider, this.sourceScopeProvider, this.sourceStoreProvider));
            this.timeShiftProvider = DoubleCheck.provider(com.bitmovin.player.core.time.TimeShiftFactory.create(playerComponentImpl.eventBusProvider, this.sourceIdProvider, this.sourceScopeProvider, this.sourceStoreProvider, playerComponentImpl.mediaLoaderProvider, this.timeSettingsProvider));
            this.seekServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.time.SeekServiceFactory.create(this.sourceIdProvider, playerComponentImpl.eventBusProvider, this.sourceScopeProvider, this.sourceStoreProvider, playerComponentImpl.mediaLoaderProvider, this.seekSettingsProvider));
            this.captionRendererProvider = DoubleCheck.provider(com.bitmovin.player.core.caption.CaptionRendererFactory.create(playlistComponentImpl.uiConfigProvider));
            this.captionDefaultsProvider = DoubleCheck.provider(com.bitmovin.player.core.caption.CaptionDefaultsFactory.create());
            this.captionStyleProvider = DoubleCheck.provider(com.bitmovin.player.core.caption.CaptionStyleFactory.create(this.captionRendererProvider, this.captionDefaultsProvider));
            this.captionServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.caption.CaptionServiceFactory.create(this.sourceIdProvider, playerComponentImpl.eventBusProvider, this.sourceScopeProvider, this.sourceStoreProvider, playerComponentImpl.mediaLoaderProvider, this.captionSettingsProvider, this.captionStyleProvider, this.sourceConnectivityProvider));
            this.sourcePlaybackServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.SourcePlaybackServiceFactory.create(this.sourceIdProvider, this.sourceScopeProvider, this.sourceStoreProvider, playerComponentImpl.mediaLoaderProvider));
            this.sourceBufferProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.SourceBufferFactory.create(this.sourceIdProvider, playerComponentImpl.eventBusProvider, this.sourceScopeProvider, this.sourceStoreProvider, playerComponentImpl.mediaLoaderProvider));
            // The tracking reporter takes the player-wide buffer service and the playlist's scope
            // and source list, linking this source to both upper levels.
            this.trackingReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.tracking.TrackingReporterFactory.create(this.sourceIdProvider, playerComponentImpl.playerConfigProvider, playlistComponentImpl.playlistScopeProvider, playlistComponentImpl.sourceListProvider, playerComponentImpl.bufferServiceProvider, this.sourceStoreProvider));
            this.mediaLoadingProvider = DoubleCheck.provider(com.bitmovin.player.core.media.MediaLoadingFactory.create(this.sourceIdProvider, this.sourceScopeProvider, playerComponentImpl.loadControlProvider));
            // Media loading state wraps the per-source media loading built on the line above from
            // the player-wide load control.
            this.mediaLoadingStateProvider = DoubleCheck.provider(com.bitmovin.player.core.media.MediaLoadingStateFactory.create(this.sourceScopeProvider, this.mediaLoadingProvider));
            this.audioTrackListProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackListFactory.create(this.sourceIdProvider, this.sourceScopeProvider));
            this.audioTrackSwitcherProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackSwitcherFactory.create(this.sourceIdProvider, this.sourceScopeProvider, this.audioTracksProvider, playerComponentImpl.mediaLoaderProvider));
            this.videoQualitySwitcherProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoQualitySwitcherFactory.create(this.sourceScopeProvider, this.sourceStoreProvider, playerComponentImpl.displayProvider, playerComponentImpl.eventBusProvider));
            this.textTrackListProvider = DoubleCheck.provider(com.bitmovin.player.core.text.TextTrackListFactory.create(playerComponentImpl.eventBusProvider, this.sourceScopeProvider, this.sourceStoreProvider));
            this.textTrackSwitcherProvider = DoubleCheck.provider(com.bitmovin.player.core.text.TextTrackSwitcherFactory.create(this.sourceScopeProvider, this.sourceStoreProvider, playerComponentImpl.displayProvider, playerComponentImpl.eventBusProvider));
            this.textTrackEventsProvider = DoubleCheck.provider(com.bitmovin.player.core.text.TextTrackEventsFactory.create(this.sourceIdProvider, this.sourceScopeProvider, playerComponentImpl.eventBusProvider));
            this.qualityListProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityListFactory.create(playerComponentImpl.eventBusProvider, this.sourceScopeProvider, this.sourceStoreProvider));
            this.qualitySwitcherProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.QualitySwitcherFactory.create(playerComponentImpl.eventBusProvider, this.sourceScopeProvider, this.sourceStoreProvider));
            this.qualityDisplayProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityDisplayFactory.create(this.sourceScopeProvider, playerComponentImpl.displayProvider, playerComponentImpl.eventBusProvider));
            this.subtitleEventsProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleEventsFactory.create(this.sourceIdProvider, this.sourceScopeProvider, playerComponentImpl.eventBusProvider));
            // Audio events read the playlist source list as well as this source's scope and store,
            // unlike the text and subtitle event providers above, which use only id, scope and
            // bus.
            this.audioEventsProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioEventsFactory.create(this.sourceIdProvider, playerComponentImpl.eventBusProvider, playlistComponentImpl.sourceListProvider, this.sourceScopeProvider, this.sourceStoreProvider, playerComponentImpl.mediaLoaderProvider));
            // Ad insertion config comes from the playlist's advertising service. Ad insertion for
            // each source therefore follows its playlist's ad setup.
            this.adInsertionConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.adinsertion.AdInsertionConfigFactory.create(playlistComponentImpl.advertisingServiceProvider));
            this.adInsertionProvider = DoubleCheck.provider(com.bitmovin.player.core.adinsertion.AdInsertionFactory.create(this.sourceIdProvider, playerComponentImpl.eventBusProvider, this.sourceScopeProvider, playerComponentImpl.mediaLoaderProvider, playerComponentImpl.playerConfigProvider, this.adInsertionConfigProvider));
            // The session is assigned last because it takes thirty-three providers, from the
            // playlist marker state to ad insertion. All of them must be assigned above this line.
            this.sessionProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceSessionFactory.create(playerComponentImpl.mediaLoaderProvider, this.sourceScopeProvider, playlistComponentImpl.markerStateProvider, this.sourcePlaybackStateProvider, this.sourceTrackingProvider, this.renderersProvider, this.sourceSettingsBundleProvider, this.liveServiceProvider, this.videoQualityProvider, this.timeShiftProvider, this.seekServiceProvider, this.captionServiceProvider,
                    this.sourcePlaybackServiceProvider, this.sourceBufferProvider, this.trackingReporterProvider, this.trackingConfigProvider, this.mediaLoadingStateProvider, this.audioStateProvider, this.audioTrackListProvider, this.audioTrackSwitcherProvider, this.videoQualitySwitcherProvider, this.textTrackListProvider, this.textTrackSwitcherProvider, this.textTrackEventsProvider, this.qualityDefaultsProvider,
                    this.qualityListProvider, this.qualitySwitcherProvider, this.qualityDisplayProvider, this.subtitleEventsProvider, this.sourceConnectivityProvider, this.audioEventsProvider, this.sourceLiveConfigProvider, this.adInsertionProvider));
        }

        /**
         * Both parent links are set before initialize, which reads them on its third line when the
         * source scope is created.
         */
        private SourceComponentImpl(PlayerComponentImpl playerComponentImpl, PlaylistComponentImpl playlistComponentImpl, String sourceId, SourceItem sourceItem,
                SourceLiveConfig liveConfig) {
            this.playerComponentImpl = playerComponentImpl;
            this.playlistComponentImpl = playlistComponentImpl;
            initialize(sourceId, sourceItem, liveConfig);
        }

        @Override
        public SourceSession session() {
            // The first call builds the session and every per-source object it takes. Later calls
            // on this source graph return the same session.
            return (SourceSession) sessionProvider.get();
        }
    }
}
