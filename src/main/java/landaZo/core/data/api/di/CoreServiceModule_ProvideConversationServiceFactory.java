/*
 * Gives Dagger a factory for ConversationService that combines the module with a Retrofit
 * provider. Each get() looks up the client and delegates to
 * CoreServiceModule.provideConversationService.
 */
package landaZo.core.data.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import landaZo.core.data.api.service.ConversationService;
import retrofit2.Retrofit;

public final class CoreServiceModule_ProvideConversationServiceFactory implements Factory<ConversationService> {
  private final CoreServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreServiceModule_ProvideConversationServiceFactory(CoreServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConversationService get() {
    return provideConversationService(module, retrofitProvider.get());
  }

  public static CoreServiceModule_ProvideConversationServiceFactory create(CoreServiceModule module, Provider<Retrofit> retrofitProvider) {
    // Only stores its arguments, so creating the factory costs nothing until get() is called.
    return new CoreServiceModule_ProvideConversationServiceFactory(module, retrofitProvider);
  }

  public static ConversationService provideConversationService(CoreServiceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationService(retrofit));
  }
}
