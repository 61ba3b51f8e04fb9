/*
 * Supplies GetConnectNetworksUseCase instances for Dagger injection. get() takes a
 * ConfigRepository from configProvider and passes it to newInstance, which calls the constructor.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.ConfigRepository;

public final class GetConnectNetworksUseCase_Factory implements Factory<GetConnectNetworksUseCase> {
  private final Provider<ConfigRepository> configProvider;

  public GetConnectNetworksUseCase_Factory(Provider<ConfigRepository> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public GetConnectNetworksUseCase get() {
    // A new use case is built on every call, and the repository's lifetime is set by the provider.
    return newInstance(configProvider.get());
  }

  public static GetConnectNetworksUseCase_Factory create(Provider<ConfigRepository> configProvider) {
    return new GetConnectNetworksUseCase_Factory(configProvider);
  }

  public static GetConnectNetworksUseCase newInstance(ConfigRepository config) {
    return new GetConnectNetworksUseCase(config);
  }
}
