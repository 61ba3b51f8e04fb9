/*
 * Builds ResetLocalSessionDataUseCase from four providers: the shared preferences provider and the
 * authorization, user and ads repositories. All four are held unresolved and queried together in
 * get(), which hands them to newInstance, so each call yields a new use case.
 * LogoutUseCase_Factory takes a provider of this use case, so logout wiring needs these four
 * bindings to resolve as well.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.AdsRepository;
import landaZo.core.data.repository.AuthorizationRepository;
import landaZo.core.data.repository.UserRepository;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class ResetLocalSessionDataUseCase_Factory implements Factory<ResetLocalSessionDataUseCase> {
  /**
   * Holds an injection Provider of the SharedPreferencesProvider type, not the preferences
   * themselves; get() unwraps only this outer provider.
   */
  private final Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  public ResetLocalSessionDataUseCase_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<AdsRepository> adsRepositoryProvider) {
    this.sharedPreferencesProviderProvider = sharedPreferencesProviderProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  @Override
  public ResetLocalSessionDataUseCase get() {
    // Each of the four providers is called once per get(), in the order the constructor lists
    // them, so a failing binding stops the whole construction.
    return newInstance(sharedPreferencesProviderProvider.get(), authorizationRepositoryProvider.get(), userRepositoryProvider.get(), adsRepositoryProvider.get());
  }

  public static ResetLocalSessionDataUseCase_Factory create(Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<AdsRepository> adsRepositoryProvider) {
    return new ResetLocalSessionDataUseCase_Factory(sharedPreferencesProviderProvider, authorizationRepositoryProvider, userRepositoryProvider, adsRepositoryProvider);
  }

  public static ResetLocalSessionDataUseCase newInstance(SharedPreferencesProvider sharedPreferencesProvider, AuthorizationRepository authorizationRepository, UserRepository userRepository, AdsRepository adsRepository) {
    return new ResetLocalSessionDataUseCase(sharedPreferencesProvider, authorizationRepository, userRepository, adsRepository);
  }
}
