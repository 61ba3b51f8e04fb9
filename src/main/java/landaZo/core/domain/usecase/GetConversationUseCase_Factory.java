/*
 * Supplies GetConversationUseCase instances for Dagger injection. It keeps providers for the
 * conversation, comment, config and user repositories. get() pulls all four in that order and
 * hands them to newInstance, which calls the constructor. create builds the factory from the four
 * providers, and newInstance builds the use case from repositories already in hand.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.CommentRepository;
import landaZo.core.data.repository.ConfigRepository;
import landaZo.core.data.repository.ConversationRepository;
import landaZo.core.data.repository.UserRepository;

public final class GetConversationUseCase_Factory implements Factory<GetConversationUseCase> {
  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The providers are only stored here and none is queried until get() runs, so constructing the
   * factory creates no repository.
   */
  public GetConversationUseCase_Factory(Provider<ConversationRepository> conversationRepositoryProvider, Provider<CommentRepository> commentRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetConversationUseCase get() {
    // A fresh use case results on every call. The four arguments must stay in the constructor's
    // order: conversation, comment, config, user.
    return newInstance(conversationRepositoryProvider.get(), commentRepositoryProvider.get(), configRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static GetConversationUseCase_Factory create(Provider<ConversationRepository> conversationRepositoryProvider, Provider<CommentRepository> commentRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
    return new GetConversationUseCase_Factory(conversationRepositoryProvider, commentRepositoryProvider, configRepositoryProvider, userRepositoryProvider);
  }

  public static GetConversationUseCase newInstance(ConversationRepository conversationRepository, CommentRepository commentRepository, ConfigRepository configRepository, UserRepository userRepository) {
    return new GetConversationUseCase(conversationRepository, commentRepository, configRepository, userRepository);
  }
}
