/*
 * Builds ErrorEventCreator instances for Dagger from three providers. create wraps the providers
 * in a factory, and each get() pulls one value from every provider and hands them to newInstance,
 * which calls the constructor. newInstance can also be called directly when the three dependencies
 * are already at hand.
 */
package landaZo.core.data.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.repository.UserRepository;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.domain.usecase.GetUserIdUseCase;

public final class ErrorEventCreator_Factory implements Factory<ErrorEventCreator> {
  /**
   * Providers are stored here and not resolved, so the dependencies are looked up only when get()
   * runs.
   */
  private final Provider<SharedPreferencesProvider> prefProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  public ErrorEventCreator_Factory(
      Provider<SharedPreferencesProvider> prefProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider) {
    this.prefProvider = prefProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
  }

  @Override
  public ErrorEventCreator get() {
    // Each call resolves all three providers again and builds a new ErrorEventCreator. The
    // arguments keep the constructor's order: preferences, then repository, then use case.
    return newInstance(prefProvider.get(), userRepositoryProvider.get(), getUserIdUseCaseProvider.get());
  }

  public static ErrorEventCreator_Factory create(
      Provider<SharedPreferencesProvider> prefProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider) {
    return new ErrorEventCreator_Factory(prefProvider, userRepositoryProvider, getUserIdUseCaseProvider);
  }

  public static ErrorEventCreator newInstance(SharedPreferencesProvider prefProvider,
      UserRepository userRepository, GetUserIdUseCase getUserIdUseCase) {
    return new ErrorEventCreator(prefProvider, userRepository, getUserIdUseCase);
  }
}
