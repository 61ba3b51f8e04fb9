/*
 * Provides a ConversationRepository by passing a conversation remote data source to
 * CoreRepositoryModule.provideConversationRepository. create stores the module and provider, get
 * does the work, and the static method lets callers supply the data source directly.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.ConversationRemoteDataSource;
import landaZo.core.data.repository.ConversationRepository;

public final class CoreRepositoryModule_ProvideConversationRepositoryFactory implements Factory<ConversationRepository> {
  private final CoreRepositoryModule module;

  private final Provider<ConversationRemoteDataSource> conversationRemoteDataSourceProvider;

  public CoreRepositoryModule_ProvideConversationRepositoryFactory(CoreRepositoryModule module,
      Provider<ConversationRemoteDataSource> conversationRemoteDataSourceProvider) {
    this.module = module;
    this.conversationRemoteDataSourceProvider = conversationRemoteDataSourceProvider;
  }

  @Override
  public ConversationRepository get() {
    // A new module call is made each time, with a value fresh from the provider; no repository is
    // kept in a field.
    return provideConversationRepository(module, conversationRemoteDataSourceProvider.get());
  }

  public static CoreRepositoryModule_ProvideConversationRepositoryFactory create(
      CoreRepositoryModule module,
      Provider<ConversationRemoteDataSource> conversationRemoteDataSourceProvider) {
    // Creation only captures references, so the provider is not touched until get runs.
    return new CoreRepositoryModule_ProvideConversationRepositoryFactory(module, conversationRemoteDataSourceProvider);
  }

  public static ConversationRepository provideConversationRepository(CoreRepositoryModule instance,
      ConversationRemoteDataSource conversationRemoteDataSource) {
    // A NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationRepository(conversationRemoteDataSource));
  }
}
