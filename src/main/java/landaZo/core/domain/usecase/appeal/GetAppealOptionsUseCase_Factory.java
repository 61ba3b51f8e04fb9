/*
 * Supplies GetAppealOptionsUseCase objects for Dagger from one AppealRepository provider: get()
 * fetches the repository and newInstance passes it to the constructor.
 */
package landaZo.core.domain.usecase.appeal;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.repository.AppealRepository;

public final class GetAppealOptionsUseCase_Factory implements Factory<GetAppealOptionsUseCase> {
  private final Provider<AppealRepository> appealRepositoryProvider;

  public GetAppealOptionsUseCase_Factory(Provider<AppealRepository> appealRepositoryProvider) {
    this.appealRepositoryProvider = appealRepositoryProvider;
  }

  @Override
  public GetAppealOptionsUseCase get() {
    // Each call asks the provider for a repository and builds a new use case. Nothing is cached
    // here, so any sharing of objects comes from how the provider is bound.
    return newInstance(appealRepositoryProvider.get());
  }

  public static GetAppealOptionsUseCase_Factory create(
      Provider<AppealRepository> appealRepositoryProvider) {
    return new GetAppealOptionsUseCase_Factory(appealRepositoryProvider);
  }

  public static GetAppealOptionsUseCase newInstance(AppealRepository appealRepository) {
    return new GetAppealOptionsUseCase(appealRepository);
  }
}
