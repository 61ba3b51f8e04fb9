/*
 * Builds ShouldShowBannersUseCase instances around a GetConfigUseCase obtained through a provider.
 * The provider is resolved only inside get(), so each call constructs a new use case with whatever
 * config use case the binding supplies; newInstance does the construction itself.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShouldShowBannersUseCase_Factory implements Factory<ShouldShowBannersUseCase> {
  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  public ShouldShowBannersUseCase_Factory(Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
  }

  @Override
  public ShouldShowBannersUseCase get() {
    return newInstance(getConfigUseCaseProvider.get());
  }

  public static ShouldShowBannersUseCase_Factory create(Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    return new ShouldShowBannersUseCase_Factory(getConfigUseCaseProvider);
  }

  public static ShouldShowBannersUseCase newInstance(GetConfigUseCase getConfigUseCase) {
    return new ShouldShowBannersUseCase(getConfigUseCase);
  }
}
