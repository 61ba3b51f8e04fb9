/*
 * Completes a LandaZoSdkManager after it has been constructed by assigning seven collaborators to
 * its fields. One injector is built from seven providers. injectMembers pulls one value from each
 * provider and hands it to the matching static setter. The static inject methods are public, so
 * they can also be called one at a time with values already in hand; each writes exactly one field
 * with no null check. Until injectMembers has run, the manager's seven fields keep whatever values
 * they had before.
 */
package landaZo.core;

import dagger.MembersInjector;

import javax.inject.Provider;

import landaZo.core.android.OWAccessoryViewManagerInternal;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.utils.OWApplicationLifecycleListener;
import landaZo.core.utils.ReadingEventHelper;
import landaZo.core.utils.RealtimeDataService;
import landaZo.core.utils.ResourceProvider;

/**
 * Fills seven fields of a LandaZoSdkManager that already exists. The fields are assigned directly,
 * so they must stay visible to this package; making any of them private would stop the matching
 * inject method from compiling.
 */
public final class LandaZoSdkManager_MembersInjector implements MembersInjector<LandaZoSdkManager> {
  /**
   * Each field holds a provider rather than a value, so the dependency is looked up anew on every
   * injectMembers call.
   */
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<LandaZoCoroutineScope> coroutineScopeProvider;

  private final Provider<ReadingEventHelper> readingEventHelperProvider;

  private final Provider<OWApplicationLifecycleListener> applicationLifecycleListenerProvider;

  private final Provider<RealtimeDataService> realtimeDataServiceProvider;

  private final Provider<OWAccessoryViewManagerInternal> accessoryViewManagerProvider;

  /**
   * Named resourceProvider, but it is a Provider of ResourceProvider. Its get() yields the
   * ResourceProvider that is written into the manager's field.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Keeps the seven providers without resolving or null-checking them, so any failure shows up
   * only when injectMembers runs.
   */
  public LandaZoSdkManager_MembersInjector(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<LandaZoCoroutineScope> coroutineScopeProvider,
      Provider<ReadingEventHelper> readingEventHelperProvider,
      Provider<OWApplicationLifecycleListener> applicationLifecycleListenerProvider,
      Provider<RealtimeDataService> realtimeDataServiceProvider,
      Provider<OWAccessoryViewManagerInternal> accessoryViewManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.readingEventHelperProvider = readingEventHelperProvider;
    this.applicationLifecycleListenerProvider = applicationLifecycleListenerProvider;
    this.realtimeDataServiceProvider = realtimeDataServiceProvider;
    this.accessoryViewManagerProvider = accessoryViewManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so a caller holding the result sees only the
   * injectMembers contract.
   */
  public static MembersInjector<LandaZoSdkManager> create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<LandaZoCoroutineScope> coroutineScopeProvider,
      Provider<ReadingEventHelper> readingEventHelperProvider,
      Provider<OWApplicationLifecycleListener> applicationLifecycleListenerProvider,
      Provider<RealtimeDataService> realtimeDataServiceProvider,
      Provider<OWAccessoryViewManagerInternal> accessoryViewManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new LandaZoSdkManager_MembersInjector(
        sharedPreferencesProvider,
        coroutineScopeProvider,
        readingEventHelperProvider,
        applicationLifecycleListenerProvider,
        realtimeDataServiceProvider,
        accessoryViewManagerProvider,
        resourceProvider);
  }

  /**
   * Injecting the same manager twice resolves every provider again and overwrites all seven fields
   * with the new values.
   */
  @Override
  public void injectMembers(LandaZoSdkManager instance) {
    // Fields are written in this fixed order. If a provider throws partway through, the fields
    // before it are already set and the rest keep their old values, leaving the manager
    // half-injected.
    injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectReadingEventHelper(instance, readingEventHelperProvider.get());
    injectApplicationLifecycleListener(instance, applicationLifecycleListenerProvider.get());
    injectRealtimeDataService(instance, realtimeDataServiceProvider.get());
    injectAccessoryViewManager(instance, accessoryViewManagerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Writes the field directly and replaces any value already there, so calling it twice keeps only
   * the second value.
   */
  public static void injectSharedPreferencesProvider(LandaZoSdkManager instance,
      SharedPreferencesProvider sharedPreferencesProvider) {
    instance.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static void injectCoroutineScope(LandaZoSdkManager instance,
      LandaZoCoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectReadingEventHelper(LandaZoSdkManager instance,
      ReadingEventHelper readingEventHelper) {
    instance.readingEventHelper = readingEventHelper;
  }

  public static void injectApplicationLifecycleListener(LandaZoSdkManager instance,
      OWApplicationLifecycleListener applicationLifecycleListener) {
    instance.applicationLifecycleListener = applicationLifecycleListener;
  }

  public static void injectRealtimeDataService(LandaZoSdkManager instance,
      RealtimeDataService realtimeDataService) {
    instance.realtimeDataService = realtimeDataService;
  }

  public static void injectAccessoryViewManager(LandaZoSdkManager instance,
      OWAccessoryViewManagerInternal accessoryViewManager) {
    instance.accessoryViewManager = accessoryViewManager;
  }

  public static void injectResourceProvider(LandaZoSdkManager instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
