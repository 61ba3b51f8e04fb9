/*
 * Supplies ConversationRemoteDataSource to Dagger. The factory keeps a Provider of
 * ConversationService, and each get() asks it for a service and builds a fresh data source around
 * it through newInstance, so the factory holds no instance between calls.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.api.service.ConversationService;

public final class ConversationRemoteDataSource_Factory implements Factory<ConversationRemoteDataSource> {
  private final Provider<ConversationService> conversationServiceProvider;

  public ConversationRemoteDataSource_Factory(
      Provider<ConversationService> conversationServiceProvider) {
    this.conversationServiceProvider = conversationServiceProvider;
  }

  @Override
  public ConversationRemoteDataSource get() {
    return newInstance(conversationServiceProvider.get());
  }

  /**
   * Just stores the provider; the service is not requested until get() runs.
   */
  public static ConversationRemoteDataSource_Factory create(
      Provider<ConversationService> conversationServiceProvider) {
    return new ConversationRemoteDataSource_Factory(conversationServiceProvider);
  }

  public static ConversationRemoteDataSource newInstance(
      ConversationService conversationService) {
    return new ConversationRemoteDataSource(conversationService);
  }
}
