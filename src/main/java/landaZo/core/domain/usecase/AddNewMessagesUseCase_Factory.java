/*
 * A Dagger factory for AddNewMessagesUseCase: get() asks the CommentRepository provider for an
 * instance and hands it to newInstance, which calls the use case constructor.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.CommentRepository;

public final class AddNewMessagesUseCase_Factory implements Factory<AddNewMessagesUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public AddNewMessagesUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public AddNewMessagesUseCase get() {
    // A new use case comes back on every call; the repository is as shared as its provider makes
    // it.
    return newInstance(commentRepositoryProvider.get());
  }

  public static AddNewMessagesUseCase_Factory create(Provider<CommentRepository> commentRepositoryProvider) {
    return new AddNewMessagesUseCase_Factory(commentRepositoryProvider);
  }

  public static AddNewMessagesUseCase newInstance(CommentRepository commentRepository) {
    return new AddNewMessagesUseCase(commentRepository);
  }
}
