/*
 * Assembles an AuthenticationRenewer from five dependencies, each held as a Provider so that
 * nothing is resolved until get runs. The constructor and create only store the providers. get
 * fetches all five and passes them to newInstance, which calls the constructor in a fixed order:
 * preferences provider, session-reset use case, user repository, config repository, SDK manager.
 */
package landaZo.core.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.LandaZoSdkManager;
import landaZo.core.data.repository.ConfigRepository;
import landaZo.core.data.repository.UserRepository;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.domain.usecase.ResetLocalSessionDataUseCase;

public final class AuthenticationRenewer_Factory implements Factory<AuthenticationRenewer> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<ResetLocalSessionDataUseCase> resetLocalSessionDataUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<LandaZoSdkManager> sdkManagerProvider;

  public AuthenticationRenewer_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<ResetLocalSessionDataUseCase> resetLocalSessionDataUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LandaZoSdkManager> sdkManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.resetLocalSessionDataUseCaseProvider = resetLocalSessionDataUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public AuthenticationRenewer get() {
    // Reads each provider once, left to right, and returns a new AuthenticationRenewer each time.
    // Nothing is cached here, so any sharing of one renewer has to come from whoever holds this
    // factory.
    return newInstance(sharedPreferencesProvider.get(), resetLocalSessionDataUseCaseProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get(), sdkManagerProvider.get());
  }

  public static AuthenticationRenewer_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<ResetLocalSessionDataUseCase> resetLocalSessionDataUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LandaZoSdkManager> sdkManagerProvider) {
    return new AuthenticationRenewer_Factory(sharedPreferencesProvider, resetLocalSessionDataUseCaseProvider, userRepositoryProvider, configRepositoryProvider, sdkManagerProvider);
  }

  /**
   * A new dependency needs a new field, a constructor parameter, a create parameter and an extra
   * argument both here and in get, all in the same position.
   */
  public static AuthenticationRenewer newInstance(SharedPreferencesProvider sharedPreferencesProvider,
      ResetLocalSessionDataUseCase resetLocalSessionDataUseCase, UserRepository userRepository,
      ConfigRepository configRepository, LandaZoSdkManager sdkManager) {
    return new AuthenticationRenewer(sharedPreferencesProvider, resetLocalSessionDataUseCase, userRepository, configRepository, sdkManager);
  }
}
