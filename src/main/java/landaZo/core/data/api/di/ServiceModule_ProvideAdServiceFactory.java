/*
 * Supplies AdService to Dagger by taking the limited Retrofit client from its provider and handing
 * it to ServiceModule.provideAdService. The module parameter is typed as ServiceModule, so a
 * CoreServiceModule instance fits it as well.
 */
package landaZo.core.data.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import landaZo.core.data.api.service.AdService;
import retrofit2.Retrofit;

public final class ServiceModule_ProvideAdServiceFactory implements Factory<AdService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideAdServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdService get() {
    // Each call fetches the client again and gets a new proxy back.
    return provideAdService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideAdServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideAdServiceFactory(module, retrofitProvider);
  }

  public static AdService provideAdService(ServiceModule instance, Retrofit retrofit) {
    // Throws a NullPointerException when the module returns null, as the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAdService(retrofit));
  }
}
