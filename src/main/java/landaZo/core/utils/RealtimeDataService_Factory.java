package landaZo.core.utils;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.domain.usecase.RealtimeUseCase;

public final class RealtimeDataService_Factory implements Factory<RealtimeDataService> {
  private final Provider<RealtimeUseCase> realtimeUseCaseProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider;

  public RealtimeDataService_Factory(Provider<RealtimeUseCase> realtimeUseCaseProvider, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider) {
    this.realtimeUseCaseProvider = realtimeUseCaseProvider;
    this.sharedPreferencesProviderProvider = sharedPreferencesProviderProvider;
  }

  @Override
  public RealtimeDataService get() {
    return newInstance(realtimeUseCaseProvider.get(), sharedPreferencesProviderProvider.get());
  }

  public static RealtimeDataService_Factory create(Provider<RealtimeUseCase> realtimeUseCaseProvider, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider) {
    return new RealtimeDataService_Factory(realtimeUseCaseProvider, sharedPreferencesProviderProvider);
  }

  public static RealtimeDataService newInstance(RealtimeUseCase realtimeUseCase, SharedPreferencesProvider sharedPreferencesProvider) {
    return new RealtimeDataService(realtimeUseCase, sharedPreferencesProvider);
  }
}
