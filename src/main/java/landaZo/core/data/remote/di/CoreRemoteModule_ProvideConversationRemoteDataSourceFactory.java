/*
 * Exposes CoreRemoteModule's provideConversationRemoteDataSource binding to Dagger. The factory
 * pairs the module with a ConversationService provider. Each get() resolves the service and routes
 * it through the static helper, which calls the module method and throws a NullPointerException on
 * a null result, so a null binding never reaches the caller.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.api.service.ConversationService;
import landaZo.core.data.remote.datasource.ConversationRemoteDataSource;

public final class CoreRemoteModule_ProvideConversationRemoteDataSourceFactory implements Factory<ConversationRemoteDataSource> {
  private final CoreRemoteModule module;

  private final Provider<ConversationService> conversationServiceProvider;

  public CoreRemoteModule_ProvideConversationRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<ConversationService> conversationServiceProvider) {
    this.module = module;
    this.conversationServiceProvider = conversationServiceProvider;
  }

  @Override
  public ConversationRemoteDataSource get() {
    return provideConversationRemoteDataSource(module, conversationServiceProvider.get());
  }

  /**
   * Only stores its arguments; nothing is resolved or checked until get() runs.
   */
  public static CoreRemoteModule_ProvideConversationRemoteDataSourceFactory create(
      CoreRemoteModule module, Provider<ConversationService> conversationServiceProvider) {
    return new CoreRemoteModule_ProvideConversationRemoteDataSourceFactory(module, conversationServiceProvider);
  }

  public static ConversationRemoteDataSource provideConversationRemoteDataSource(
      CoreRemoteModule instance, ConversationService conversationService) {
    return Preconditions.checkNotNullFromProvides(instance.provideConversationRemoteDataSource(conversationService));
  }
}
