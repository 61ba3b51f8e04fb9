/*
 * Supplies GetBrandColorUseCase instances for Dagger injection. get() takes a ConfigRepository
 * from the stored provider and hands it to newInstance, which calls the constructor.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.ConfigRepository;

public final class GetBrandColorUseCase_Factory implements Factory<GetBrandColorUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public GetBrandColorUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetBrandColorUseCase get() {
    return newInstance(configRepositoryProvider.get());
  }

  public static GetBrandColorUseCase_Factory create(Provider<ConfigRepository> configRepositoryProvider) {
    return new GetBrandColorUseCase_Factory(configRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository already in hand, and get() goes through this
   * same path.
   */
  public static GetBrandColorUseCase newInstance(ConfigRepository configRepository) {
    return new GetBrandColorUseCase(configRepository);
  }
}
