/*
 * Supplies EnableLandscapeUseCase instances for Dagger injection by reading the SDK manager from
 * its provider in get() and handing it to newInstance, which calls the constructor.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.LandaZoSdkManager;

public final class EnableLandscapeUseCase_Factory implements Factory<EnableLandscapeUseCase> {
  private final Provider<LandaZoSdkManager> sdkManagerProvider;

  public EnableLandscapeUseCase_Factory(Provider<LandaZoSdkManager> sdkManagerProvider) {
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public EnableLandscapeUseCase get() {
    // Nothing is cached here, so every call yields a new use case.
    return newInstance(sdkManagerProvider.get());
  }

  public static EnableLandscapeUseCase_Factory create(Provider<LandaZoSdkManager> sdkManagerProvider) {
    return new EnableLandscapeUseCase_Factory(sdkManagerProvider);
  }

  public static EnableLandscapeUseCase newInstance(LandaZoSdkManager sdkManager) {
    return new EnableLandscapeUseCase(sdkManager);
  }
}
