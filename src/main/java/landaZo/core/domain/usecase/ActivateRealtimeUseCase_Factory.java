/*
 * A Dagger factory that builds ActivateRealtimeUseCase from four providers. The constructor, or
 * create, stores the providers; each get() then takes one instance from each, in the use case's
 * constructor order, and passes them to newInstance, which calls the constructor directly.
 * newInstance can also be called with ready-made dependencies, bypassing the providers.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.utils.RealtimeDataService;

public final class ActivateRealtimeUseCase_Factory implements Factory<ActivateRealtimeUseCase> {
  /**
   * Providers rather than instances are kept, so each dependency's scope is decided by its
   * provider, not here.
   */
  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<GetRealtimeAvailabilityUseCase> getRealtimeAvailabilityUseCaseProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider;

  private final Provider<RealtimeDataService> realtimeDataServiceProvider;

  public ActivateRealtimeUseCase_Factory(Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<GetRealtimeAvailabilityUseCase> getRealtimeAvailabilityUseCaseProvider, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider, Provider<RealtimeDataService> realtimeDataServiceProvider) {
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.getRealtimeAvailabilityUseCaseProvider = getRealtimeAvailabilityUseCaseProvider;
    this.sharedPreferencesProviderProvider = sharedPreferencesProviderProvider;
    this.realtimeDataServiceProvider = realtimeDataServiceProvider;
  }

  @Override
  public ActivateRealtimeUseCase get() {
    // Each call constructs a new use case; whether its dependencies are shared depends on what
    // each provider returns.
    return newInstance(getConfigUseCaseProvider.get(), getRealtimeAvailabilityUseCaseProvider.get(), sharedPreferencesProviderProvider.get(), realtimeDataServiceProvider.get());
  }

  /**
   * Static entry that does the same as the constructor.
   */
  public static ActivateRealtimeUseCase_Factory create(Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<GetRealtimeAvailabilityUseCase> getRealtimeAvailabilityUseCaseProvider, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider, Provider<RealtimeDataService> realtimeDataServiceProvider) {
    return new ActivateRealtimeUseCase_Factory(getConfigUseCaseProvider, getRealtimeAvailabilityUseCaseProvider, sharedPreferencesProviderProvider, realtimeDataServiceProvider);
  }

  /**
   * Argument order must match the ActivateRealtimeUseCase constructor, since the values are passed
   * positionally.
   */
  public static ActivateRealtimeUseCase newInstance(GetConfigUseCase getConfigUseCase, GetRealtimeAvailabilityUseCase getRealtimeAvailabilityUseCase, SharedPreferencesProvider sharedPreferencesProvider, RealtimeDataService realtimeDataService) {
    return new ActivateRealtimeUseCase(getConfigUseCase, getRealtimeAvailabilityUseCase, sharedPreferencesProvider, realtimeDataService);
  }
}
