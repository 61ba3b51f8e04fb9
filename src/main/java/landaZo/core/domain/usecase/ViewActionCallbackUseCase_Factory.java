/*
 * Supplies ViewActionCallbackUseCase to Dagger from an SDK manager provider. The constructor or
 * create keeps the provider, and only get resolves it, passing the manager to newInstance, so
 * every get call constructs a new use case.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.LandaZoSdkManager;

public final class ViewActionCallbackUseCase_Factory implements Factory<ViewActionCallbackUseCase> {
  private final Provider<LandaZoSdkManager> sdkManagerProvider;

  public ViewActionCallbackUseCase_Factory(Provider<LandaZoSdkManager> sdkManagerProvider) {
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public ViewActionCallbackUseCase get() {
    return newInstance(sdkManagerProvider.get());
  }

  public static ViewActionCallbackUseCase_Factory create(Provider<LandaZoSdkManager> sdkManagerProvider) {
    return new ViewActionCallbackUseCase_Factory(sdkManagerProvider);
  }

  public static ViewActionCallbackUseCase newInstance(LandaZoSdkManager sdkManager) {
    return new ViewActionCallbackUseCase(sdkManager);
  }
}
