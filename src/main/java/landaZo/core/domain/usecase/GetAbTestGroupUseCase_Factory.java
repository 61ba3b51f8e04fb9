/*
 * Supplies GetAbTestGroupUseCase instances for Dagger injection. get() pulls the A/B test group
 * repository and then a GetConfigUseCase from their providers and hands both to newInstance, which
 * calls the constructor. create builds the factory from the two providers.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.AbTestGroupRepository;

public final class GetAbTestGroupUseCase_Factory implements Factory<GetAbTestGroupUseCase> {
  private final Provider<AbTestGroupRepository> abTestGroupRepositoryProvider;

  /**
   * This is a provider of another use case rather than of a repository, so building this use case
   * also triggers whatever construction that provider performs for GetConfigUseCase.
   */
  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  public GetAbTestGroupUseCase_Factory(Provider<AbTestGroupRepository> abTestGroupRepositoryProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    this.abTestGroupRepositoryProvider = abTestGroupRepositoryProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
  }

  @Override
  public GetAbTestGroupUseCase get() {
    return newInstance(abTestGroupRepositoryProvider.get(), getConfigUseCaseProvider.get());
  }

  public static GetAbTestGroupUseCase_Factory create(Provider<AbTestGroupRepository> abTestGroupRepositoryProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    return new GetAbTestGroupUseCase_Factory(abTestGroupRepositoryProvider, getConfigUseCaseProvider);
  }

  public static GetAbTestGroupUseCase newInstance(AbTestGroupRepository abTestGroupRepository, GetConfigUseCase getConfigUseCase) {
    return new GetAbTestGroupUseCase(abTestGroupRepository, getConfigUseCase);
  }
}
