/*
 * Produces IsEligibleToAppealUseCase instances whose only dependency is an AppealRepository: get()
 * pulls it from the stored provider and newInstance calls the constructor.
 */
package landaZo.core.domain.usecase.appeal;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.repository.AppealRepository;

public final class IsEligibleToAppealUseCase_Factory implements Factory<IsEligibleToAppealUseCase> {
  private final Provider<AppealRepository> appealRepositoryProvider;

  public IsEligibleToAppealUseCase_Factory(Provider<AppealRepository> appealRepositoryProvider) {
    this.appealRepositoryProvider = appealRepositoryProvider;
  }

  @Override
  public IsEligibleToAppealUseCase get() {
    return newInstance(appealRepositoryProvider.get());
  }

  /**
   * Wraps the provider in a factory without reading it. The repository is first requested when
   * get() runs, and again on every later call.
   */
  public static IsEligibleToAppealUseCase_Factory create(
      Provider<AppealRepository> appealRepositoryProvider) {
    return new IsEligibleToAppealUseCase_Factory(appealRepositoryProvider);
  }

  public static IsEligibleToAppealUseCase newInstance(AppealRepository appealRepository) {
    return new IsEligibleToAppealUseCase(appealRepository);
  }
}
