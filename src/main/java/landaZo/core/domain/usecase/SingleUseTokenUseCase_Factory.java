/*
 * Provides SingleUseTokenUseCase objects backed by the profile repository, the same repository
 * FollowUseCase uses for follow requests. Only a provider is stored; get() resolves it and creates
 * a new use case on each call, and create and newInstance let wiring code build either piece
 * directly.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.ProfileRepository;

public final class SingleUseTokenUseCase_Factory implements Factory<SingleUseTokenUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public SingleUseTokenUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public SingleUseTokenUseCase get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static SingleUseTokenUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new SingleUseTokenUseCase_Factory(profileRepositoryProvider);
  }

  public static SingleUseTokenUseCase newInstance(ProfileRepository profileRepository) {
    return new SingleUseTokenUseCase(profileRepository);
  }
}
