/*
 * Supplies GetConfigUseCase instances for Dagger injection. It holds providers for the
 * authorization, config, ads and A/B test group repositories plus a GetUserUseCase. get() pulls
 * all five in that order and passes them to newInstance, which calls the constructor. create wraps
 * the providers into a factory, and newInstance lets callers build the use case from values
 * already in hand.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.AbTestGroupRepository;
import landaZo.core.data.repository.AdsRepository;
import landaZo.core.data.repository.AuthorizationRepository;
import landaZo.core.data.repository.ConfigRepository;

public final class GetConfigUseCase_Factory implements Factory<GetConfigUseCase> {
  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  private final Provider<AbTestGroupRepository> abTestGroupsRepositoryProvider;

  /**
   * This use case depends on another use case, so constructing it also runs whatever the
   * GetUserUseCase provider does. Several other factories in this package in turn take a
   * GetConfigUseCase provider, which makes this a shared link in their construction.
   */
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  public GetConfigUseCase_Factory(Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<AdsRepository> adsRepositoryProvider, Provider<AbTestGroupRepository> abTestGroupsRepositoryProvider, Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.abTestGroupsRepositoryProvider = abTestGroupsRepositoryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public GetConfigUseCase get() {
    // The call passes five positional arguments, and their order must stay aligned with both
    // newInstance and the constructor.
    return newInstance(authorizationRepositoryProvider.get(), configRepositoryProvider.get(), adsRepositoryProvider.get(), abTestGroupsRepositoryProvider.get(), getUserUseCaseProvider.get());
  }

  public static GetConfigUseCase_Factory create(Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<AdsRepository> adsRepositoryProvider, Provider<AbTestGroupRepository> abTestGroupsRepositoryProvider, Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new GetConfigUseCase_Factory(authorizationRepositoryProvider, configRepositoryProvider, adsRepositoryProvider, abTestGroupsRepositoryProvider, getUserUseCaseProvider);
  }

  public static GetConfigUseCase newInstance(AuthorizationRepository authorizationRepository, ConfigRepository configRepository, AdsRepository adsRepository, AbTestGroupRepository abTestGroupsRepository, GetUserUseCase getUserUseCase) {
    return new GetConfigUseCase(authorizationRepository, configRepository, adsRepository, abTestGroupsRepository, getUserUseCase);
  }
}
