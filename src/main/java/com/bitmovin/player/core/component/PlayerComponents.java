/*
 * Builds the player's object graph in nested scopes: a player-wide component made from a context,
 * player config, source provider and loading component, a playlist component made per playlist
 * config, a source component made per source id, handle and live config, and a small
 * ad-presentation component made on demand. Each component fills its provider fields once in its
 * initialize method, mostly wrapped in Dagger's DoubleCheck, so each dependency is created on its
 * first get() and then reused within that component. Inner components keep references to their
 * parents and read the parents' provider fields directly, so parent-scoped objects are shared
 * while inner-scoped ones are new per component. Calls have to go top down:
 * factory().create2(...), then playlistComponentFactory().create(...), then
 * sourceComponentFactory().createSource(...).
 */
package com.bitmovin.player.core.component;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.inject.AdCountdownFactory;
import com.bitmovin.player.core.inject.StallThresholdFactory;
import com.bitmovin.player.core.inject.PlaybackParametersFactory;
import com.bitmovin.player.core.inject.TrackControllerFactory;
import com.bitmovin.player.core.inject.PlaylistOptionsFactory;
import com.bitmovin.player.core.inject.StoreConfigFactory;
import com.bitmovin.player.core.inject.ImageLoaderFactory;
import com.bitmovin.player.core.inject.MetadataControllerFactory;
import com.bitmovin.player.core.inject.ThumbnailOptionsFactory;
import com.bitmovin.player.core.inject.SourceScopeFactory;
import com.bitmovin.player.core.inject.RenderingOptionsFactory;
import com.bitmovin.player.core.inject.SubtitleParserFactory;
import com.bitmovin.player.core.advertising.AdPresenter;
import com.bitmovin.player.core.advertising.AdStateFactory;
import com.bitmovin.player.core.advertising.AdEventRelayFactory;
import com.bitmovin.player.core.ima.SdkInstanceFactory;
import com.bitmovin.player.core.ima.ImaSettingsApplierFactory;
import com.bitmovin.player.core.time.TimeServiceFactory;
import com.bitmovin.player.core.metadata.MetadataParserFactory;
import com.bitmovin.player.core.metadata.MetadataDispatcherFactory;
import com.bitmovin.player.core.metadata.MetadataTrackFactory;
import com.bitmovin.player.core.metadata.MetadataRendererFactory;
import com.bitmovin.player.core.metadata.MetadataEventFactory;
import com.bitmovin.player.core.metadata.MetadataServiceFactory;
import com.bitmovin.player.core.metadata.MetadataOutputFactory;
import com.bitmovin.player.core.source.SourceProvider;
import com.bitmovin.player.core.source.TrackListFactory;
import com.bitmovin.player.core.source.SourceServicesFactory;
import com.bitmovin.player.core.source.MediaSourceBuilderFactory;
import com.bitmovin.player.core.source.TrackPreferenceFactory;
import com.bitmovin.player.core.source.SourceTrackFactory;
import com.bitmovin.player.core.source.PlaybackStateFactory;
import com.bitmovin.player.core.source.SourceSelectionFactory;
import com.bitmovin.player.core.source.PlaybackController;
import com.bitmovin.player.core.source.SourceSessionComponent;
import com.bitmovin.player.core.source.TrackDefaultsFactory;
import com.bitmovin.player.core.source.SourceErrorMapperFactory;
import com.bitmovin.player.core.source.SourceDurationFactory;
import com.bitmovin.player.core.track.TrackSwitchFactory;
import com.bitmovin.player.core.track.TrackEventFactory;
import com.bitmovin.player.core.track.TrackStateFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component implementations wiring the player, playlist, source and ad subcomponents.
 */
public abstract class PlayerComponents {
  /**
   * Returns a new, stateless factory on every call; all the work happens in create2, so two
   * factories obtained here produce independent player graphs that share nothing.
   */
  public static PlayerComponent2.PlayerComponentFactory factory() {
    return new PlayerComponentFactoryImpl();
  }

  /**
   * Entry factory for the player scope; it only validates its arguments and pairs them with a
   * fresh PlayerModule before handing everything to the component constructor.
   */
  private static final class PlayerComponentFactoryImpl implements PlayerComponent2.PlayerComponentFactory {
    @Override
    public PlayerComponent2 create2(Context context, PlayerConfig playerConfig, SourceProvider sourceProvider,
        com.bitmovin.player.core.loading.LoadingComponent loadingComponent) {
      // Each of the four arguments is checked with Preconditions.checkNotNull, which throws
      // NullPointerException on null, so a missing argument fails at creation time instead of deep
      // inside a provider when get() first reaches it.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(playerConfig);
      Preconditions.checkNotNull(sourceProvider);
      Preconditions.checkNotNull(loadingComponent);
      // A new PlayerModule is made per component; initialize passes it to the dispatcher,
      // application-context, connectivity-manager and display-metrics factories, so those four
      // bindings are tied to this one module instance.
      return new PlayerComponentImpl(new com.bitmovin.player.core.inject.PlayerModule(), context, playerConfig, sourceProvider,
          loadingComponent);
    }
  }

  /**
   * Player-scoped component: holds every provider whose instance should exist once per player, and
   * is the parent that playlist, source and ad components read from through their playerComponent
   * references.
   */
  private static final class PlayerComponentImpl implements PlayerComponent2 {
    /**
     * Each provider field here is assigned exactly once in initialize; the fields use the raw
     * Provider type, so the getters below cast the result, and inner components reach these
     * private fields directly because all classes are nested in one outer class.
     */
    private Provider castStateProvider;
    private Provider castManagerProvider;
    private Provider playbackStateProvider;
    private Provider mediaSessionProvider;
    private Provider displayManagerProvider;
    private Provider subtitleParserProvider;
    private Provider subtitleDecoderProvider;
    private Provider subtitleServiceProvider;
    private Provider bufferServiceProvider;
    private Provider vrServiceProvider;
    private Provider adConfigProvider;
    private Provider adEventRelayProvider;
    private Provider adContainerProvider;
    private Provider imaSettingsProvider;
    private Provider sdkInstanceProvider;
    private Provider adsLoaderProvider;
    private Provider imageCacheProvider;
    private Provider imageLoaderProvider;
    private Provider metadataServiceProvider;
    private Provider metadataDispatcherProvider;
    private Provider handlerProvider;
    private Provider metadataOutputProvider;
    private Provider metadataDecoderProvider;
    private Provider lifecycleObserverProvider;
    private Provider mediaSessionConnectorProvider;
    private Provider offlineServiceProvider;
    private Provider playerProvider;
    private Provider playerConfigProvider;
    private Provider imageDecoderProvider;
    private Provider contextProvider;
    private Provider imageStorageProvider;
    private Provider applicationContextProvider;
    private Provider connectivityManagerProvider;
    private Provider dispatcherProvider;
    private Provider displayMetricsProvider;
    private Provider scopeProvider;
    private Provider thumbnailLoaderProvider;
    private Provider actionDispatcherProvider;
    private Provider storeConfigProvider;
    private Provider playerStoreProvider;
    private Provider playerSettingsProvider;
    private Provider deviceInfoProvider;
    private Provider eventEmitterProvider;
    private Provider sourceProviderInstance;
    private Provider eventBridgeProvider;
    private Provider analyticsProvider;
    private Provider timeServiceProvider;
    private Provider networkConfigProvider;
    private Provider httpClientProvider;
    private Provider loadControlProvider;
    private Provider clockProvider;
    private Provider schedulerProvider;
    private Provider bandwidthMeterProvider;
    private Provider mediaCodecSelectorProvider;
    private Provider loadErrorPolicyProvider;
    private Provider loadingComponentProvider;
    private Provider exoPlayerProvider;
    /**
     * Self reference passed to every PlaylistComponentFactoryImpl, so playlist components can read
     * this instance's provider fields instead of building their own copies of player-wide objects.
     */
    private final PlayerComponentImpl playerComponent = this;

    /**
     * The first call makes the DoubleCheck behind playerProvider create the Player from the 22
     * providers wired in initialize; every later call returns that same instance. The cast is
     * needed because the field is a raw Provider, so a wrongly bound type would appear here as
     * ClassCastException.
     */
    @Override
    public Player getPlayer() {
      return (Player) playerProvider.get();
    }

    /**
     * The constructor only delegates to initialize, so the component is fully wired when create2
     * returns, while DoubleCheck-wrapped bindings still wait for their first get() to create
     * anything.
     */
    private PlayerComponentImpl(com.bitmovin.player.core.inject.PlayerModule module, Context context, PlayerConfig config,
        SourceProvider sourceProvider, com.bitmovin.player.core.loading.LoadingComponent loadingComponent) {
      initialize(module, context, config, sourceProvider, loadingComponent);
    }

    /**
     * Order matters throughout: each provider field must be assigned before it is passed as an
     * argument, because Java reads the field at the moment of the call, and a field still
     * unassigned would pass null into the factory. Many lines therefore assign a field inside the
     * argument list of the call that needs it.
     */
    private void initialize(com.bitmovin.player.core.inject.PlayerModule module, Context context, PlayerConfig config,
        SourceProvider sourceProvider, com.bitmovin.player.core.loading.LoadingComponent loadingComponent) {
      // Wrapped first because the store config, settings, network config, codec selector, error
      // policy, ad settings and the Player itself all take the player config provider as input.
      playerConfigProvider = InstanceFactory.create(config);
      // Evaluated inside out: contextProvider is set first, then the application-context provider
      // built from it and the module, then the dispatcher built from that, and finally the scope
      // built from the dispatcher. All four fields are assigned by this single statement, and
      // scopeProvider is passed to most later factories.
      scopeProvider = DoubleCheck.provider(com.bitmovin.player.core.handler.ScopeFactory.create(dispatcherProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.DispatcherFactory.create(module,
          applicationContextProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.ApplicationContextFactory.create(module, contextProvider = InstanceFactory.create(context)))))));
      // The action dispatcher has no inputs; it must exist before the player store on the next
      // lines, which takes it together with the store config.
      actionDispatcherProvider = DoubleCheck.provider(com.bitmovin.player.core.store.ActionDispatcherFactory.create());
      // The local variable and the field hold the same DoubleCheck object; the local is only used
      // as the argument on the next line.
      Provider storeConfig = storeConfigProvider = DoubleCheck.provider(StoreConfigFactory.create(playerConfigProvider));
      // The player store is the root store: the time service, load-error policy, ExoPlayer,
      // playback state, ad container, metadata service and output here, and every
      // PlaylistStoreFactory call later, read it through this provider.
      playerStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.store.PlayerStoreFactory.create(actionDispatcherProvider, storeConfig));
      playerSettingsProvider = DoubleCheck.provider(com.bitmovin.player.core.source.PlayerSettingsFactory.create(contextProvider, playerConfigProvider));
      // Depends on scopeProvider, which is why it follows the chained assignment that creates the
      // scope.
      deviceInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.device.DeviceInfoFactory.create(contextProvider, scopeProvider));
      eventEmitterProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.EventEmitterFactory.create());
      // The source provider is wrapped with InstanceFactory rather than DoubleCheck because the
      // instance already exists; every get() returns that same object.
      sourceProviderInstance = InstanceFactory.create(sourceProvider);
      Provider eventBridge = eventBridgeProvider = DoubleCheck.provider(com.bitmovin.player.core.source.EventBridgeFactory.create(eventEmitterProvider));
      // Analytics combines six providers, including the event bridge just built from the event
      // emitter; all six fields are assigned above, so none of them is passed as null.
      analyticsProvider = DoubleCheck.provider(com.bitmovin.player.core.analytics.AnalyticsFactory.create(eventEmitterProvider, scopeProvider, sourceProviderInstance, playerSettingsProvider, deviceInfoProvider, eventBridge));
      // The time service reads the player store, and the playlist's time-shift binding later reads
      // this provider through playerComponent.
      timeServiceProvider = DoubleCheck.provider(TimeServiceFactory.create(playerStoreProvider));
      // Network config is derived from the player config and then feeds both the HTTP client here
      // and the media-source builder in each playlist component.
      Provider networkConfig = networkConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.network.NetworkConfigFactory.create(playerConfigProvider));
      httpClientProvider = DoubleCheck.provider(com.bitmovin.player.core.network.HttpClientFactory.create(contextProvider, networkConfig, playerConfigProvider));
      loadControlProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadControlFactory.create());
      // clockProvider is assigned inside the argument to SchedulerFactory, so the clock field and
      // scheduler field are both set by this statement, clock first.
      Provider scheduler = schedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.scheduler.SchedulerFactory.create(clockProvider = DoubleCheck.provider(com.bitmovin.player.core.scheduler.ClockFactory.create())));
      // The bandwidth meter takes the scheduler built just above together with the event emitter
      // and device info.
      bandwidthMeterProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.BandwidthMeterFactory.create(eventEmitterProvider, scheduler, deviceInfoProvider));
      mediaCodecSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.MediaCodecSelectorFactory.create(contextProvider, playerConfigProvider));
      loadErrorPolicyProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadErrorPolicyFactory.create(playerConfigProvider, playerStoreProvider));
      // InstanceFactory implements Dagger's Factory interface, so the cast always succeeds; the
      // result is stored both in loadingComponentProvider and in the local used as the last
      // ExoPlayer argument.
      Factory factory = (Factory) (loadingComponentProvider = InstanceFactory.create(loadingComponent));
      // ExoPlayer is wired from eleven providers, all assigned above; it must come before the
      // playback state, offline service and Player here, and before the many playlist and source
      // bindings that take exoPlayerProvider.
      exoPlayerProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.ExoPlayerFactory.create(contextProvider, playerStoreProvider, eventEmitterProvider, scopeProvider, httpClientProvider, loadControlProvider, schedulerProvider, bandwidthMeterProvider, mediaCodecSelectorProvider, loadErrorPolicyProvider, factory));
      // The cast state is created without inputs and shared with the cast manager on the next
      // line; the thumbnail loader at the end of this method also takes the cast manager.
      Provider castState = castStateProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastStateFactory.create());
      castManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastManagerFactory.create(scopeProvider, playerSettingsProvider, castState));
      // Playback state needs the ExoPlayer provider from the line above, which fixes the relative
      // order of these two statements.
      playbackStateProvider = DoubleCheck.provider(PlaybackStateFactory.create(eventEmitterProvider, playerStoreProvider, scopeProvider, exoPlayerProvider));
      mediaSessionProvider = DoubleCheck.provider(com.bitmovin.player.core.media.MediaSessionFactory.create());
      displayManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.display.DisplayManagerFactory.create(contextProvider, scopeProvider));
      // The parser provider is assigned inside the decoder call; the decoder then feeds the
      // subtitle service here and, through playerComponent, each playlist's subtitle-track
      // binding.
      Provider subtitleDecoder = subtitleDecoderProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleDecoderFactory.create(subtitleParserProvider = DoubleCheck.provider(SubtitleParserFactory.create())));
      subtitleServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleServiceFactory.create(scopeProvider, displayManagerProvider, subtitleDecoder));
      bufferServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferServiceFactory.create(scopeProvider));
      vrServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.VrServiceFactory.create(scopeProvider));
      adConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.AdConfigFactory.create());
      // The ad event relay is created from the scope and handed only to the ad container, which
      // the ad components built by SourceImpl read for views, overlays, controls and countdowns.
      Provider adEventRelay = adEventRelayProvider = DoubleCheck.provider(AdEventRelayFactory.create(scopeProvider));
      adContainerProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.AdContainerFactory.create(contextProvider, playerConfigProvider, playerStoreProvider, adEventRelay));
      imaSettingsProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.ImaSettingsFactory.create(playerConfigProvider));
      // The SDK instance provider is kept as a field because playlist components pass it to
      // ImaAdPlayerFactory; here it feeds the ads loader together with IMA settings and the player
      // config.
      Provider sdkInstance = sdkInstanceProvider = DoubleCheck.provider(SdkInstanceFactory.create());
      adsLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.AdsLoaderFactory.create(contextProvider, scopeProvider, imaSettingsProvider, sdkInstance, playerConfigProvider));
      // imageCacheProvider is assigned inside the loader call; the cache is then also given to the
      // offline service here and to image-metadata, metadata-renderer and time-offset bindings in
      // inner components, so all of them share one cache per player.
      Provider imageLoader = imageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(imageCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.image.ImageCacheFactory.create()),
          contextProvider));
      metadataServiceProvider = DoubleCheck.provider(MetadataServiceFactory.create(eventEmitterProvider, playerStoreProvider, scopeProvider, imageLoader));
      // The metadata dispatcher and the handler on the next line both take dispatcherProvider, set
      // by the chained statement at the start of this method.
      metadataDispatcherProvider = DoubleCheck.provider(MetadataDispatcherFactory.create(dispatcherProvider, scopeProvider));
      Provider handler = handlerProvider = DoubleCheck.provider(com.bitmovin.player.core.handler.HandlerFactory.create(dispatcherProvider));
      // The metadata output depends on the handler built on the line above, and the decoder after
      // it depends on this output, so these three lines must stay in this order.
      Provider metadataOutput = metadataOutputProvider = DoubleCheck.provider(MetadataOutputFactory.create(playerStoreProvider, scopeProvider, handler));
      metadataDecoderProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataDecoderFactory.create(imageLoaderProvider, metadataOutput));
      Provider lifecycleObserver = lifecycleObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.lifecycle.LifecycleObserverFactory.create());
      // The media-session connector needs the media session, settings, scope and lifecycle
      // observer; the offline service below and each source's live-state binding take it as input.
      Provider mediaSessionConnector = mediaSessionConnectorProvider = DoubleCheck.provider(com.bitmovin.player.core.media.MediaSessionConnectorFactory.create(mediaSessionProvider, contextProvider, playerSettingsProvider, scopeProvider, lifecycleObserver));
      // Declared separately and then assigned together with the field, so the local can be passed
      // as the Player's last argument.
      Provider offlineService;
      offlineServiceProvider = offlineService = DoubleCheck.provider(com.bitmovin.player.core.offline.OfflineServiceFactory.create(eventEmitterProvider, scopeProvider, mediaSessionConnector, exoPlayerProvider, imageCacheProvider));
      // The Player takes 22 providers, every one assigned earlier in this method, so this
      // statement has to stay after all of them.
      playerProvider = DoubleCheck.provider(com.bitmovin.player.core.player.PlayerFactory.create(playerConfigProvider, dispatcherProvider, scopeProvider, playerStoreProvider, playerSettingsProvider, deviceInfoProvider, analyticsProvider, timeServiceProvider, exoPlayerProvider, castManagerProvider, playbackStateProvider, mediaSessionProvider,
          subtitleServiceProvider, bufferServiceProvider, vrServiceProvider, adConfigProvider, adContainerProvider, adsLoaderProvider, metadataServiceProvider, metadataDispatcherProvider, metadataDecoderProvider, offlineService));
      // The bindings from here to the end are not Player inputs; they are read by playlist and
      // source components, for example the image decoder by track selection, video bandwidth and
      // seek service.
      imageDecoderProvider = DoubleCheck.provider(com.bitmovin.player.core.image.ImageDecoderFactory.create());
      // Image storage is read by each playlist's video-quality service and by each source's
      // surface holder and renderer service.
      imageStorageProvider = DoubleCheck.provider(com.bitmovin.player.core.image.ImageStorageFactory.create(contextProvider));
      // The connectivity manager is read only through playerComponent by each playlist's seek
      // service; like display metrics below, it is derived from the module and the context.
      connectivityManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.ConnectivityManagerFactory.create(module, contextProvider));
      displayMetricsProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.DisplayMetricsFactory.create(module, contextProvider));
      // The thumbnail loader is built from the cast manager and is read by each source component's
      // live-manifest binding.
      thumbnailLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailLoaderFactory.create(castManagerProvider));
    }

    /**
     * Returns a new factory on every call, each bound to this same player component, so all
     * playlist components made through it share the player-wide providers.
     */
    @Override
    public PlaylistComponent.PlaylistComponentFactory playlistComponentFactory() {
      return new PlaylistComponentFactoryImpl(playerComponent);
    }
  }

  /**
   * Playlist-scoped component: built per PlaylistConfig, it owns the playlist store, source
   * registry, active-source tracking and all track, metadata, buffering and ad services, while
   * borrowing player-wide providers through playerComponent.
   */
  private static final class PlaylistComponentImpl implements PlaylistComponent {
    /**
     * Each provider field below is assigned once in initialize; several are assigned inside the
     * argument list of the call that first needs them.
     */
    private Provider adScheduleProvider;
    private Provider overlayScheduleProvider;
    private Provider scheduledAdsProvider;
    private Provider overlayServiceProvider;
    private Provider adEventSenderProvider;
    private Provider imaEventProvider;
    private Provider adComponentFactoryProvider;
    private Provider imaErrorProvider;
    private Provider adPlayerProvider;
    private Provider imaRequestProvider;
    private Provider adStateProvider;
    private Provider imaSettingsApplierProvider;
    private Provider videoBandwidthProvider;
    private Provider imaAdPlayerProvider;
    private Provider sourceWarningProvider;
    private Provider companionAdProvider;
    private Provider sourceErrorMapperProvider;
    private Provider adManagerProvider;
    private Provider playbackErrorProvider;
    private Provider imageRendererProvider;
    private Provider vrTrackProvider;
    private Provider rendererConfigProvider;
    private Provider subtitleTrackProvider;
    private Provider extractorSettingsProvider;
    private Provider sourceServicesProvider;
    private Provider seekServiceProvider;
    private Provider bufferLevelProvider;
    private Provider sourceDurationProvider;
    private Provider imageMetadataProvider;
    private Provider metadataParserProvider;
    private Provider metadataRendererProvider;
    private Provider metadataBufferProvider;
    private Provider metadataQueueProvider;
    private Provider metadataProcessorProvider;
    private Provider metadataHandlerProvider;
    private Provider sourceMetadataProvider;
    private Provider trackMetadataProvider;
    private Provider metadataControllerProvider;
    private Provider trackSwitchProvider;
    private Provider trackSelectionProvider;
    private Provider playlistConfigProvider;
    private Provider sourceSelectionProvider;
    private Provider playlistOptionsProvider;
    private Provider trackChangeProvider;
    private Provider playlistStoreProvider;
    private Provider bufferControllerProvider;
    private Provider sourceRegistryProvider;
    private Provider timeShiftProvider;
    private Provider activeSourceProvider;
    private Provider loadTimeProvider;
    private Provider requestInterceptorProvider;
    private Provider stallDetectorProvider;
    private Provider responseInterceptorProvider;
    private Provider liveEdgeProvider;
    private Provider mediaSourceBuilderProvider;
    private Provider timelineServiceProvider;
    private Provider trackSelectorProvider;
    private Provider audioEventProvider;
    private Provider timelineTranslatorProvider;
    private Provider trackDefaultsProvider;
    private Provider trackTimeMapperProvider;
    private Provider trackPreferenceProvider;
    private Provider trackGroupsProvider;
    private Provider videoMetadataProvider;
    private Provider trackServiceProvider;
    private Provider qualityMetadataProvider;
    private Provider trackStateProvider;
    private Provider metadataEventProvider;
    private Provider trackEventProvider;
    private Provider metadataTrackProvider;
    private Provider sourceTrackProvider;
    private Provider subtitleStyleProvider;
    private Provider trackFilterProvider;
    private Provider sourceEventsProvider;
    private Provider trackListProvider;
    private Provider metadataSyncProvider;
    private Provider trackControllerProvider;
    private Provider audioMetadataProvider;
    private Provider audioTrackServiceProvider;
    private Provider frameMetadataProvider;
    private Provider videoQualityServiceProvider;
    private Provider playbackControllerProvider;
    private Provider qualityServiceProvider;
    private Provider interstitialProvider;
    private Provider timerProvider;
    private Provider overlayStateProvider;
    private Provider advertisingConfigProvider;
    private Provider overlayTimerProvider;
    /**
     * Self reference passed to source and ad factories so they can read this component's provider
     * fields.
     */
    private final PlaylistComponentImpl playlistComponent = this;
    /**
     * Parent component whose provider fields initialize reads; it must be set before initialize
     * runs.
     */
    private final PlayerComponentImpl playerComponent;

    /**
     * playerComponent is stored first because initialize dereferences it on almost every line;
     * reversing these two statements would throw NullPointerException.
     */
    private PlaylistComponentImpl(PlayerComponentImpl playerComponent, PlaylistConfig config) {
      this.playerComponent = playerComponent;
      initialize(config);
    }

    private void initialize(PlaylistConfig config) {
      // The playlist config is wrapped as an instance; it feeds the playlist options, the source
      // registry and the playback controller.
      playlistConfigProvider = InstanceFactory.create(config);
      // Playlist options combine the player config with the playlist config and then feed the
      // playlist store on the next line.
      playlistOptionsProvider = DoubleCheck.provider(PlaylistOptionsFactory.create(playerComponent.playerConfigProvider, playlistConfigProvider));
      // Each playlist component gets its own store built on the shared player store: with three
      // create(config) calls there are three playlist stores, all made from the one
      // playerStoreProvider of the same player component.
      playlistStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.store.PlaylistStoreFactory.create(playerComponent.playerStoreProvider, playlistOptionsProvider));
      // The source registry reads the player scope, this playlist's store and both configs; it is
      // also what getPlaybackState returns.
      Provider sourceRegistry = sourceRegistryProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceRegistryFactory.create(playerComponent.scopeProvider, playlistStoreProvider, playlistConfigProvider, playerComponent.playerConfigProvider));
      // The active-source binding joins the playlist store and the registry, and is passed to more
      // than thirty later bindings here and in source components, so it must be set this early.
      activeSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.source.ActiveSourceFactory.create(playlistStoreProvider, sourceRegistry));
      // The request interceptor uses the player store and the active source, and the response
      // interceptor uses the active source alone; both then go into the media-source builder.
      requestInterceptorProvider = DoubleCheck.provider(com.bitmovin.player.core.network.RequestInterceptorFactory.create(playerComponent.playerStoreProvider, activeSourceProvider));
      responseInterceptorProvider = DoubleCheck.provider(com.bitmovin.player.core.network.ResponseInterceptorFactory.create(activeSourceProvider));
      // The media-source builder combines player-scoped networking and ExoPlayer providers with
      // this playlist's active source and interceptors, and is later used by the buffer controller
      // and the playback controller.
      mediaSourceBuilderProvider = DoubleCheck.provider(MediaSourceBuilderFactory.create(playerComponent.scopeProvider, playerComponent.contextProvider, playerComponent.playerConfigProvider, activeSourceProvider, playerComponent.httpClientProvider, requestInterceptorProvider, playerComponent.networkConfigProvider, responseInterceptorProvider, playerComponent.exoPlayerProvider));
      trackSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.track.TrackSelectorFactory.create(playlistStoreProvider, playerComponent.exoPlayerProvider, playerComponent.imageDecoderProvider, playerComponent.eventEmitterProvider, playerComponent.playerConfigProvider, activeSourceProvider));
      // timelineTranslatorProvider is assigned inside the mapper call; the translator reads only
      // the active source.
      trackTimeMapperProvider = DoubleCheck.provider(com.bitmovin.player.core.track.TrackTimeMapperFactory.create(timelineTranslatorProvider = DoubleCheck.provider(com.bitmovin.player.core.time.TimelineTranslatorFactory.create(activeSourceProvider))));
      trackGroupsProvider = DoubleCheck.provider(com.bitmovin.player.core.track.TrackGroupsFactory.create(playerComponent.exoPlayerProvider));
      // The track service is wired from nine providers, mixing player-wide ones with the selector,
      // mapper and groups built on the three lines above.
      trackServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.track.TrackServiceFactory.create(playerComponent.eventEmitterProvider, playlistStoreProvider, playerComponent.scopeProvider, playerComponent.playerSettingsProvider, playerComponent.exoPlayerProvider, trackSelectorProvider, trackTimeMapperProvider, trackGroupsProvider, activeSourceProvider));
      trackStateProvider = DoubleCheck.provider(TrackStateFactory.create(playlistStoreProvider, activeSourceProvider, playerComponent.exoPlayerProvider));
      trackEventProvider = DoubleCheck.provider(TrackEventFactory.create(playerComponent.eventEmitterProvider, playlistStoreProvider, playerComponent.playerConfigProvider, playerComponent.scopeProvider));
      sourceTrackProvider = DoubleCheck.provider(SourceTrackFactory.create(playlistStoreProvider, activeSourceProvider, trackServiceProvider));
      trackFilterProvider = DoubleCheck.provider(com.bitmovin.player.core.track.TrackFilterFactory.create(playlistStoreProvider));
      // trackListProvider is assigned inside the controller call; the list needs the source-track
      // and filter providers from the lines above, and the controller combines it with the track
      // service.
      trackControllerProvider = DoubleCheck.provider(TrackControllerFactory.create(trackListProvider = DoubleCheck.provider(TrackListFactory.create(playerComponent.eventEmitterProvider, playlistStoreProvider, playerComponent.scopeProvider, playerComponent.playerSettingsProvider, playerComponent.exoPlayerProvider, activeSourceProvider, sourceTrackProvider, trackFilterProvider)),
          trackServiceProvider));
      audioTrackServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackServiceFactory.create(playlistStoreProvider, playerComponent.scopeProvider, playerComponent.exoPlayerProvider));
      videoQualityServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoQualityServiceFactory.create(playerComponent.scopeProvider, playerComponent.imageStorageProvider, activeSourceProvider, playerComponent.playerSettingsProvider, playerComponent.exoPlayerProvider, playerComponent.httpClientProvider, playerComponent.dispatcherProvider));
      qualityServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityServiceFactory.create(playerComponent.scopeProvider, activeSourceProvider, playerComponent.playerSettingsProvider, playerComponent.exoPlayerProvider, playerComponent.httpClientProvider, playerComponent.dispatcherProvider));
      // One timer per playlist, shared by the ad event sender, ad player, overlay scheduling and
      // overlay service here, and by the ad countdown in each SourceImpl.
      timerProvider = DoubleCheck.provider(com.bitmovin.player.core.timing.TimerFactory.create());
      // Assigned inside out: the advertising config from the player config, then the ad schedule
      // from it, then the scheduled-ads binding from the schedule, setting three fields in one
      // statement.
      scheduledAdsProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.ScheduledAdsFactory.create(adScheduleProvider = DoubleCheck.provider(com.bitmovin.player.core.schedule.AdScheduleFactory.create(advertisingConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.AdvertisingConfigFactory.create(playerComponent.playerConfigProvider))))));
      // The ad event sender needs the scheduled ads and the timer, both set on the lines above.
      adEventSenderProvider = DoubleCheck.provider(com.bitmovin.player.core.ads.AdEventSenderFactory.create(playerComponent.eventEmitterProvider, scheduledAdsProvider, timerProvider));
      // Creates a new ad subcomponent on every request.
      adComponentFactoryProvider = new Provider() {
        // This provider is not wrapped in DoubleCheck, so each get() returns a new
        // SourceFactoryImpl, and each create() on that factory builds a new SourceImpl with its
        // own DoubleCheck providers, while all of them share this playlist's ad manager and timer.
        @Override
        public PlayerSubcomponent.PlayerSubcomponentFactory get() {
          // The qualified this reaches the enclosing PlaylistComponentImpl from inside the
          // anonymous class, passing both its player component and itself.
          return new SourceFactoryImpl(PlaylistComponentImpl.this.playerComponent, PlaylistComponentImpl.this.playlistComponent);
        }
      };
      // The ad player gets the ad-component factory provider above, which lets it make
      // ad-presentation components on demand; it also feeds the ad state here and each source's
      // ad-break binding.
      adPlayerProvider = DoubleCheck.provider(com.bitmovin.player.core.advertising.AdPlayerFactory.create(playerComponent.scopeProvider, playerComponent.playerConfigProvider, playerComponent.adConfigProvider, timerProvider, adEventSenderProvider, adComponentFactoryProvider, playerComponent.adsLoaderProvider));
      adStateProvider = DoubleCheck.provider(AdStateFactory.create(playerComponent.eventEmitterProvider, playlistStoreProvider, adPlayerProvider));
      // Video bandwidth reads two player-scoped providers and is one of the inputs of the
      // source-services binding below.
      videoBandwidthProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoBandwidthFactory.create(playerComponent.bandwidthMeterProvider, playerComponent.imageDecoderProvider));
      sourceWarningProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceWarningFactory.create(playerComponent.eventEmitterProvider, playerComponent.exoPlayerProvider, playerComponent.scopeProvider, activeSourceProvider, trackGroupsProvider));
      sourceErrorMapperProvider = DoubleCheck.provider(SourceErrorMapperFactory.create());
      // The playback-error binding needs the source-warning and error-mapper providers from the
      // two lines above, plus active source, device info and ExoPlayer.
      playbackErrorProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaybackErrorFactory.create(activeSourceProvider, playerComponent.deviceInfoProvider, playerComponent.exoPlayerProvider, sourceWarningProvider, sourceErrorMapperProvider));
      vrTrackProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.VrTrackFactory.create(trackServiceProvider));
      // The subtitle track combines this playlist's active source with the player's display
      // manager, subtitle service and subtitle decoder.
      subtitleTrackProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleTrackFactory.create(playerComponent.scopeProvider, activeSourceProvider, playerComponent.displayManagerProvider, playerComponent.subtitleServiceProvider, playerComponent.subtitleDecoderProvider));
      // Source services gather 19 providers, including the ad player and ad state, so they must
      // come after the ad bindings; the playback controller later takes this provider.
      sourceServicesProvider = DoubleCheck.provider(SourceServicesFactory.create(playlistStoreProvider, playerComponent.scopeProvider, playerComponent.playerSettingsProvider, trackServiceProvider, trackStateProvider, trackEventProvider, trackControllerProvider, audioTrackServiceProvider, videoQualityServiceProvider, qualityServiceProvider, adPlayerProvider, adStateProvider, videoBandwidthProvider, playbackErrorProvider, vrTrackProvider,
          subtitleTrackProvider, playerComponent.subtitleServiceProvider, playerComponent.httpClientProvider, playerComponent.exoPlayerProvider));
      // The seek service is the only playlist binding that takes the source provider instance, the
      // connectivity manager and the event bridge from the player component.
      seekServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.seek.SeekServiceFactory.create(playerComponent.eventEmitterProvider, playlistStoreProvider, playerComponent.scopeProvider, playerComponent.sourceProviderInstance, playerComponent.playerSettingsProvider, playerComponent.connectivityManagerProvider, playerComponent.eventBridgeProvider, playerComponent.imageDecoderProvider));
      // The buffer level feeds the metadata buffer below and the playback controller, so it must
      // be assigned before both.
      bufferLevelProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferLevelFactory.create(playlistStoreProvider, playerComponent.exoPlayerProvider, playerComponent.scopeProvider, activeSourceProvider));
      sourceDurationProvider = DoubleCheck.provider(SourceDurationFactory.create(playlistStoreProvider, playerComponent.scopeProvider, playerComponent.exoPlayerProvider));
      imageMetadataProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.ImageMetadataFactory.create(playerComponent.imageCacheProvider, playerComponent.eventEmitterProvider, playerComponent.scopeProvider));
      // The metadata parser is needed by the renderer, the queue, the handler and the
      // source-events binding, so it is built before all of them.
      metadataParserProvider = DoubleCheck.provider(MetadataParserFactory.create(playerComponent.imageLoaderProvider, activeSourceProvider, playerComponent.playerStoreProvider, playerComponent.eventEmitterProvider));
      metadataRendererProvider = DoubleCheck.provider(MetadataRendererFactory.create(playerComponent.playerConfigProvider, playerComponent.imageCacheProvider, activeSourceProvider, playerComponent.imageLoaderProvider, imageMetadataProvider, metadataParserProvider));
      // Chain order: the metadata buffer takes the buffer level, the queue takes the parser and
      // buffer, the processor takes the queue, and the handler takes the processor and parser;
      // each line uses a field set on an earlier one.
      Provider metadataBuffer = metadataBufferProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataBufferFactory.create(playerComponent.scopeProvider, bufferLevelProvider));
      metadataQueueProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataQueueFactory.create(metadataParserProvider, metadataBuffer));
      metadataProcessorProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataProcessorFactory.create(playerComponent.imageLoaderProvider, metadataQueueProvider, playerComponent.handlerProvider, playerComponent.scopeProvider, playerComponent.dispatcherProvider));
      metadataHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataHandlerFactory.create(playerComponent.imageLoaderProvider, playerComponent.dispatcherProvider, playerComponent.scopeProvider, activeSourceProvider, metadataProcessorProvider, metadataParserProvider));
      // Source metadata needs the metadata renderer and handler built above; together with track
      // metadata on the next line it feeds the metadata controller.
      sourceMetadataProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceMetadataFactory.create(playlistStoreProvider, activeSourceProvider, metadataRendererProvider, playerComponent.imageLoaderProvider, metadataHandlerProvider, playerComponent.dispatcherProvider, playerComponent.scopeProvider, playerComponent.playerSettingsProvider));
      Provider trackMetadata = trackMetadataProvider = DoubleCheck.provider(com.bitmovin.player.core.track.TrackMetadataFactory.create(metadataHandlerProvider, playerComponent.scopeProvider, playerComponent.playerSettingsProvider));
      // The metadata controller is shared by source selection, the buffer controller and source
      // events, so it must precede all three.
      metadataControllerProvider = DoubleCheck.provider(MetadataControllerFactory.create(sourceMetadataProvider, trackMetadata));
      trackSwitchProvider = DoubleCheck.provider(TrackSwitchFactory.create(metadataHandlerProvider));
      // Track selection depends on track state and track switch; it feeds source selection, track
      // change and the playback controller.
      trackSelectionProvider = DoubleCheck.provider(com.bitmovin.player.core.track.TrackSelectionFactory.create(playerComponent.eventEmitterProvider, playlistStoreProvider, trackStateProvider, trackSwitchProvider));
      sourceSelectionProvider = DoubleCheck.provider(SourceSelectionFactory.create(playerComponent.eventEmitterProvider, playlistStoreProvider, playerComponent.scopeProvider, trackControllerProvider, metadataControllerProvider, trackSelectionProvider));
      trackChangeProvider = DoubleCheck.provider(com.bitmovin.player.core.track.TrackChangeFactory.create(playerComponent.eventEmitterProvider, playlistStoreProvider, playerComponent.scopeProvider, activeSourceProvider, playerComponent.exoPlayerProvider, trackSelectionProvider));
      // The buffer controller joins registry, active source, media-source builder, metadata
      // renderer, track controller and metadata controller, all assigned earlier in this method.
      bufferControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferControllerFactory.create(playlistStoreProvider, sourceRegistryProvider, activeSourceProvider, playerComponent.scopeProvider, mediaSourceBuilderProvider, metadataRendererProvider, trackControllerProvider, metadataControllerProvider));
      // Time shift uses the player-scoped time service, which reads the player store; the
      // load-time binding below uses the player's load control.
      timeShiftProvider = DoubleCheck.provider(com.bitmovin.player.core.time.TimeShiftFactory.create(activeSourceProvider, playerComponent.timeServiceProvider));
      loadTimeProvider = DoubleCheck.provider(com.bitmovin.player.core.time.LoadTimeFactory.create(playerComponent.eventEmitterProvider, playlistStoreProvider, playerComponent.loadControlProvider));
      // The stall detector reads the player's bandwidth meter and ExoPlayer together with this
      // playlist's store and active source.
      stallDetectorProvider = DoubleCheck.provider(com.bitmovin.player.core.stall.StallDetectorFactory.create(playerComponent.eventEmitterProvider, playlistStoreProvider, playerComponent.scopeProvider, activeSourceProvider, playerComponent.exoPlayerProvider, playerComponent.bandwidthMeterProvider));
      liveEdgeProvider = DoubleCheck.provider(com.bitmovin.player.core.live.LiveEdgeFactory.create(playlistStoreProvider, activeSourceProvider, playerComponent.exoPlayerProvider));
      timelineServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimelineServiceFactory.create(playerComponent.eventEmitterProvider, playlistStoreProvider, activeSourceProvider, playerComponent.scopeProvider, playerComponent.exoPlayerProvider));
      audioEventProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioEventFactory.create(playlistStoreProvider, playerComponent.eventEmitterProvider, audioTrackServiceProvider));
      // Track defaults combine the source-track binding with the player config; the
      // track-preference binding on the next line then takes them as its last input.
      trackDefaultsProvider = DoubleCheck.provider(TrackDefaultsFactory.create(sourceTrackProvider, playerComponent.playerConfigProvider));
      trackPreferenceProvider = DoubleCheck.provider(TrackPreferenceFactory.create(playlistStoreProvider, activeSourceProvider, playerComponent.eventEmitterProvider, sourceTrackProvider, trackSelectorProvider, trackServiceProvider, trackDefaultsProvider));
      videoMetadataProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoMetadataFactory.create(metadataHandlerProvider, playerComponent.scopeProvider, activeSourceProvider));
      qualityMetadataProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityMetadataFactory.create(metadataHandlerProvider, playerComponent.scopeProvider, activeSourceProvider));
      metadataEventProvider = DoubleCheck.provider(MetadataEventFactory.create(playlistStoreProvider, metadataHandlerProvider));
      metadataTrackProvider = DoubleCheck.provider(MetadataTrackFactory.create(playlistStoreProvider, metadataHandlerProvider));
      subtitleStyleProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleStyleFactory.create());
      // Source events gather 17 providers from the metadata and track bindings above; the
      // metadata-sync binding and the playback controller both take this provider, so it must
      // precede them.
      sourceEventsProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceEventsFactory.create(playlistStoreProvider, playerComponent.imageLoaderProvider, metadataHandlerProvider, playerComponent.scopeProvider, playerComponent.playerSettingsProvider, trackMetadataProvider, trackSwitchProvider, metadataControllerProvider, videoMetadataProvider, qualityMetadataProvider,
          metadataEventProvider, metadataTrackProvider, vrTrackProvider, subtitleStyleProvider, metadataBufferProvider, metadataParserProvider, metadataProcessorProvider));
      // Metadata sync ties buffer controller, track controller, source services, metadata renderer
      // and source events to the player's handler.
      metadataSyncProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataSyncFactory.create(playlistStoreProvider, playerComponent.scopeProvider, activeSourceProvider, bufferControllerProvider, trackControllerProvider, sourceServicesProvider, metadataRendererProvider, sourceEventsProvider, playerComponent.handlerProvider));
      audioMetadataProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioMetadataFactory.create(playerComponent.eventEmitterProvider, playlistStoreProvider, metadataHandlerProvider));
      frameMetadataProvider = DoubleCheck.provider(com.bitmovin.player.core.frame.FrameMetadataFactory.create(playerComponent.eventEmitterProvider, playlistStoreProvider, metadataHandlerProvider));
      // The playback controller takes 27 providers, one of them the player's metadata dispatcher;
      // all are assigned above, and getPlaybackController returns this binding.
      playbackControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.source.PlaybackControllerFactory.create(playlistConfigProvider, playlistStoreProvider, playerComponent.scopeProvider, sourceRegistryProvider, activeSourceProvider, mediaSourceBuilderProvider, sourceServicesProvider, seekServiceProvider, bufferLevelProvider, sourceDurationProvider,
          sourceSelectionProvider, trackChangeProvider, bufferControllerProvider, timeShiftProvider, loadTimeProvider, stallDetectorProvider, liveEdgeProvider, timelineServiceProvider, audioEventProvider, trackSelectionProvider, trackPreferenceProvider, playerComponent.metadataDispatcherProvider, metadataRendererProvider, sourceEventsProvider, metadataSyncProvider, audioMetadataProvider, frameMetadataProvider));
      // The interstitial, overlay, IMA and companion bindings from here down all feed the ad
      // manager, which is why it is built last in this group.
      interstitialProvider = DoubleCheck.provider(com.bitmovin.player.core.interstitial.InterstitialFactory.create(playerComponent.scopeProvider, trackServiceProvider, playlistStoreProvider, playerComponent.eventEmitterProvider, trackControllerProvider, playerComponent.dispatcherProvider, playerComponent.playerConfigProvider));
      overlayStateProvider = DoubleCheck.provider(com.bitmovin.player.core.overlay.OverlayStateFactory.create(playlistStoreProvider, playerComponent.scopeProvider, trackServiceProvider, trackControllerProvider));
      // overlayTimerProvider is assigned inside the schedule call and is built from this
      // playlist's timer and the player scope.
      overlayScheduleProvider = DoubleCheck.provider(com.bitmovin.player.core.overlay.OverlayScheduleFactory.create(overlayTimerProvider = DoubleCheck.provider(com.bitmovin.player.core.overlay.OverlayTimerFactory.create(timerProvider,
          playerComponent.scopeProvider))));
      // The overlay service reuses the scheduled-ads and timer providers from the ad setup above,
      // so overlays and ad events read the same schedule and timer.
      overlayServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.overlay.OverlayServiceFactory.create(playerComponent.eventEmitterProvider, trackServiceProvider, playerComponent.scopeProvider, overlayStateProvider, playlistStoreProvider, scheduledAdsProvider, timerProvider, playerComponent.playerConfigProvider, overlayScheduleProvider));
      imaEventProvider = DoubleCheck.provider(com.bitmovin.player.core.ima.ImaEventFactory.create(playerComponent.eventEmitterProvider));
      // IMA error handling takes the IMA event binding from the line above, and both go into the
      // IMA ad player.
      imaErrorProvider = DoubleCheck.provider(com.bitmovin.player.core.ima.ImaErrorFactory.create(playerComponent.eventEmitterProvider, playerComponent.scopeProvider, imaEventProvider));
      imaRequestProvider = DoubleCheck.provider(com.bitmovin.player.core.ima.ImaRequestFactory.create());
      imaSettingsApplierProvider = DoubleCheck.provider(ImaSettingsApplierFactory.create(playlistStoreProvider, playerComponent.eventEmitterProvider, playerComponent.playerConfigProvider));
      // The IMA ad player mixes player-scoped SDK instance, IMA settings, ad config and ads loader
      // with this playlist's store, track bindings and IMA helpers.
      imaAdPlayerProvider = DoubleCheck.provider(com.bitmovin.player.core.ima.ImaAdPlayerFactory.create(playerComponent.sdkInstanceProvider, playerComponent.eventEmitterProvider, playlistStoreProvider, playerComponent.scopeProvider, playerComponent.deviceInfoProvider, playerComponent.playerConfigProvider, playerComponent.imaSettingsProvider, trackServiceProvider,
          trackControllerProvider, playerComponent.adConfigProvider, imaEventProvider, imaErrorProvider, imaRequestProvider, imaSettingsApplierProvider, playerComponent.adsLoaderProvider));
      companionAdProvider = DoubleCheck.provider(com.bitmovin.player.core.companion.CompanionAdFactory.create(playerComponent.eventEmitterProvider, trackServiceProvider, playerComponent.scopeProvider));
      // The ad manager is read only by SourceImpl, for its overlay, UI and presenter bindings.
      adManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.advertising.AdManagerFactory.create(playerComponent.scopeProvider, interstitialProvider, overlayServiceProvider, imaAdPlayerProvider, companionAdProvider));
      // The image renderer and the extractor settings are not used inside this component; source
      // components read both through playlistComponent.
      imageRendererProvider = DoubleCheck.provider(com.bitmovin.player.core.image.ImageRendererFactory.create());
      // rendererConfigProvider is assigned inside the extractor-settings call.
      extractorSettingsProvider = DoubleCheck.provider(com.bitmovin.player.core.extractor.ExtractorSettingsFactory.create(rendererConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.renderer.RendererConfigFactory.create())));
    }

    /**
     * Returns the source registry from the DoubleCheck provider, creating it on first call and
     * returning the same instance after that.
     */
    @Override
    public com.bitmovin.player.core.source.SourceRegistry getPlaybackState() {
      return (com.bitmovin.player.core.source.SourceRegistry) sourceRegistryProvider.get();
    }

    /**
     * The first call creates the playback controller and the bindings it needs; repeated calls on
     * the same playlist component return the same controller.
     */
    @Override
    public PlaybackController getPlaybackController() {
      return (PlaybackController) playbackControllerProvider.get();
    }

    /**
     * Each call returns a new factory bound to this playlist and its player component, so sources
     * created through any of them share this playlist's store and active source.
     */
    @Override
    public SourceComponent.SourceComponentFactory sourceComponentFactory() {
      return new SourceComponentFactoryImpl(playerComponent, playlistComponent);
    }
  }

  /**
   * Source-scoped component: made per source id, source handle and live config; it owns the source
   * store and all per-source timeline, rendering, manifest, caption, audio, frame and quality
   * bindings, and exposes them through one source session.
   */
  private static final class SourceComponentImpl implements SourceComponent {
    private Provider renderingOptionsProvider;
    private Provider renderingSettingsProvider;
    private Provider videoRendererProvider;
    private Provider surfaceHolderProvider;
    private Provider thumbnailOptionsProvider;
    private Provider thumbnailParserProvider;
    private Provider rendererServiceProvider;
    private Provider seekParametersProvider;
    private Provider playbackSpeedProvider;
    private Provider stallThresholdProvider;
    private Provider playbackParametersProvider;
    private Provider manifestLoaderProvider;
    private Provider sourceLiveConfigProvider;
    private Provider liveManifestProvider;
    private Provider manifestParserProvider;
    private Provider manifestRefreshProvider;
    private Provider timelineWindowProvider;
    private Provider loadPolicyProvider;
    private Provider manifestSourceProvider;
    private Provider videoEventProvider;
    private Provider stallEventProvider;
    private Provider seekStallProvider;
    private Provider captionImageProvider;
    private Provider captionStyleProvider;
    private Provider captionRendererProvider;
    private Provider captionServiceProvider;
    private Provider sourceTrackEventProvider;
    private Provider sourceMediaProvider;
    private Provider liveStateProvider;
    private Provider sourceIdProvider;
    private Provider loadTimingProvider;
    private Provider sourceKeyProvider;
    private Provider timeEventProvider;
    private Provider sourceStoreProvider;
    private Provider timelineEventProvider;
    private Provider sourceHandleProvider;
    private Provider timelineUpdateProvider;
    private Provider sourceScopeProvider;
    private Provider videoQualityEventProvider;
    private Provider sourceTrackStateProvider;
    private Provider audioServiceProvider;
    private Provider sourceStateProvider;
    private Provider audioQualityProvider;
    private Provider timelineSettingsProvider;
    private Provider audioStateProvider;
    private Provider sourceContextProvider;
    private Provider frameEventProvider;
    private Provider videoTrackProvider;
    private Provider frameServiceProvider;
    private Provider timelineClockProvider;
    private Provider frameQualityProvider;
    private Provider audioTrackProvider;
    private Provider qualityStateProvider;
    private Provider videoQualityProvider;
    private Provider timelineControllerProvider;
    private Provider frameRateProvider;
    private Provider adBreakProvider;
    private Provider frameTrackProvider;
    private Provider adaptationServiceProvider;
    private Provider timelineTracksProvider;
    private Provider sourceSessionProvider;
    private Provider liveSettingsProvider;
    private Provider sourceTimeProvider;
    private Provider timeOffsetProvider;
    private Provider timelineFrameProvider;
    private Provider liveServiceProvider;
    private Provider rendererListProvider;
    private Provider rendererCapabilitiesProvider;
    /**
     * Self reference kept alongside the two parent references; initialize reads the parents'
     * provider fields directly.
     */
    private final SourceComponentImpl sourceComponent = this;
    private final PlayerComponentImpl playerComponent;
    private final PlaylistComponentImpl playlistComponent;

    /**
     * The String argument becomes sourceIdProvider and is passed to most per-source bindings,
     * while the SourceHandle becomes sourceHandleProvider and feeds only the source scope; the
     * live config is wrapped later, just before the live-manifest binding.
     */
    private void initialize(String sourceConfig, com.bitmovin.player.core.handler.SourceHandle config,
        SourceLiveConfig constructorSourceConfig) {
      // sourceIdProvider is assigned inside the key call; the key is then combined with the
      // playlist store on the next line, so each source gets its own store, derived from its id,
      // under the shared playlist store.
      sourceKeyProvider = DoubleCheck.provider(com.bitmovin.player.core.store.SourceStoreKeyFactory.create(sourceIdProvider = InstanceFactory.create(sourceConfig)));
      sourceStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.store.SourceStoreFactory.create(playlistComponent.playlistStoreProvider, sourceKeyProvider));
      // sourceHandleProvider is assigned inside the scope call; the source scope is built from the
      // handle and the player scope and is passed to most later bindings in this method.
      sourceScopeProvider = DoubleCheck.provider(SourceScopeFactory.create(sourceHandleProvider = InstanceFactory.create(config), playerComponent.scopeProvider));
      sourceTrackStateProvider = DoubleCheck.provider(com.bitmovin.player.core.track.SourceTrackStateFactory.create(playerComponent.eventEmitterProvider, sourceStoreProvider, sourceScopeProvider));
      // The source state compares this source with the playlist's active source, so it reads both
      // the source id and activeSourceProvider.
      sourceStateProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceStateFactory.create(sourceIdProvider, sourceScopeProvider, sourceStoreProvider, playlistComponent.activeSourceProvider));
      timelineSettingsProvider = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimelineSettingsFactory.create(playerComponent.playerSettingsProvider));
      sourceContextProvider = DoubleCheck.provider(com.bitmovin.player.core.device.SourceContextFactory.create(playerComponent.contextProvider, sourceScopeProvider));
      // Video track, audio track and video quality all combine the source id with the playlist's
      // active source; the frame track below additionally needs video quality and frame rate.
      videoTrackProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoTrackFactory.create(sourceIdProvider, playlistComponent.activeSourceProvider, timelineSettingsProvider, sourceContextProvider));
      timelineClockProvider = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimelineClockFactory.create());
      audioTrackProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackFactory.create(playerComponent.playerConfigProvider, sourceIdProvider, playlistComponent.activeSourceProvider, timelineClockProvider));
      videoQualityProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.VideoQualityFactory.create(sourceIdProvider, playlistComponent.activeSourceProvider, timelineSettingsProvider, sourceContextProvider));
      frameRateProvider = DoubleCheck.provider(com.bitmovin.player.core.frame.FrameRateFactory.create());
      Provider frameTrack = frameTrackProvider = DoubleCheck.provider(com.bitmovin.player.core.frame.FrameTrackFactory.create(sourceIdProvider, playlistComponent.activeSourceProvider, videoQualityProvider, sourceContextProvider, frameRateProvider));
      // Timeline tracks gather the video, audio and frame tracks built above, and are later needed
      // by the live service and the timeline-update binding.
      this.timelineTracksProvider = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimelineTracksFactory.create(sourceIdProvider, sourceStoreProvider, videoTrackProvider, audioTrackProvider, frameTrack, sourceScopeProvider));
      // Live settings derive from player settings and feed source time here, then the live
      // manifest and the source session.
      Provider liveSettings = liveSettingsProvider = DoubleCheck.provider(com.bitmovin.player.core.live.LiveSettingsFactory.create(playerComponent.playerSettingsProvider));
      sourceTimeProvider = DoubleCheck.provider(com.bitmovin.player.core.time.SourceTimeFactory.create(sourceIdProvider, sourceStoreProvider, liveSettings));
      // The time offset uses the source time from the line above and the player's ExoPlayer and
      // image cache.
      timeOffsetProvider = DoubleCheck.provider(com.bitmovin.player.core.time.TimeOffsetFactory.create(sourceIdProvider, sourceStoreProvider, playerComponent.eventEmitterProvider, sourceTimeProvider, playerComponent.exoPlayerProvider, sourceScopeProvider, playerComponent.imageCacheProvider));
      timelineFrameProvider = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimelineFrameFactory.create(sourceIdProvider, sourceStoreProvider, frameRateProvider));
      // The live service needs source state, timeline tracks, time offset and timeline frame, all
      // assigned above, and is itself an input of the manifest source and source session.
      liveServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.live.LiveServiceFactory.create(sourceIdProvider, playerComponent.eventEmitterProvider, sourceStoreProvider, playerComponent.exoPlayerProvider, sourceStateProvider, this.timelineTracksProvider, timeOffsetProvider, timelineFrameProvider, playerComponent.httpClientProvider,
          sourceScopeProvider));
      rendererListProvider = DoubleCheck.provider(com.bitmovin.player.core.renderer.RendererListFactory.create());
      rendererCapabilitiesProvider = DoubleCheck.provider(com.bitmovin.player.core.renderer.RendererCapabilitiesFactory.create(playerComponent.displayMetricsProvider, playerComponent.eventEmitterProvider));
      // renderingOptionsProvider is assigned inside the settings call; the settings then feed the
      // video renderer with the renderer capabilities from the line above.
      Provider renderingSettings = renderingSettingsProvider = DoubleCheck.provider(com.bitmovin.player.core.rendering.RenderingSettingsFactory.create(renderingOptionsProvider = DoubleCheck.provider(RenderingOptionsFactory.create())));
      videoRendererProvider = DoubleCheck.provider(com.bitmovin.player.core.rendering.VideoRendererFactory.create(rendererCapabilitiesProvider, renderingSettings, sourceContextProvider));
      // The surface holder reads the playlist's image renderer and the player's image storage, so
      // both parent components must have been initialized first.
      surfaceHolderProvider = DoubleCheck.provider(com.bitmovin.player.core.surface.SurfaceHolderFactory.create(playerComponent.eventEmitterProvider, rendererCapabilitiesProvider, sourceContextProvider, playlistComponent.imageRendererProvider, playerComponent.imageStorageProvider));
      // thumbnailOptionsProvider is assigned inside the parser call and is reused by the
      // live-manifest binding below.
      thumbnailParserProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailParserFactory.create(thumbnailOptionsProvider = DoubleCheck.provider(ThumbnailOptionsFactory.create())));
      // The renderer service combines 15 providers from all three scopes, including the playlist's
      // extractor settings and image renderer.
      rendererServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.renderer.RendererServiceFactory.create(sourceIdProvider, playerComponent.eventEmitterProvider, sourceStoreProvider, sourceScopeProvider, playlistComponent.activeSourceProvider, playerComponent.playerConfigProvider, playerComponent.exoPlayerProvider, playerComponent.imageStorageProvider,
          sourceContextProvider, rendererListProvider, videoRendererProvider, surfaceHolderProvider, playlistComponent.extractorSettingsProvider, playlistComponent.imageRendererProvider, thumbnailParserProvider));
      seekParametersProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.SeekParametersFactory.create());
      playbackSpeedProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.PlaybackSpeedFactory.create());
      // The stall threshold is kept both in a field and in a local; the local feeds the playback
      // parameters, and the field later feeds the stall-event binding.
      Provider stallThreshold = stallThresholdProvider = DoubleCheck.provider(StallThresholdFactory.create());
      // Playback parameters bundle seek parameters, playback speed and stall threshold; the seek
      // parameters and playback speed are also used alone by the seek-stall and caption bindings.
      playbackParametersProvider = DoubleCheck.provider(PlaybackParametersFactory.create(seekParametersProvider, playbackSpeedProvider, stallThreshold));
      manifestLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.manifest.ManifestLoaderFactory.create(playerComponent.contextProvider, playerComponent.playerConfigProvider, playerComponent.mediaCodecSelectorProvider));
      // The live config is wrapped here, just before its first use by the live-manifest binding;
      // the source session also takes it at the end.
      sourceLiveConfigProvider = InstanceFactory.create(constructorSourceConfig);
      // The live manifest combines the wrapped live config with the player's settings and
      // thumbnail loader and this source's live settings, thumbnail options and scope.
      liveManifestProvider = DoubleCheck.provider(com.bitmovin.player.core.manifest.LiveManifestFactory.create(playerComponent.playerSettingsProvider, sourceLiveConfigProvider, playerComponent.thumbnailLoaderProvider, liveSettingsProvider, thumbnailOptionsProvider, sourceScopeProvider));
      manifestParserProvider = DoubleCheck.provider(com.bitmovin.player.core.manifest.ManifestParserFactory.create());
      manifestRefreshProvider = DoubleCheck.provider(com.bitmovin.player.core.manifest.ManifestRefreshFactory.create(sourceContextProvider, playerComponent.exoPlayerProvider, manifestParserProvider));
      timelineWindowProvider = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimelineWindowFactory.create(sourceIdProvider, sourceStoreProvider, sourceScopeProvider));
      loadPolicyProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadPolicyFactory.create(playerComponent.playerConfigProvider));
      // The manifest source takes twelve inputs; the bandwidth estimator is passed straight from
      // its factory, not stored in a field or wrapped in DoubleCheck, so this component adds no
      // caching around it.
      manifestSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.manifest.ManifestSourceFactory.create(sourceIdProvider, playerComponent.playerConfigProvider, playerComponent.dispatcherProvider, playlistComponent.activeSourceProvider, liveServiceProvider, manifestLoaderProvider, liveManifestProvider, manifestRefreshProvider, timelineWindowProvider, loadPolicyProvider,
          com.bitmovin.player.core.bandwidth.BandwidthEstimatorFactory.create(), sourceStoreProvider));
      videoEventProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoEventFactory.create(playerComponent.eventEmitterProvider, sourceStoreProvider, sourceScopeProvider));
      // Stall and seek-stall events read the stall threshold and seek parameters built above, so
      // those must be assigned first.
      stallEventProvider = DoubleCheck.provider(com.bitmovin.player.core.stall.StallEventFactory.create(playerComponent.eventEmitterProvider, sourceIdProvider, sourceStoreProvider, sourceScopeProvider, playerComponent.exoPlayerProvider, stallThresholdProvider));
      seekStallProvider = DoubleCheck.provider(com.bitmovin.player.core.stall.SeekStallFactory.create(sourceIdProvider, playerComponent.eventEmitterProvider, sourceStoreProvider, sourceScopeProvider, playerComponent.exoPlayerProvider, seekParametersProvider));
      captionImageProvider = DoubleCheck.provider(com.bitmovin.player.core.caption.CaptionImageFactory.create(playlistComponent.imageRendererProvider));
      Provider captionStyle = captionStyleProvider = DoubleCheck.provider(com.bitmovin.player.core.caption.CaptionStyleFactory.create());
      // The caption renderer combines caption image and caption style, and the caption service
      // then adds playback speed and the source context.
      captionRendererProvider = DoubleCheck.provider(com.bitmovin.player.core.caption.CaptionRendererFactory.create(captionImageProvider, captionStyle));
      captionServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.caption.CaptionServiceFactory.create(sourceIdProvider, playerComponent.eventEmitterProvider, sourceStoreProvider, sourceScopeProvider, playerComponent.exoPlayerProvider, playbackSpeedProvider, captionRendererProvider, sourceContextProvider));
      sourceTrackEventProvider = DoubleCheck.provider(com.bitmovin.player.core.track.SourceTrackEventFactory.create(sourceIdProvider, sourceStoreProvider, sourceScopeProvider, playerComponent.exoPlayerProvider));
      sourceMediaProvider = DoubleCheck.provider(com.bitmovin.player.core.media.SourceMediaFactory.create(sourceIdProvider, playerComponent.eventEmitterProvider, sourceStoreProvider, sourceScopeProvider, playerComponent.exoPlayerProvider));
      // The live state is the only source binding that takes the player's media-session connector
      // and the playlist store directly.
      liveStateProvider = DoubleCheck.provider(com.bitmovin.player.core.live.LiveStateFactory.create(sourceIdProvider, playerComponent.playerConfigProvider, playlistComponent.playlistStoreProvider, playlistComponent.activeSourceProvider, playerComponent.mediaSessionConnectorProvider, sourceScopeProvider));
      // Load timing wraps the player's load control for this source and feeds the time-event
      // binding on the next line.
      Provider loadTiming = loadTimingProvider = DoubleCheck.provider(com.bitmovin.player.core.time.LoadTimingFactory.create(sourceIdProvider, sourceStoreProvider, playerComponent.loadControlProvider));
      timeEventProvider = DoubleCheck.provider(com.bitmovin.player.core.time.TimeEventFactory.create(sourceStoreProvider, loadTiming));
      timelineEventProvider = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimelineEventFactory.create(sourceIdProvider, sourceStoreProvider));
      timelineUpdateProvider = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimelineUpdateFactory.create(sourceIdProvider, sourceStoreProvider, this.timelineTracksProvider, playerComponent.exoPlayerProvider));
      videoQualityEventProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoQualityEventFactory.create(sourceStoreProvider, sourceScopeProvider, playerComponent.httpClientProvider, playerComponent.eventEmitterProvider));
      audioServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioServiceFactory.create(playerComponent.eventEmitterProvider, sourceStoreProvider, sourceScopeProvider));
      audioQualityProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioQualityFactory.create(sourceStoreProvider, sourceScopeProvider, playerComponent.httpClientProvider, playerComponent.eventEmitterProvider));
      audioStateProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioStateFactory.create(sourceIdProvider, sourceStoreProvider, playerComponent.eventEmitterProvider));
      frameEventProvider = DoubleCheck.provider(com.bitmovin.player.core.frame.FrameEventFactory.create(playerComponent.eventEmitterProvider, sourceStoreProvider, sourceScopeProvider));
      frameServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.frame.FrameServiceFactory.create(playerComponent.eventEmitterProvider, sourceStoreProvider, sourceScopeProvider));
      frameQualityProvider = DoubleCheck.provider(com.bitmovin.player.core.frame.FrameQualityFactory.create(sourceStoreProvider, playerComponent.httpClientProvider, playerComponent.eventEmitterProvider));
      qualityStateProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityStateFactory.create(sourceIdProvider, sourceStoreProvider, playerComponent.eventEmitterProvider));
      timelineControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimelineControllerFactory.create(sourceIdProvider, playerComponent.eventEmitterProvider, playlistComponent.activeSourceProvider, sourceStoreProvider, sourceScopeProvider, playerComponent.exoPlayerProvider));
      // The ad break reads the playlist's ad player, and the adaptation service below takes the ad
      // break as its last input.
      adBreakProvider = DoubleCheck.provider(com.bitmovin.player.core.adaptation.AdBreakFactory.create(playlistComponent.adPlayerProvider));
      adaptationServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.adaptation.AdaptationServiceFactory.create(sourceIdProvider, playerComponent.eventEmitterProvider, sourceStoreProvider, playerComponent.exoPlayerProvider, playerComponent.playerConfigProvider, adBreakProvider));
      // The source session collects 33 providers, including the playlist's metadata buffer; it
      // must stay last because every argument field has to be assigned already, and
      // getSourceSessionComponent returns it.
      sourceSessionProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceSessionFactory.create(playerComponent.exoPlayerProvider, sourceStoreProvider, playlistComponent.metadataBufferProvider, sourceTrackStateProvider, liveServiceProvider, rendererServiceProvider, playbackParametersProvider, manifestSourceProvider, videoEventProvider, stallEventProvider, seekStallProvider, captionServiceProvider,
          sourceTrackEventProvider, sourceMediaProvider, liveStateProvider, liveSettingsProvider, timeEventProvider, timelineWindowProvider, timelineEventProvider, timelineUpdateProvider, videoQualityEventProvider, audioServiceProvider, audioQualityProvider, audioStateProvider, frameRateProvider, frameEventProvider, frameServiceProvider, frameQualityProvider, qualityStateProvider, sourceContextProvider, timelineControllerProvider, sourceLiveConfigProvider, adaptationServiceProvider));
    }

    /**
     * Both parent references are stored before initialize, which reads their provider fields on
     * most lines; swapping these steps would throw NullPointerException.
     */
    private SourceComponentImpl(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent, String sourceConfig,
        com.bitmovin.player.core.handler.SourceHandle config, SourceLiveConfig constructorSourceConfig) {
      this.playerComponent = playerComponent;
      this.playlistComponent = playlistComponent;
      initialize(sourceConfig, config, constructorSourceConfig);
    }

    /**
     * Creates the source session on the first call and returns the same object afterwards, pulling
     * in the per-source bindings it needs.
     */
    @Override
    public SourceSessionComponent getSourceSessionComponent() {
      return (SourceSessionComponent) sourceSessionProvider.get();
    }
  }

  /**
   * Ad-presentation component: one is made per create() on the playlist's ad-component factory,
   * with its own view, overlay, UI, controls, countdown and presenter providers, sharing the
   * player's ad container and the playlist's ad manager.
   */
  private static final class SourceImpl implements PlayerSubcomponent {
    private Provider adViewGroupProvider;
    private Provider adOverlayProvider;
    private Provider adClickProvider;
    private Provider adSkipProvider;
    private Provider adUiProvider;
    private Provider adControlsProvider;
    private Provider adCountdownProvider;
    private Provider adPresenterProvider;
    private final SourceImpl sourceImpl = this;
    private final PlayerComponentImpl playerComponent;
    private final PlaylistComponentImpl playlistComponent;

    /**
     * The order follows the dependencies: click and skip before the UI, UI and overlay before
     * controls, and all of them before the presenter, which takes six of these providers plus the
     * ad manager.
     */
    private void initialize() {
      // The ad view group combines the player's context, ad container and ad config.
      adViewGroupProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.AdViewGroupFactory.create(playerComponent.contextProvider, playerComponent.adContainerProvider, playerComponent.adConfigProvider));
      adOverlayProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.AdOverlayFactory.create(playerComponent.adContainerProvider, playerComponent.scopeProvider, playlistComponent.adManagerProvider));
      adClickProvider = DoubleCheck.provider(com.bitmovin.player.core.advertising.AdClickFactory.create(playerComponent.scopeProvider));
      adSkipProvider = DoubleCheck.provider(com.bitmovin.player.core.advertising.AdSkipFactory.create(playerComponent.scopeProvider));
      // The UI receives the click and skip providers built on the two lines above, and the
      // controls on the next line reuse the skip provider, so both share one skip instance per
      // SourceImpl.
      adUiProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.AdUiFactory.create(playerComponent.adContainerProvider, playerComponent.scopeProvider, playlistComponent.adManagerProvider, adClickProvider, adSkipProvider));
      adControlsProvider = DoubleCheck.provider(com.bitmovin.player.core.inject.AdControlsFactory.create(playlistComponent.playlistStoreProvider, playerComponent.scopeProvider, playerComponent.eventEmitterProvider, playerComponent.playerConfigProvider, adUiProvider, adOverlayProvider, playerComponent.adConfigProvider, adSkipProvider));
      // The countdown takes the playlist's timer, the same timer the ad event sender and overlays
      // use.
      adCountdownProvider = DoubleCheck.provider(AdCountdownFactory.create(playerComponent.adContainerProvider, playlistComponent.timerProvider, playerComponent.adConfigProvider));
      adPresenterProvider = DoubleCheck.provider(com.bitmovin.player.core.advertising.AdPresenterFactory.create(playerComponent.adContainerProvider, adViewGroupProvider, adOverlayProvider, adUiProvider, adControlsProvider, adCountdownProvider, playlistComponent.adManagerProvider));
    }

    /**
     * Returns this component's presenter, created on the first call; two SourceImpl instances each
     * return their own presenter.
     */
    @Override
    public AdPresenter getPlaylistSource() {
      return (AdPresenter) adPresenterProvider.get();
    }

    /**
     * The parent references are assigned before initialize, because every binding there reads
     * playerComponent or playlistComponent fields.
     */
    private SourceImpl(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent) {
      this.playerComponent = playerComponent;
      this.playlistComponent = playlistComponent;
      initialize();
    }
  }

  /**
   * Factory handed out by sourceComponentFactory; it binds new source components to one player and
   * one playlist.
   */
  private static final class SourceComponentFactoryImpl implements SourceComponent.SourceComponentFactory {
    private final PlayerComponentImpl playerComponent;
    private final PlaylistComponentImpl playlistComponent;

    /**
     * All three arguments are null-checked first, so a null id, handle or live config fails here;
     * each successful call builds a separate source component, for example ids "a" and "b" give
     * two source stores under the same playlist store.
     */
    @Override
    public SourceComponent createSource(String sourceConfig, com.bitmovin.player.core.handler.SourceHandle config,
        SourceLiveConfig constructorSourceConfig) {
      Preconditions.checkNotNull(sourceConfig);
      Preconditions.checkNotNull(config);
      Preconditions.checkNotNull(constructorSourceConfig);
      return new SourceComponentImpl(playerComponent, playlistComponent, sourceConfig, config, constructorSourceConfig);
    }

    /**
     * Stores the parent components that every source component made by this factory shares.
     */
    private SourceComponentFactoryImpl(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent) {
      this.playerComponent = playerComponent;
      this.playlistComponent = playlistComponent;
    }
  }

  /**
   * Factory returned by the playlist's ad-component provider; it holds the player and playlist
   * components so each SourceImpl it makes wires into them.
   */
  private static final class SourceFactoryImpl implements PlayerSubcomponent.PlayerSubcomponentFactory {
    private final PlayerComponentImpl playerComponent;
    private final PlaylistComponentImpl playlistComponent;

    /**
     * Builds a new SourceImpl on every call, so repeated calls never share per-ad providers such
     * as the presenter or countdown.
     */
    @Override
    public PlayerSubcomponent create() {
      return new SourceImpl(playerComponent, playlistComponent);
    }

    private SourceFactoryImpl(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent) {
      this.playerComponent = playerComponent;
      this.playlistComponent = playlistComponent;
    }
  }

  /**
   * Factory returned by playlistComponentFactory; it only needs the player component, because each
   * playlist component builds its own state from the config.
   */
  private static final class PlaylistComponentFactoryImpl implements PlaylistComponent.PlaylistComponentFactory {
    private final PlayerComponentImpl playerComponent;

    /**
     * The config is null-checked before use; each call then builds a new playlist component with
     * its own providers on top of the shared player component.
     */
    @Override
    public PlaylistComponent create(PlaylistConfig config) {
      Preconditions.checkNotNull(config);
      return new PlaylistComponentImpl(playerComponent, config);
    }

    /**
     * Keeps the player component that every playlist component created here is bound to.
     */
    private PlaylistComponentFactoryImpl(PlayerComponentImpl playerComponent) {
      this.playerComponent = playerComponent;
    }
  }
}
