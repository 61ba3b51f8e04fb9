/*
 * Supplies GetAdProviderTypeUseCase instances for Dagger injection. get() reads the A/B test group
 * repository and a GetConfigUseCase from their providers and passes both to newInstance, which
 * calls the constructor. create wraps the two providers into a factory.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.AbTestGroupRepository;

public final class GetAdProviderTypeUseCase_Factory implements Factory<GetAdProviderTypeUseCase> {
  private final Provider<AbTestGroupRepository> abTestGroupRepositoryProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  public GetAdProviderTypeUseCase_Factory(Provider<AbTestGroupRepository> abTestGroupRepositoryProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    this.abTestGroupRepositoryProvider = abTestGroupRepositoryProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
  }

  @Override
  public GetAdProviderTypeUseCase get() {
    // The providers are queried on every call and a new use case is constructed each time. The
    // repository is fetched before the config use case.
    return newInstance(abTestGroupRepositoryProvider.get(), getConfigUseCaseProvider.get());
  }

  public static GetAdProviderTypeUseCase_Factory create(Provider<AbTestGroupRepository> abTestGroupRepositoryProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    return new GetAdProviderTypeUseCase_Factory(abTestGroupRepositoryProvider, getConfigUseCaseProvider);
  }

  public static GetAdProviderTypeUseCase newInstance(AbTestGroupRepository abTestGroupRepository, GetConfigUseCase getConfigUseCase) {
    return new GetAdProviderTypeUseCase(abTestGroupRepository, getConfigUseCase);
  }
}
