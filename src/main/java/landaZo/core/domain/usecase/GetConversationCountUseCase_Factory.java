/*
 * Supplies GetConversationCountUseCase instances for Dagger injection. get() reads a
 * CommentRepository from the stored provider and passes it to newInstance, which calls the
 * constructor, and create wraps a provider in this factory.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.CommentRepository;

public final class GetConversationCountUseCase_Factory implements Factory<GetConversationCountUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public GetConversationCountUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public GetConversationCountUseCase get() {
    return newInstance(commentRepositoryProvider.get());
  }

  public static GetConversationCountUseCase_Factory create(Provider<CommentRepository> commentRepositoryProvider) {
    return new GetConversationCountUseCase_Factory(commentRepositoryProvider);
  }

  /**
   * Callers holding a repository can build the use case here directly, and get() ends up on the
   * same path.
   */
  public static GetConversationCountUseCase newInstance(CommentRepository commentRepository) {
    return new GetConversationCountUseCase(commentRepository);
  }
}
