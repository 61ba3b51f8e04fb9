/*
 * Lets Dagger obtain the analytics service: get() fetches a Retrofit instance from its provider
 * and hands it, with the stored module, to CoreServiceModule.provideAnalyticsService. get() keeps
 * nothing between calls, so each call fetches the client again and asks the module for a new
 * proxy.
 */
package landaZo.core.data.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import landaZo.core.data.api.service.AnalyticsService;
import retrofit2.Retrofit;

public final class CoreServiceModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsService> {
  private final CoreServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreServiceModule_ProvideAnalyticsServiceFactory(CoreServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnalyticsService get() {
    return provideAnalyticsService(module, retrofitProvider.get());
  }

  public static CoreServiceModule_ProvideAnalyticsServiceFactory create(CoreServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new CoreServiceModule_ProvideAnalyticsServiceFactory(module, retrofitProvider);
  }

  public static AnalyticsService provideAnalyticsService(CoreServiceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because
    // the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsService(retrofit));
  }
}
