/*
 * Builds an AppealService for Dagger by passing a Retrofit instance to
 * CoreServiceModule.provideAppealService, taking the Retrofit from its provider only when get()
 * runs.
 */
package landaZo.core.data.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import landaZo.core.data.api.service.AppealService;

public final class CoreServiceModule_ProvideAppealServiceFactory implements Factory<AppealService> {
  private final CoreServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreServiceModule_ProvideAppealServiceFactory(CoreServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppealService get() {
    // Each call re-reads retrofitProvider and asks the module again; this factory caches nothing,
    // so reuse depends on how the providers are scoped.
    return provideAppealService(module, retrofitProvider.get());
  }

  public static CoreServiceModule_ProvideAppealServiceFactory create(CoreServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreServiceModule_ProvideAppealServiceFactory(module, retrofitProvider);
  }

  public static AppealService provideAppealService(CoreServiceModule mInstance, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // binding.
    return Preconditions.checkNotNullFromProvides(mInstance.provideAppealService(retrofit));
  }
}
