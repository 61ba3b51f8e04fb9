/*
 * Supplies SSOStartLoginFlowModeUseCase, which reads the SSO start-login mode from the SDK
 * manager, using a provider of that manager. get() resolves the provider and creates a new use
 * case on each call; newInstance builds one directly from a manager already in hand.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.LandaZoSdkManager;

public final class SSOStartLoginFlowModeUseCase_Factory implements Factory<SSOStartLoginFlowModeUseCase> {
  private final Provider<LandaZoSdkManager> sdkManagerProvider;

  public SSOStartLoginFlowModeUseCase_Factory(Provider<LandaZoSdkManager> sdkManagerProvider) {
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public SSOStartLoginFlowModeUseCase get() {
    return newInstance(sdkManagerProvider.get());
  }

  public static SSOStartLoginFlowModeUseCase_Factory create(Provider<LandaZoSdkManager> sdkManagerProvider) {
    return new SSOStartLoginFlowModeUseCase_Factory(sdkManagerProvider);
  }

  public static SSOStartLoginFlowModeUseCase newInstance(LandaZoSdkManager sdkManager) {
    return new SSOStartLoginFlowModeUseCase(sdkManager);
  }
}
