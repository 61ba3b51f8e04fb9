/*
 * Supplies GetIsTabsEnabledUseCase instances for Dagger injection. get() takes a GetConfigUseCase
 * from the stored provider and passes it to newInstance, which calls the constructor.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetIsTabsEnabledUseCase_Factory implements Factory<GetIsTabsEnabledUseCase> {
  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  public GetIsTabsEnabledUseCase_Factory(Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
  }

  @Override
  public GetIsTabsEnabledUseCase get() {
    return newInstance(getConfigUseCaseProvider.get());
  }

  public static GetIsTabsEnabledUseCase_Factory create(Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    return new GetIsTabsEnabledUseCase_Factory(getConfigUseCaseProvider);
  }

  /**
   * Builds the use case directly when a GetConfigUseCase is already in hand.
   */
  public static GetIsTabsEnabledUseCase newInstance(GetConfigUseCase getConfigUseCase) {
    return new GetIsTabsEnabledUseCase(getConfigUseCase);
  }
}
