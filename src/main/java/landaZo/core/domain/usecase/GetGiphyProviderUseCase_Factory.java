/*
 * Supplies GetGiphyProviderUseCase instances for Dagger injection. get() pulls a GetConfigUseCase
 * and then the SDK manager from their providers and passes them to newInstance, which calls the
 * constructor. create wraps both providers.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.LandaZoSdkManager;

public final class GetGiphyProviderUseCase_Factory implements Factory<GetGiphyProviderUseCase> {
  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<LandaZoSdkManager> sdkManagerProvider;

  public GetGiphyProviderUseCase_Factory(Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<LandaZoSdkManager> sdkManagerProvider) {
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public GetGiphyProviderUseCase get() {
    // Obtaining the GetConfigUseCase may itself construct that use case and its own dependencies,
    // depending on its provider. A new use case is built here on every call.
    return newInstance(getConfigUseCaseProvider.get(), sdkManagerProvider.get());
  }

  public static GetGiphyProviderUseCase_Factory create(Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<LandaZoSdkManager> sdkManagerProvider) {
    return new GetGiphyProviderUseCase_Factory(getConfigUseCaseProvider, sdkManagerProvider);
  }

  public static GetGiphyProviderUseCase newInstance(GetConfigUseCase getConfigUseCase, LandaZoSdkManager sdkManager) {
    return new GetGiphyProviderUseCase(getConfigUseCase, sdkManager);
  }
}
