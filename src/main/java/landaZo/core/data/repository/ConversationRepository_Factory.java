/*
 * Builds ConversationRepository objects whose only dependency is the remote conversation source.
 * The constructor stores the provider, get resolves it on each call, and newInstance runs the
 * repository constructor with the result. create is the static way to make the factory.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.ConversationRemoteDataSource;

public final class ConversationRepository_Factory implements Factory<ConversationRepository> {
  private final Provider<ConversationRemoteDataSource> conversationRemoteDataSourceProvider;

  public ConversationRepository_Factory(
      Provider<ConversationRemoteDataSource> conversationRemoteDataSourceProvider) {
    this.conversationRemoteDataSourceProvider = conversationRemoteDataSourceProvider;
  }

  @Override
  public ConversationRepository get() {
    // There is no caching in this class: every call returns a newly constructed repository.
    return newInstance(conversationRemoteDataSourceProvider.get());
  }

  public static ConversationRepository_Factory create(
      Provider<ConversationRemoteDataSource> conversationRemoteDataSourceProvider) {
    return new ConversationRepository_Factory(conversationRemoteDataSourceProvider);
  }

  public static ConversationRepository newInstance(
      ConversationRemoteDataSource conversationRemoteDataSource) {
    return new ConversationRepository(conversationRemoteDataSource);
  }
}
