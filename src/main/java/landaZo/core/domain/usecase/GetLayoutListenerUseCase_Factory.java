/*
 * Supplies GetLayoutListenerUseCase instances for Dagger injection. get() takes the SDK manager
 * from its provider and passes it to newInstance, which calls the constructor.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.LandaZoSdkManager;

public final class GetLayoutListenerUseCase_Factory implements Factory<GetLayoutListenerUseCase> {
  private final Provider<LandaZoSdkManager> sdkManagerProvider;

  public GetLayoutListenerUseCase_Factory(Provider<LandaZoSdkManager> sdkManagerProvider) {
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public GetLayoutListenerUseCase get() {
    // Each call constructs a new use case, and the provider alone decides whether the SDK manager
    // is shared.
    return newInstance(sdkManagerProvider.get());
  }

  public static GetLayoutListenerUseCase_Factory create(Provider<LandaZoSdkManager> sdkManagerProvider) {
    return new GetLayoutListenerUseCase_Factory(sdkManagerProvider);
  }

  public static GetLayoutListenerUseCase newInstance(LandaZoSdkManager sdkManager) {
    return new GetLayoutListenerUseCase(sdkManager);
  }
}
