/*
 * Supplies GetRealtimeAvailabilityUseCase instances for Dagger injection. get() takes a
 * GetConfigUseCase from the stored provider and passes it to newInstance, which calls the
 * constructor.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetRealtimeAvailabilityUseCase_Factory implements Factory<GetRealtimeAvailabilityUseCase> {
  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  public GetRealtimeAvailabilityUseCase_Factory(Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
  }

  @Override
  public GetRealtimeAvailabilityUseCase get() {
    // Getting the config use case can build it and its own dependencies, depending on the
    // provider. A new use case results on every call.
    return newInstance(getConfigUseCaseProvider.get());
  }

  public static GetRealtimeAvailabilityUseCase_Factory create(Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    return new GetRealtimeAvailabilityUseCase_Factory(getConfigUseCaseProvider);
  }

  public static GetRealtimeAvailabilityUseCase newInstance(GetConfigUseCase getConfigUseCase) {
    return new GetRealtimeAvailabilityUseCase(getConfigUseCase);
  }
}
