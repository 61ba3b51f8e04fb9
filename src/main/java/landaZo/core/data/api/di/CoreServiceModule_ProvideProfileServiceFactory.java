/*
 * Lets Dagger build ProfileService by taking a Retrofit instance from its provider and passing it
 * to CoreServiceModule.provideProfileService.
 */
package landaZo.core.data.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import landaZo.core.data.api.service.ProfileService;
import retrofit2.Retrofit;

public final class CoreServiceModule_ProvideProfileServiceFactory implements Factory<ProfileService> {
  private final CoreServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreServiceModule_ProvideProfileServiceFactory(CoreServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    // Nothing is cached here; every call repeats both the provider lookup and the module call.
    return provideProfileService(module, retrofitProvider.get());
  }

  public static CoreServiceModule_ProvideProfileServiceFactory create(CoreServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new CoreServiceModule_ProvideProfileServiceFactory(module, retrofitProvider);
  }

  public static ProfileService provideProfileService(CoreServiceModule instance, Retrofit retrofit) {
    // A null from the module raises a NullPointerException, since null is not allowed for this
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileService(retrofit));
  }
}
