/*
 * Gives Dagger a way to build LimitInterceptor, taking the availability use case from its provider
 * for each new instance.
 */
package landaZo.core.data.api.interceptor;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.usecase.SdkAvailabilityUseCase;

public final class LimitInterceptor_Factory implements Factory<LimitInterceptor> {
  private final Provider<SdkAvailabilityUseCase> sdkAvailabilityUseCaseProvider;

  public LimitInterceptor_Factory(Provider<SdkAvailabilityUseCase> sdkAvailabilityUseCaseProvider) {
    this.sdkAvailabilityUseCaseProvider = sdkAvailabilityUseCaseProvider;
  }

  @Override
  public LimitInterceptor get() {
    // The use case is fetched once per interceptor; that interceptor then asks the same instance
    // about availability on every request.
    return newInstance(sdkAvailabilityUseCaseProvider.get());
  }

  public static LimitInterceptor_Factory create(Provider<SdkAvailabilityUseCase> sdkAvailabilityUseCaseProvider) {
    return new LimitInterceptor_Factory(sdkAvailabilityUseCaseProvider);
  }

  public static LimitInterceptor newInstance(SdkAvailabilityUseCase sdkAvailabilityUseCase) {
    return new LimitInterceptor(sdkAvailabilityUseCase);
  }
}
