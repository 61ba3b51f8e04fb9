/*
 * Supplies StartLoginUIFlowUseCase to Dagger from two providers, one for the config use case and
 * one for the SDK manager. The constructor and create only keep the providers. Nothing is resolved
 * until get, which asks each provider for a value and passes both to newInstance, so every get
 * call builds a new use case.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.LandaZoSdkManager;

public final class StartLoginUIFlowUseCase_Factory implements Factory<StartLoginUIFlowUseCase> {
  private final Provider<GetConfigUseCase> configUseCaseProvider;

  private final Provider<LandaZoSdkManager> sdkManagerProvider;

  public StartLoginUIFlowUseCase_Factory(Provider<GetConfigUseCase> configUseCaseProvider, Provider<LandaZoSdkManager> sdkManagerProvider) {
    this.configUseCaseProvider = configUseCaseProvider;
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public StartLoginUIFlowUseCase get() {
    return newInstance(configUseCaseProvider.get(), sdkManagerProvider.get());
  }

  public static StartLoginUIFlowUseCase_Factory create(Provider<GetConfigUseCase> configUseCaseProvider, Provider<LandaZoSdkManager> sdkManagerProvider) {
    return new StartLoginUIFlowUseCase_Factory(configUseCaseProvider, sdkManagerProvider);
  }

  public static StartLoginUIFlowUseCase newInstance(GetConfigUseCase configUseCase, LandaZoSdkManager sdkManager) {
    return new StartLoginUIFlowUseCase(configUseCase, sdkManager);
  }
}
